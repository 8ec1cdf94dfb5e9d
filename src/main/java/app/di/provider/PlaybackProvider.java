package app.di.provider;

import app.dialog.DialogStack;
import app.launch.AsyncInitializer;
import app.launch.MainInitializer;

public final class PlaybackProvider implements xe.a_2 {
    public static DialogStack provide(AppModule module, MainInitializer mainInitializer, AsyncInitializer asyncInitializer, uf.n0_2 coroutineScope) {
        // Both initializers and coroutineScope go to the module, which builds the returned dialog
        // stack.
        return pd.b_2.d(module.provideInitializerManager(mainInitializer, asyncInitializer, coroutineScope));
    }
}
