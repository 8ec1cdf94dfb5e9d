// Stand-in for androidx.emoji.text.FontRequestEmojiCompatConfig (androidx emoji 1.x, not served by a
// registry): an emoji font to download through a font provider, handed on to
// androidx.emoji2.text.FontRequestEmojiCompatConfig (see EmojiCompat).
package androidx.emoji.text;

import android.content.Context;

import androidx.core.provider.FontRequest;

public class FontRequestEmojiCompatConfig extends EmojiCompat.Config {
    private final Context context;
    private final FontRequest request;

    public FontRequestEmojiCompatConfig(Context context, FontRequest request) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.request = request;
    }

    @Override
    androidx.emoji2.text.EmojiCompat.Config createEmoji2Config() {
        return new androidx.emoji2.text.FontRequestEmojiCompatConfig(context, request);
    }
}
