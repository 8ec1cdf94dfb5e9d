/*
 * Dagger module that wires the network and repository layer. The first group of providers builds
 * one API implementation per service interface through ApiClient. Each receives the application, a
 * coroutine context from apiCoroutineContext(), the application's analytics and the singleton
 * AuthTokenKeeper bound in AppModule. The remaining providers bind repository interfaces to
 * implementations that combine those clients with database managers, StateDBManager and Analytics,
 * all taken from other bindings. Several types share simple names across packages, so fully
 * qualified names select the exact type Dagger must match. Every binding is @Singleton, giving one
 * shared instance per component.
 */
package app.di.provider

import app.admin3.AdminService
import app.ads.AdRepository
import app.ads.consent.ConsentManager
import app.ads.source.AdSource
import app.ads.source.AdSourceImpl
import app.ads2.Mediation2
import app.coroutines.apiCoroutineContext
import app.dialog.db.DialogDbManager
import app.discover.DiscoverRepository
import app.filter.api.FilterApi
import app.filter.repository.FilterRepository
import app.filter.repository.FilterRepositoryImpl
import app.hipster.HipsterRepository
import app.hipster.feed.HipsterFeed
import app.hipster.feed.HipsterRepositoryImpl
import app.item.ItemRepository
import app.logdb.LogDbManager
import app.net.admin.AdminApiClient
import app.net.hipster.TagEditRepository
import app.net.hipster.TagEditRepositoryImpl
import app.net.hipster.TagRepositoryImpl
import app.net.hipster.HipsterApi
import app.net.item.ItemApi
import app.net.report.ReportService
import app.net.report.api.ReportApi
import app.net.user.UserService
import app.network.ApiClient
import app.newitems.NewItemsRepository
import app.privateuser.PrivateUserRepository
import app.privateuser.PrivateUserRepositoryImpl
import app.report.ReportRepository
import app.search.data.SearchRepository
import app.sharehistory.ShareHistoryRepository
import app.shop.ShopRepository
import app.shop.api.ShopApi
import state.StateDBManager
import app.state.repository.StateRepository
import app.state.repository.StateRepositoryImpl
import app.upload.UploadRepository
import app.upload.UploadRepositoryImpl
import app.user.UploadBodyFactory
import app.user.api.UserApiClient
import app.user.repo.IgnoreUserRepository
import app.user.repo.UserPrivateRepository
import app.user.repo.UserPublicRepository
import app.user.repository.PublicUserRepositoryImpl
import app.user.repository.UserRepository
import app.useractions.UserActions
import app.useractions.UserActionsImpl
import app.users.UserReviewApi
import app.users.UserReviewService
import com.ixrito.app.Application
import com.ixrito.app.net.auth.AuthTokenKeeper
import com.ixrito.app.net.service.ConfigService
import com.ixrito.app.net.source.AppRatingDataSourceRepository
import com.ixrito.app.net.source.AppRatingDataSourceRepositoryImpl
import com.ixrito.app.net.source.CommentDataSourceRepository
import com.ixrito.app.net.source.CommentDataSourceRepositoryImpl
import com.ixrito.app.net.source.DataSourceRepository
import com.ixrito.app.net.source.DataSourceRepositoryImpl
import com.ixrito.app.receiver.SlicesRepository
import com.ixrito.app.receiver.SlicesRepositoryImpl
import com.ixrito.app.util.Analytics
import dagger.Module
import dagger.Provides
import data.repository.discover.HomeDiscoverRepository
import data.repository.discover.HomeDiscoverRepositoryImpl
import telmera.DialogStore
import telmera.DialogStoreImpl
import discover.DiscoverApi
import home.HomeRepository
import home.HomeRepositoryImpl
import javax.inject.Singleton
import net.galbera.DefaultUserReviewApi

@Module
class RepositoryModule {



    /**
     * ApiClient is given the interface class, and create() returns an implementation of that
     * interface. Dagger binds the return type, not the method name, so this provides AdminService.
     * apiCoroutineContext() is called separately for each client.
     */
    @Provides
    @Singleton
    fun provideUserApi(authTokenKeeper: AuthTokenKeeper, application: Application): AdminService {
        return ApiClient(application, apiCoroutineContext(), application.analytics, authTokenKeeper, AdminService::class.java).create()
    }

