package app.di.provider;

import account.UserService;
import app.user.UserUtil;
import com.ixrito.app.net.auth.AuthTokenKeeper;
import com.ixrito.app.util.Analytics;

public final class AppConfigProvider implements xe.a_2 {
    public static UserUtil provide(AppModule module, uf.n0_2 coroutineScope, UserService userService, Analytics analytics, AuthTokenKeeper authTokenKeeper) {
        // The coroutineScope, user service, analytics and token keeper go to the module in that
        // order.
        return pd.b_2.d(module.provideUserUtil(coroutineScope, userService, analytics, authTokenKeeper));
    }
}
