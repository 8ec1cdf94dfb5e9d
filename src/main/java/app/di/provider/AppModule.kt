/*
 * Dagger module that builds app-wide objects: Play Core update and review managers, analytics,
 * push handling, user session helpers and startup initializers. Every provider except
 * provideApplicationScope is @Singleton, so the component builds each of those objects once and
 * shares it. The Application binding comes from the bound Context. UserUtil and AsyncInitializer
 * draw on bindings from RepositoryModule, such as UserService, ConfigService and Mediation2.
 * Dagger matches parameters by type, so parameter names have no effect on the wiring.
 */
package app.di.provider

import android.content.Context
import app.ads2.Mediation2
import app.cache2.CacheDataSourceProvider
import app.dao2.IgnoreUserDao
import app.dialog.DialogStack
import app.launch.AsyncInitializer
import app.launch.MainInitializer
import app.net.user.UserService
import state.StateDBManager
import app.user.AppUpdateChecker
import app.user.UploadBodyFactory
import app.user.UserUtil
import app.user.repo.IgnoreUserRepository
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.ixrito.app.Application
import com.ixrito.app.net.auth.AuthTokenKeeper
import com.ixrito.app.net.service.ConfigService
import com.ixrito.app.net.service.PushService
import com.ixrito.app.util.Analytics
import dagger.Module
import dagger.Provides
import telmera.DialogStore
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

@Module
class AppModule {

    /**
     * Play Core factory call. AppUpdateChecker gets this one manager through createUpdateHelper.
     */
    @Provides
    @Singleton
    fun createAppUpdateManager(context: Application): AppUpdateManager = AppUpdateManagerFactory.create(context)

    @Provides
    @Singleton
    fun createReviewManager(context: Application): ReviewManager = ReviewManagerFactory.create(context)


    @Provides
    @Singleton
    fun createAnalytics(context: Context): Analytics = Analytics(context)

    @Provides
    @Singleton
    fun createUpdateHelper(updateManger: AppUpdateManager, analytics: Analytics): AppUpdateChecker = AppUpdateChecker(updateManger, analytics)

    /**
     * The IgnoreUserRepository binding is passed as the ignoreUserDao argument. Named arguments
     * keep each value matched to its constructor parameter even if the constructor's order
     * changes.
     */
    @Provides
    @Singleton
    fun providePushService(
        context: Context,
        analytics: Analytics,
        ignoreUserDBManger: IgnoreUserRepository,
        dialogRepository: DialogStore,
        userUtil: UserUtil,
        mainInitializer: MainInitializer
    ): PushService {
        return PushService(
            context = context,
            analytics = analytics,
            userUtil = userUtil,
            ignoreUserDao = ignoreUserDBManger,
            dialogRepository = dialogRepository,
            mainInitializer = mainInitializer
        )
    }

    @Provides
    @Singleton
    fun provideUserUtil(
        applicationScope: CoroutineScope,
        userService: UserService,
        analytics: Analytics,
        authTokenKeeper: AuthTokenKeeper
    ): UserUtil {
        return UserUtil(
            applicationScope,
            userService, analytics,
            authTokenKeeper
        )
    }

    /**
     * Casts the application context, so the running application object must be an Application. If
     * it is not, any injection that needs this binding fails with a ClassCastException.
     */
    @Provides
    @Singleton
    fun provideApplication(context: Context): Application {
        return context.applicationContext as Application
    }

    /**
     * Unscoped, so each injection site calls application.appScope again. Consumers get whatever
     * scope the application holds at that moment.
     */
    @Provides
    fun provideApplicationScope(application: Application): CoroutineScope {
        return application.appScope
    }

    @Provides
    @Singleton
    fun provideAuthTokenKeeper(): AuthTokenKeeper = AuthTokenKeeper()

    /**
     * DialogStack takes the async initializer first, then the main initializer, then the scope.
     * These are positional arguments, so they must follow its constructor order, not this
     * signature.
     */
    @Provides
    @Singleton
    fun provideInitializerManager(
        mainInitializer: MainInitializer,
        asyncInitializer: AsyncInitializer,
        scope: CoroutineScope
    ): DialogStack {
        return DialogStack(asyncInitializer, mainInitializer, scope)
    }

    @Provides
    @Singleton
    fun provideFileUtil(application: Application): UploadBodyFactory {
        return UploadBodyFactory(application)
    }

    /**
     * Positional arguments follow AsyncInitializer's constructor order, and the ConfigService and
     * Mediation2 instances come from RepositoryModule.
     */
    @Provides
    @Singleton
    fun provideAsyncInitializer(
        context: Application,
        stateDBManger: StateDBManager,
        ignoreUserDAO: IgnoreUserDao,
        userUtil: UserUtil,
        amazonService: ConfigService,
        mediation: Mediation2,
        analytics: Analytics
    ): AsyncInitializer {
        return AsyncInitializer(
            context, stateDBManger, ignoreUserDAO, userUtil, amazonService, mediation,
            analytics
        )
    }

    @Provides
    @Singleton
    fun provideMainInitializer(application: Application): MainInitializer {
        return MainInitializer(application)
    }

    @Provides
    @Singleton
    fun provideDeviceUtil(application: Application): CacheDataSourceProvider {
        return CacheDataSourceProvider(application)
    }
}