    /**
     * Binds DiscoverApi with the same ApiClient setup. Every client here receives the same
     * AuthTokenKeeper instance.
     */
    @Provides
    @Singleton
    fun provideSettingsApi(authTokenKeeper: AuthTokenKeeper, application: Application): DiscoverApi {
        return ApiClient(application, apiCoroutineContext(), application.analytics, authTokenKeeper, DiscoverApi::class.java).create()
    }



    @Provides
    @Singleton
    fun provideHipsterApi(authTokenKeeper: AuthTokenKeeper, application: Application): HipsterApi {
        return ApiClient(application, apiCoroutineContext(), application.analytics, authTokenKeeper, HipsterApi::class.java).create()
    }

    @Provides
    @Singleton
    fun provideFilterApi(authTokenKeeper: AuthTokenKeeper, application: Application): FilterApi {
        return ApiClient(application, apiCoroutineContext(), application.analytics, authTokenKeeper, FilterApi::class.java).create()
    }

    @Provides
    @Singleton
    fun provideShopApi(authTokenKeeper: AuthTokenKeeper, application: Application): ShopApi {
        return ApiClient(application, apiCoroutineContext(), application.analytics, authTokenKeeper, ShopApi::class.java).create()
    }

    /**
     * Binds ItemApi, since Dagger ignores the method name.
     */
    @Provides
    @Singleton
    fun provideTagApi(authTokenKeeper: AuthTokenKeeper, application: Application): ItemApi {
        return ApiClient(application, apiCoroutineContext(), application.analytics, authTokenKeeper, ItemApi::class.java).create()
    }

    /**
     * ReportService and ReportApi are separate interfaces, and each gets its own ApiClient-created
     * instance.
     */
    @Provides
    @Singleton
    fun provideReportApiClient(authTokenKeeper: AuthTokenKeeper, application: Application): ReportService {
        return ApiClient(application, apiCoroutineContext(), application.analytics, authTokenKeeper, ReportService::class.java).create()
    }

    @Provides
    @Singleton
    fun provideReportApi(authTokenKeeper: AuthTokenKeeper, application: Application): ReportApi {
        return ApiClient(application, apiCoroutineContext(), application.analytics, authTokenKeeper, ReportApi::class.java).create()
    }

    /**
     * AppModule's provideUserUtil consumes this UserService.
     */
    @Provides
    @Singleton
    fun provideUserService(authTokenKeeper: AuthTokenKeeper, application: Application): UserService {
        return ApiClient(application, apiCoroutineContext(), application.analytics, authTokenKeeper, UserService::class.java).create()
    }

    /**
     * SlicesRepositoryImpl depends only on the ItemRepository binding.
     */
    @Provides
    @Singleton
    fun provideSlicesRepository(itemApiClient: ItemRepository): SlicesRepository {
        return SlicesRepositoryImpl(itemApiClient)
    }

    /**
     * Two TagRepository types and two HipsterRepository types from different packages are injected
     * here. The fully qualified parameter types keep them apart, and the arguments reach
     * TagEditRepositoryImpl positionally, in parameter order.
     */
    @Provides
    @Singleton
    fun provideHipsterRepository(
        adminApiClient: AdminApiClient,
        hipsterApiClient: HipsterRepository,
        itemApiClient: ItemRepository,
        tagApiClient: app.tag.repo.TagRepository,
        hipsterDBManger: app.hipster2.HipsterRepository,
        tagDBManger: app.tag.TagRepository,
        analytics: Analytics
    ): TagEditRepository {
        return TagEditRepositoryImpl(
            adminApiClient,
            hipsterApiClient,
            itemApiClient,
            tagApiClient,
            hipsterDBManger,
            tagDBManger,
            analytics
        )
    }

    /**
     * Returns app.net.hipster.TagRepository. It is built from the state manager, then the app.tag
     * manager, then the app.tag.repo client, in that constructor order.
     */
    @Provides
    @Singleton
    fun provideTagRepository(
        stateDBManger: StateDBManager,
        tagDBManger: app.tag.TagRepository,
        tagApiClient: app.tag.repo.TagRepository,
        analytics: Analytics
    ): app.net.hipster.TagRepository {
        return TagRepositoryImpl(stateDBManger, tagDBManger, tagApiClient, analytics)
    }

