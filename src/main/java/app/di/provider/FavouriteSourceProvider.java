/*
 * Produces an ItemApi by passing the AuthTokenKeeper and the application to
 * RepositoryModule.provideShopApi; a null return from the module is rejected with
 * NullPointerException.
 */
package app.di.provider;

import app.net.item.ItemApi;
import com.ixrito.app.Application;
import com.ixrito.app.net.auth.AuthTokenKeeper;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class FavouriteSourceProvider implements Provider {
    public static ItemApi provide(RepositoryModule module, AuthTokenKeeper authTokenKeeper, Application application) {
        return Preconditions.checkNotNullFromProvides(module.provideShopApi(authTokenKeeper, application));
    }
}
