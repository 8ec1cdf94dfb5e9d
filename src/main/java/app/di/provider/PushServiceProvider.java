/*
 * Assembles the PushService from a Context, Analytics, an IgnoreUserRepository, a DialogStore, a
 * UserUtil and a MainInitializer via AppModule.providePushService.
 */
package app.di.provider;

import android.content.Context;

import telmera.DialogStore;
import app.launch.MainInitializer;
import app.user.UserUtil;
import app.user.repo.IgnoreUserRepository;
import com.ixrito.app.net.service.PushService;
import com.ixrito.app.util.Analytics;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class PushServiceProvider implements Provider {
    /**
     * Because DialogStore, UserUtil and MainInitializer are required arguments, each must already
     * be built before a PushService can be produced.
     */
    public static PushService provide(AppModule module, Context context, Analytics analytics, IgnoreUserRepository ignoreUserRepository, DialogStore dialogStore, UserUtil userUtil, MainInitializer mainInitializer) {
        // Arguments pass in declared order, and a null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.providePushService(context, analytics, ignoreUserRepository, dialogStore, userUtil, mainInitializer));
    }
}