    /**
     * Binds UploadRepository from the UserPrivateRepository manager and the user API client.
     */
    @Provides
    @Singleton
    fun provideUserPrivateRepository(
        userPrivateDBManger: UserPrivateRepository,
        userApiClient: UserApiClient,
        analytics: Analytics
    ): UploadRepository {
        return UploadRepositoryImpl(userPrivateDBManger, userApiClient, analytics)
    }

    /**
     * PublicUserRepositoryImpl receives its six dependencies positionally, in the same order as
     * the parameters.
     */
    @Provides
    @Singleton
    fun provideUserPublicRepository(
        userPublicDBManger: UserPublicRepository,
        stateDBManger: StateDBManager,
        userApiClient: UserApiClient,
        reportApiClient: ReportRepository,
        analytics: Analytics,
        ignoreUserDBManger: IgnoreUserRepository
    ): UserRepository {
        return PublicUserRepositoryImpl(
            userPublicDBManger,
            stateDBManger,
            userApiClient,
            reportApiClient,
            analytics,
            ignoreUserDBManger
        )
    }

    /**
     * AdSourceImpl wraps the AdRepository binding to provide AdSource.
     */
    @Provides
    @Singleton
    fun provideXAdRepository(xAdDBManger: AdRepository): AdSource {
        return AdSourceImpl(xAdDBManger)
    }

    /**
     * ConfigService comes from its own factory and needs no injected dependencies. AppModule's
     * AsyncInitializer receives this instance.
     */
    @Provides
    @Singleton
    fun provideConfigService(): ConfigService {
        return ConfigService.createInstance()
    }

    @Provides
    @Singleton
    fun provideStateRepository(stateDBManger: StateDBManager): StateRepository {
        return StateRepositoryImpl(stateDBManger)
    }

    /**
     * Scoped, so Mediation2 and every other consumer share one ConsentManager.
     */
    @Provides
    @Singleton
    fun provideUmpUtil(): ConsentManager {
        return ConsentManager()
    }

    /**
     * The app-rating repository is built from the admin API client alone.
     */
    @Provides
    @Singleton
    fun provideAppRatingRepository(
        adminApiClient: AdminApiClient
    ): AppRatingDataSourceRepository {
        return AppRatingDataSourceRepositoryImpl(adminApiClient)
    }

    /**
     * UserReviewService is built from the admin and user API clients.
     */
    @Provides
    @Singleton
    fun provideUserReviewApi(
        adminApiClient: AdminApiClient,
        userService: UserService,
        userApiClient: UserApiClient
    ): UserReviewApi {
        return UserReviewService(adminApiClient, userApiClient)
    }

    /**
     * CommentDataSourceRepositoryImpl takes the item client, the admin client and StateDBManager,
     * in that order.
     */
    @Provides
    @Singleton
    fun provideCommentRepository(
        itemApiClient: ItemRepository,
        adminApiClient: AdminApiClient,
        stateDBManger: StateDBManager
    ): CommentDataSourceRepository {
        return CommentDataSourceRepositoryImpl(itemApiClient, adminApiClient, stateDBManger)
    }

    /**
     * The argument order differs from the parameter order. The shop API client goes fourth, ahead
     * of StateDBManager, and the shop database manager goes last, following
     * DataSourceRepositoryImpl's constructor rather than this signature.
     * app.shop.data.ShopRepository and app.shop.ShopRepository are distinct bindings.
     */
    @Provides
    @Singleton
    fun provideDataSourceRepository(
        userApiClient: UserApiClient,
        itemApiClient: ItemRepository,
        adminApiClient: AdminApiClient,
        stateDBManger: StateDBManager,
        shopDBManger: app.shop.data.ShopRepository,
        newItemsDBManger: NewItemsRepository,
        shopApiClient: ShopRepository,
        analytics: Analytics
    ): DataSourceRepository {
        return DataSourceRepositoryImpl(
            userApiClient,
            itemApiClient,
            adminApiClient,
            shopApiClient,
            stateDBManger,
            newItemsDBManger,
            shopDBManger,
            analytics
        )
    }

