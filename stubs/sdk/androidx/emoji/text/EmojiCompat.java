// Stand-in for androidx.emoji.text.EmojiCompat (androidx emoji 1.x, not served by a registry): hands
// the configuration on to its served successor, androidx.emoji2.text.EmojiCompat, and forwards
// that one's init callbacks. Without a font provider on the machine, init fails and onFailed is
// called, as on a device without one.
package androidx.emoji.text;

import java.util.ArrayList;
import java.util.List;

public class EmojiCompat {
    private static volatile EmojiCompat instance;

    private EmojiCompat() {
    }

    public static EmojiCompat init(Config config) {
        synchronized (EmojiCompat.class) {
            if (instance == null) {
                instance = new EmojiCompat();
                androidx.emoji2.text.EmojiCompat.init(config.toEmoji2());
            }
        }
        return instance;
    }

    public abstract static class InitCallback {
        public void onInitialized() {
        }

        public void onFailed(Throwable throwable) {
        }
    }

    public abstract static class Config {
        private final List<InitCallback> initCallbacks = new ArrayList<>();
        private boolean replaceAll;

        protected Config() {
        }

        public Config setReplaceAll(boolean replaceAll) {
            this.replaceAll = replaceAll;
            return this;
        }

        public Config registerInitCallback(InitCallback initCallback) {
            initCallbacks.add(initCallback);
            return this;
        }

        /** The emoji2 configuration this one stands for. */
        abstract androidx.emoji2.text.EmojiCompat.Config createEmoji2Config();

        final androidx.emoji2.text.EmojiCompat.Config toEmoji2() {
            androidx.emoji2.text.EmojiCompat.Config config = createEmoji2Config().setReplaceAll(replaceAll);
            for (InitCallback callback : initCallbacks) {
                config.registerInitCallback(new androidx.emoji2.text.EmojiCompat.InitCallback() {
                    @Override
                    public void onInitialized() {
                        callback.onInitialized();
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        callback.onFailed(throwable);
                    }
                });
            }
            return config;
        }
    }
}
