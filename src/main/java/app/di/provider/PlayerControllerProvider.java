package app.di.provider;

import app.ads2.MediationManager;
import app.dao2.IgnoreUserDao;
import app.launch.AsyncInitializer;
import app.user.UserUtil;
import com.ixrito.app.Application;
import com.ixrito.app.net.service.ConfigService;
import com.ixrito.app.util.Analytics;
import state.StateDBManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class PlayerControllerProvider implements Provider {
    public static AsyncInitializer provide(AppModule module, Application application, StateDBManager stateDBManager, IgnoreUserDao ignoreUserDao, UserUtil userUtil, ConfigService configService, MediationManager mediationManager, Analytics analytics) {
        // Seven dependencies are forwarded to the module in declared order to build the async
        // initializer, and the result then passes through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(module.provideAsyncInitializer(application, stateDBManager, ignoreUserDao, userUtil, configService, mediationManager, analytics));
    }
}
