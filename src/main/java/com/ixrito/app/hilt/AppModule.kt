/*
 * Supplies app-wide Hilt bindings for analytics, Play update and review managers, push handling,
 * user state, dialogs and startup initializers. No provider carries a scope annotation, so Dagger
 * runs the provider again for every injection point, and each consumer gets its own instance
 * unless the underlying factory hands back a shared one. Application is obtained by casting the
 * application context, and that instance feeds the update, review, file, video-cache, logger and
 * initializer providers, while Analytics is passed into several helpers. Dagger orders
 * construction from the parameter lists, so AsyncInitializer is built after FirebaseUtil and
 * UserUtil, and DialogStack after both initializers.
 */
package com.ixrito.app.hilt

import android.content.Context

import com.facebook.appevents.AppEventsLogger
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.ixrito.app.Application
import com.ixrito.app.applicationScope
import com.ixrito.app.ads.mediation.Mediation
import com.ixrito.app.launch.AsyncInitializer
import com.ixrito.app.launch.MainInitializer
import com.ixrito.app.net.auth.AuthTokenKeeper
import com.ixrito.app.net.service.PushService
import com.ixrito.app.ui.feature.dialog.DialogStack
import com.ixrito.app.util.Analytics
import com.ixrito.app.util.CandyUpdateManger
import com.ixrito.app.util.FileUtil
import com.ixrito.app.util.FirebaseUtil
import com.ixrito.app.util.UserUtil
import com.ixrito.app.util.permission.NotificationPermissionUtil
import com.ixrito.common.videohelper.VideoCacheUtil
import com.ixrito.core.data.db.state.StateDAO
import com.ixrito.core.data.db.user.IgnoreUserDAO
import com.ixrito.core.data.network.user.UserService
import com.ixrito.core.data.repository.config.ConfigRepository
import com.ixrito.core.data.repository.dialog.DialogRepository
import com.ixrito.core.data.repository.user.UserPrivateRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import kotlinx.coroutines.CoroutineScope

/**
 * Installed in SingletonComponent, so these bindings can be injected anywhere in the application
 * graph; installing them there does not by itself make them singletons.
 */
@InstallIn(SingletonComponent::class)
@Module
class AppModule {

    @Provides
    fun provideAnalytics(
        @ApplicationContext context: Context,
        appEventsLogger: AppEventsLogger
    ): Analytics {
        return Analytics(context)
    }

    /**
     * A fresh AppUpdateManager comes from Play Core's factory on each request, and
     * CandyUpdateManger receives its update manager through this binding.
     */
    @Provides
    fun provideAppUpdateManager(context: Application): AppUpdateManager {
        return AppUpdateManagerFactory.create(context)
    }

    @Provides
    fun provideCandyUpdateManager(
        updateManger: AppUpdateManager,
        analytics: Analytics
    ): CandyUpdateManger {
        return CandyUpdateManger(updateManger, analytics)
    }

    @Provides
    fun provideFirebaseUtil(analytics: Analytics): FirebaseUtil {
        return FirebaseUtil(analytics)
    }

    @Provides
    fun provideNotificationPermissionUtil(
        context: Application,
        analytics: Analytics,
    ): NotificationPermissionUtil {
        return NotificationPermissionUtil(context, analytics)
    }

    /**
     * Resolving PushService pulls in MainInitializer and the Application cast, and its
     * IgnoreUserDAO comes from the LocalDatabase binding in DatabaseModule.
     */
    @Provides
    fun providePushService(
        @ApplicationContext context: Context,
        analytics: Analytics,
        ignoreUserDAO: IgnoreUserDAO,
        dialogRepository: DialogRepository,
        userPrivateRepository: UserPrivateRepository,
        mainInitializer: MainInitializer,
    ): PushService {
        return PushService(
            context = context,
            analytics = analytics,
            userPrivateRepository = userPrivateRepository,
            ignoreUserDAO = ignoreUserDAO,
            dialogRepository = dialogRepository,
            mainInitializer = mainInitializer,
        )
    }

    @Provides
    fun provideReviewManager(context: Application): ReviewManager {
        return ReviewManagerFactory.create(context)
    }

    /**
     * The CoroutineScope argument is the one bound by provideApplicationScope, the only
     * CoroutineScope binding in this module, so work UserUtil launches runs in the Application's
     * applicationScope.
     */
    @Provides
    fun provideUserUtil(
        applicationScope: CoroutineScope,
        userPrivateRepository: UserPrivateRepository,
        userService: UserService,
        analytics: Analytics,
        authTokenKeeper: AuthTokenKeeper
    ): UserUtil {
        return UserUtil(
            applicationScope = applicationScope,
            userPrivateRepository = userPrivateRepository,
            analytics = analytics,
            authTokenKeeper = authTokenKeeper
        )
    }

    @Provides
    fun provideAppEventsLogger(application: Application): AppEventsLogger {
        return AppEventsLogger.newLogger(application)
    }

    /**
     * Every binding that asks for Application resolves through this cast. It throws
     * ClassCastException if the application context is not com.ixrito.app.Application.
     */
    @Provides
    fun provideApplication(@ApplicationContext context: Context): Application =
        context.applicationContext as Application

    /**
     * Exposes the Application's applicationScope property as the unqualified CoroutineScope
     * binding; both UserUtil and DialogStack receive their scope this way.
     */
    @Provides
    fun provideApplicationScope(application: Application): CoroutineScope = application.applicationScope

    /**
     * Because this binding is unscoped, each injection of AuthTokenKeeper constructs a separate
     * keeper, and state held in one instance is not visible through another.
     */
    @Provides
    fun provideAuthTokenKeeper(): AuthTokenKeeper = AuthTokenKeeper()

    /**
     * Building a DialogStack first resolves MainInitializer and AsyncInitializer. AsyncInitializer
     * in turn needs FirebaseUtil, UserUtil, Mediation, two DAOs and ConfigRepository, so this is
     * among the largest dependency trees in the module.
     */
    @Provides
    fun provideDialogStack(
        mainInitializer: MainInitializer,
        asyncInitializer: AsyncInitializer,
        scope: CoroutineScope,
    ): DialogStack {
        return DialogStack(
            asyncInitializer = asyncInitializer,
            mainInitializer = mainInitializer,
            scope = scope,
        )
    }

    @Provides
    fun provideFileUtil(application: Application): FileUtil {
        return FileUtil(application)
    }

    /**
     * StateDAO and IgnoreUserDAO come from LocalDatabase in DatabaseModule, and FirebaseUtil and
     * UserUtil from the providers above, each built anew for this initializer.
     */
    @Provides
    fun provideAsyncInitializer(
        context: Application,
        stateDAO: StateDAO,
        ignoreUserDAO: IgnoreUserDAO,
        firebaseUtil: FirebaseUtil,
        userUtil: UserUtil,
        mediation: Mediation,
        analytics: Analytics,
        configRepository: ConfigRepository,
    ): AsyncInitializer {
        return AsyncInitializer(
            context = context,
            stateDAO = stateDAO,
            ignoreUserDAO = ignoreUserDAO,
            firebaseUtil = firebaseUtil,
            userUtil = userUtil,
            mediation = mediation,
            analytics = analytics,
            configRepository = configRepository
        )
    }

    /**
     * Needs only the Application. PushService and DialogStack each trigger a separate call to this
     * provider, so they hold different MainInitializer instances.
     */
    @Provides
    fun provideMainInitializer(application: Application): MainInitializer {
        return MainInitializer(application)
    }

    @Provides
    fun provideVideoCacheUtil(application: Application): VideoCacheUtil {
        return VideoCacheUtil(application)
    }
}
