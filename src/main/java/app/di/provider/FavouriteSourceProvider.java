package app.di.provider;

import app.net.item.ItemApi;
import com.ixrito.app.Application;
import com.ixrito.app.net.auth.AuthTokenKeeper;

public final class FavouriteSourceProvider implements xe.a_2 {
    public static ItemApi provide(RepositoryModule module, AuthTokenKeeper authTokenKeeper, Application application) {
        // The module builds the item API from the token keeper and the application.
        return pd.b_2.d(module.provideShopApi(authTokenKeeper, application));
    }
}