    /**
     * Named arguments pass ignoreUserDBManger last, so the parameter order here does not have to
     * match UserActionsImpl's constructor.
     */
    @Provides
    @Singleton
    fun provideUserActions(
        userApiClient: UserApiClient,
        itemApiClient: ItemRepository,
        reportApiClient: ReportRepository,
        stateDBManger: StateDBManager,
        ignoreUserDBManger: IgnoreUserRepository,
        shareHistoryDBManger: ShareHistoryRepository,
        logDBManger: LogDbManager
    ): UserActions {
        return UserActionsImpl(
            userApiClient = userApiClient,
            itemApiClient = itemApiClient,
            reportApiClient = reportApiClient,
            stateDBManger = stateDBManger,
            shareHistoryDBManger = shareHistoryDBManger,
            logDBManger = logDBManger,
            ignoreUserDBManger = ignoreUserDBManger
        )
    }

    /**
     * AppModule's providePushService consumes this DialogStore binding.
     */
    @Provides
    @Singleton
    fun provideDialogRepository(
        dialogDBManger: DialogDbManager
    ): DialogStore {
        return DialogStoreImpl(dialogDBManger)
    }

    /**
     * The two injected FilterRepository types, from app.filter and data.repository.filter, are
     * combined into app.filter.repository.FilterRepository, with the app.filter one passed first.
     */
    @Provides
    @Singleton
    fun provideFilterRepository(
        filterDBManger: app.filter.FilterRepository,
        filterApiClient: data.repository.filter.FilterRepository,
        analytics: Analytics
    ): FilterRepository {
        return FilterRepositoryImpl(
            filterDBManger,
            filterApiClient,
            analytics
        )
    }

    /**
     * Binds HipsterFeed from the app.hipster2 manager and the app.hipster client.
     */
    @Provides
    @Singleton
    fun provideHipsterSearchRepository(
        hipsterDBManger: app.hipster2.HipsterRepository,
        hipsterApiClient: HipsterRepository,
        analytics: Analytics
    ): HipsterFeed {
        return HipsterRepositoryImpl(hipsterDBManger, hipsterApiClient, analytics)
    }

    /**
     * HomeDiscoverRepositoryImpl is built from the DiscoverRepository binding and Analytics.
     */
    @Provides
    @Singleton
    fun provideDiscoverRepository(
        discoverApiClient: DiscoverRepository,
        analytics: Analytics
    ): HomeDiscoverRepository {
        return HomeDiscoverRepositoryImpl(discoverApiClient, analytics)
    }

    /**
     * PrivateUserRepositoryImpl also gets UploadBodyFactory, which AppModule builds from the
     * Application.
     */
    @Provides
    @Singleton
    fun provideUserFileRepository(
        userPrivateDBManger: UserPrivateRepository,
        userApiClient: UserApiClient,
        fileUtil: UploadBodyFactory,
        analytics: Analytics
    ): PrivateUserRepository {
        return PrivateUserRepositoryImpl(
            userPrivateDBManger,
            userApiClient, fileUtil, analytics
        )
    }

    /**
     * Binds HomeRepository. NewItemsRepository is only an input here.
     */
    @Provides
    @Singleton
    fun provideNewItemsRepository(
        itemApiClient: ItemRepository,
        newItemsDBManger: NewItemsRepository,
        analytics: Analytics
    ): HomeRepository {
        return HomeRepositoryImpl(itemApiClient, newItemsDBManger, analytics)
    }

    /**
     * Mediation2 is built through its create factory with the singleton ConsentManager.
     * AppModule's AsyncInitializer receives this instance.
     */
    @Provides
    @Singleton
    fun provideMediationManager(application: Application, umpUtil: ConsentManager): Mediation2 {
        return Mediation2.create(application, umpUtil)
    }

    /**
     * Binds net.galbera.UserReviewApi, which is separate from the app.users.UserReviewApi bound by
     * provideUserReviewApi.
     */
    @Provides
    @Singleton
    fun provideUserRepository(userApiClient: UserApiClient): net.galbera.UserReviewApi {
        return DefaultUserReviewApi(userApiClient)
    }

    /**
     * Wraps the app.search.data repository in app.search.repository.SearchRepositoryImpl. Both
     * types are named SearchRepository, so full names select each.
     */
    @Provides
    @Singleton
    fun provideSearchRepository(searchDBManger: SearchRepository): app.search.repository.SearchRepository {
        return app.search.repository.SearchRepositoryImpl(searchDBManger)
    }
}
