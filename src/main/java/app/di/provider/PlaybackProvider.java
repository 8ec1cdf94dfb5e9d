/*
 * Builds a DialogStack from a MainInitializer, an AsyncInitializer and a uf.n0_2 value via
 * AppModule.provideInitializerManager, so both initializers must exist before this runs. A null
 * result throws.
 */
package app.di.provider;

import app.dialog.DialogStack;
import app.launch.AsyncInitializer;
import app.launch.MainInitializer;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class PlaybackProvider implements Provider {
    public static DialogStack provide(AppModule module, MainInitializer mainInitializer, AsyncInitializer asyncInitializer, uf.n0_2 coroutineScope) {
        return Preconditions.checkNotNullFromProvides(module.provideInitializerManager(mainInitializer, asyncInitializer, coroutineScope));
    }
}
