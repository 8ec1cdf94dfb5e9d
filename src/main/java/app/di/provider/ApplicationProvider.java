/*
 * Turns a plain Android Context into the app's Application type by delegating to
 * AppModule.provideApplication, then checks that the result is not null.
 */
package app.di.provider;

import android.content.Context;

import com.ixrito.app.Application;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class ApplicationProvider implements Provider {
    public static Application provide(AppModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideApplication(context));
    }
}
