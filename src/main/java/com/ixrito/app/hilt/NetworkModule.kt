/*
 * Builds the app's singleton dependency graph for networking and data access. Three interceptors
 * feed one OkHttpClient, and that client plus the API base URL feed one Retrofit. Retrofit creates
 * the service interfaces, which are combined with DAOs into repository implementations. Hilt calls
 * these methods itself and works out the order from their parameters, so the order of declaration
 * here does not matter. Most bindings are @Singleton, but the dialog, upload, rating and XAd
 * repositories are unscoped and rebuilt for each injection.
 */
package com.ixrito.app.hilt

import android.content.Context

import com.facebook.appevents.AppEventsLogger
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ixrito.app.Application
import com.ixrito.app.ads.consent.UmpUtil
import com.ixrito.app.ads.mediation.Mediation
import com.ixrito.app.net.auth.AuthTokenKeeper
import com.ixrito.app.net.auth.AuthorizationIntercept
import com.ixrito.app.net.service.ConfigService
import com.ixrito.app.net.service.livedata.ApiResponseAdapterFactory
import com.ixrito.app.util.Analytics
import com.ixrito.app.util.FileUtil
import com.ixrito.core.data.db.LocalDatabase
import com.ixrito.core.data.db.NetworkCacheDatabase
import com.ixrito.core.data.db.ad.XAdDao
import com.ixrito.core.data.db.category.CategoryDAO
import com.ixrito.core.data.db.dialog.DialogDAO
import com.ixrito.core.data.db.log.LogDAO
import com.ixrito.core.data.db.newItems.NewItemsDAO
import com.ixrito.core.data.db.search.SearchDAO
import com.ixrito.core.data.db.shareHistory.ShareHistoryDAO
import com.ixrito.core.data.db.shop.dao.ShopDAO
import com.ixrito.core.data.db.state.StateDAO
import com.ixrito.core.data.db.tag.TagDAO
import com.ixrito.core.data.db.user.IgnoreUserDAO
import com.ixrito.core.data.db.user.UserPrivateDAO
import com.ixrito.core.data.db.user.UserPublicDAO
import com.ixrito.core.data.network.BaseUrlIntercept
import com.ixrito.core.data.network.ErrorIntercept
import com.ixrito.core.data.network.admin.AdminService
import com.ixrito.core.data.network.category.CategoryService
import com.ixrito.core.data.network.discovery.DiscoverService
import com.ixrito.core.data.network.helpers.ApiConstantProvider
import com.ixrito.core.data.network.helpers.ApiConstantProviderImpl
import com.ixrito.core.data.network.helpers.LiveDataCallAdapterFactory
import com.ixrito.core.data.network.item.ItemService
import com.ixrito.core.data.network.report.ReportService
import com.ixrito.core.data.network.shop.ShopService
import com.ixrito.core.data.network.tag.TagService
import com.ixrito.core.data.network.user.UserService
import com.ixrito.core.data.repository.appIndexing.AppIndexingRepository
import com.ixrito.core.data.repository.appIndexing.AppIndexingRepositoryImpl
import com.ixrito.core.data.repository.base.BaseRepository
import com.ixrito.core.data.repository.base.BaseRepositoryImpl
import com.ixrito.core.data.repository.category.CategoryRepository
import com.ixrito.core.data.repository.category.CategoryRepositoryImpl
import com.ixrito.core.data.repository.config.ConfigRepository
import com.ixrito.core.data.repository.config.ConfigRepositoryImpl
import com.ixrito.core.data.repository.detail.DetailRepository
import com.ixrito.core.data.repository.detail.DetailRepositoryImpl
import com.ixrito.core.data.repository.dialog.DialogRepository
import com.ixrito.core.data.repository.dialog.DialogRepositoryImp
import com.ixrito.core.data.repository.discover.HomeDiscoverRepository
import com.ixrito.core.data.repository.discover.HomeDiscoverRepositoryImpl
import com.ixrito.core.data.repository.home.HomeRepository
import com.ixrito.core.data.repository.home.HomeRepositoryImpl
import com.ixrito.core.data.repository.profile.HomeProfileRepository
import com.ixrito.core.data.repository.profile.HomeProfileRepositoryImpl
import com.ixrito.core.data.repository.rating.RatingRepository
import com.ixrito.core.data.repository.rating.RatingRepositoryImpl
import com.ixrito.core.data.repository.search.SearchRepository
import com.ixrito.core.data.repository.search.SearchRepositoryImp
import com.ixrito.core.data.repository.slices.SlicesRepository
import com.ixrito.core.data.repository.slices.SlicesRepositoryImpl
import com.ixrito.core.data.repository.source.DataSourceRepository
import com.ixrito.core.data.repository.source.DataSourceRepositoryImpl
import com.ixrito.core.data.repository.source.apprating.AppRatingDataSourceRepository
import com.ixrito.core.data.repository.source.apprating.AppRatingDataSourceRepositoryImpl
import com.ixrito.core.data.repository.source.comment.CommentDataSourceRepository
import com.ixrito.core.data.repository.source.comment.CommentDataSourceRepositoryImpl
import com.ixrito.core.data.repository.tag.TagEditRepository
import com.ixrito.core.data.repository.tag.TagEditRepositoryImpl
import com.ixrito.core.data.repository.tag.TagRepository
import com.ixrito.core.data.repository.tag.TagRepositoryImpl
import com.ixrito.core.data.repository.upload.UploadRepository
import com.ixrito.core.data.repository.upload.UploadRepositoryImpl
import com.ixrito.core.data.repository.user.PublicUserRepository
import com.ixrito.core.data.repository.user.PublicUserRepositoryImpl
import com.ixrito.core.data.repository.user.UserPrivateRepository
import com.ixrito.core.data.repository.user.UserPrivateRepositoryImpl
import com.ixrito.core.data.repository.xad.XAdRepository
import com.ixrito.core.data.repository.xad.XAdRepositoryImpl

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {
    @Provides
    @Singleton
    fun provideConfigService(): ConfigService {
        // ConfigService comes from its own static factory, not from the shared Retrofit below, so
        // it does not go through the OkHttpClient configured in this module.
        return ConfigService.createInstance()
    }

    @Provides
    @Singleton
    fun provideAdminService(retrofit: Retrofit): AdminService {
        // retrofit.create returns a generated implementation of the interface. Because both
        // Retrofit and this provider are singletons, every consumer shares one AdminService proxy.
        return retrofit.create(AdminService::class.java)
    }

    @Provides
    @Singleton
    fun provideUserService(retrofit: Retrofit): UserService {
        return retrofit.create(UserService::class.java)
    }

    @Provides
    @Singleton
    fun provideBaseUrlIntercept(context: Application): BaseUrlIntercept {
        // The Application instance is passed as the context, so the interceptor holds an
        // application-lifetime object rather than an Activity.
        return BaseUrlIntercept(context)
    }

    @Provides
    @Singleton
    fun provideAuthorizationIntercept(
        context: Application,
        authTokenKeeper: AuthTokenKeeper,
        apiConstantProvider: ApiConstantProvider
    ): AuthorizationIntercept {
        // This depends on ApiConstantProvider, which is provided further down. Hilt resolves it by
        // type, so moving the declarations around changes nothing.
        return AuthorizationIntercept(context, authTokenKeeper, apiConstantProvider)
    }

    @Provides
    @Singleton
    fun provideApiConstantProvider(application: Application): ApiConstantProvider {
        // Binds the interface to its implementation once. The same instance serves both the
        // authorization interceptor and the base URL read in provideRetrofit.
        return ApiConstantProviderImpl(application)
    }

    @Provides
    @Singleton
    fun provideErrorIntercept(context: Application): ErrorIntercept {
        // The error interceptor is added last in the client chain, so on the way back it is the
        // first to see each raw response.
        return ErrorIntercept(context)
    }

    /**
     * OkHttp runs application interceptors in the order they are added. A request passes through
     * the base URL, authorization and error interceptors in that order, and the response comes
     * back in reverse. Reordering the chain changes which URL and headers each interceptor sees.
     * Writes get the longest timeout at 60 seconds, against 35 for reads and 30 for connecting.
     * Passing null to cache turns off OkHttp's disk response cache, so no response is served from
     * an HTTP cache.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(
        authorizationIntercept: AuthorizationIntercept,
        baseUrlIntercept: BaseUrlIntercept,
        errorIntercept: ErrorIntercept
    ): OkHttpClient {
        // Set OkHttp client
        return OkHttpClient.Builder()
            .readTimeout(35, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .cache(null)
            .addInterceptor(baseUrlIntercept)
            .addInterceptor(authorizationIntercept)
            .addInterceptor(errorIntercept)
            .build()
    }

    /**
     * Gson only parses dates written as year-month-day, a space, then hours:minutes:seconds with
     * no zone. Any other shape fails to convert. setLenient lets slightly malformed JSON through
     * instead of throwing. The base URL is read once, when this singleton is built. Retrofit asks
     * call adapter factories in the order they were added, so LiveDataCallAdapterFactory gets the
     * first chance at each return type, and ApiResponseAdapterFactory handles only the types it
     * declines.
     */
    @Provides
    @Singleton
    fun provideRetrofit(
        okhttpClient: OkHttpClient, apiConstantProvider: ApiConstantProvider
    ): Retrofit {
        // Set Gson factory
        val gson: Gson =
            GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").setLenient().create()
        // Set retrofit
        return Retrofit.Builder().baseUrl(apiConstantProvider.apiBaseUrl()).client(okhttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .addCallAdapterFactory(ApiResponseAdapterFactory()).build()
    }


    @Provides
    @Singleton
    fun provideTagService(retrofit: Retrofit): TagService {
        // Same pattern as the other services: one shared proxy per interface, all using the client
        // and converters set up above.
        return retrofit.create(TagService::class.java)
    }

    @Provides
    @Singleton
    fun provideCategoryService(retrofit: Retrofit): CategoryService {
        return retrofit.create(CategoryService::class.java)
    }

    @Provides
    @Singleton
    fun provideDiscoverService(retrofit: Retrofit): DiscoverService {
        return retrofit.create(DiscoverService::class.java)
    }

    @Provides
    @Singleton
    fun provideItemService(retrofit: Retrofit): ItemService {
        // ItemService is the most shared service here: the detail, home, tag edit, data source,
        // comment and slices repositories all receive this same instance.
        return retrofit.create(ItemService::class.java)
    }

    @Provides
    @Singleton
    fun provideReportService(retrofit: Retrofit): ReportService {
        return retrofit.create(ReportService::class.java)
    }

    @Provides
    @Singleton
    fun provideShopService(retrofit: Retrofit): ShopService {
        return retrofit.create(ShopService::class.java)
    }

    @Provides
    @Singleton
    fun provideUmpUtil(): UmpUtil {
        // UmpUtil is a no-argument singleton, so Mediation and any other consumer share one
        // instance and see the same state.
        return UmpUtil()
    }

    @Provides
    @Singleton
    fun provideMediation(application: Application, umpUtil: UmpUtil, appEventsLogger: AppEventsLogger): Mediation {
        // AppEventsLogger is not provided in this module, so some other binding in the component
        // must supply it, or Dagger fails at compile time.
        return Mediation.createMediation(application, umpUtil, appEventsLogger)
    }

    @Provides
    fun provideDialogRepository(dialogDAO: DialogDAO) : DialogRepository {
        // Without a scope, every injection site gets a new DialogRepositoryImp, even though the
        // DAO passed in may be shared.
        return DialogRepositoryImp(dialogDAO)
    }

    @Provides
    fun provideUploadRepository(
        userPrivateDAO: UserPrivateDAO,
        userService: UserService,
        analytics: Analytics,
    ): UploadRepository {
        // Also unscoped, so two classes that inject UploadRepository hold separate instances.
        return UploadRepositoryImpl(userPrivateDAO, userService, analytics)
    }


    @Provides
    @Singleton
    fun providePublicUserRepository(
        userPublicDAO: UserPublicDAO,
        stateDAO: StateDAO,
        userService: UserService,
        reportService: ReportService,
        analytics: Analytics,
        ignoreUserDAO: IgnoreUserDAO,
    ): PublicUserRepository {
        // Hilt matches parameters by type, not by name. This call relies on the constructor taking
        // arguments in exactly this order.
        return PublicUserRepositoryImpl(
            userPublicDAO,
            stateDAO,
            userService,
            reportService,
            analytics,
            ignoreUserDAO
        )
    }

    /**
     * This asks for android Context rather than the Application used elsewhere, so the component
     * must have a Context binding. It also receives whole database objects instead of single DAOs.
     */
    @Provides
    @Singleton
    fun provideUserPrivateRepository(
        context: Context,
        userService: UserService,
        analytics: Analytics,
        db: LocalDatabase,
        networkCacheDatabase: NetworkCacheDatabase
    ): UserPrivateRepository {
        // The arguments are passed in a different order from the parameters: userService comes
        // first and context third.
        return UserPrivateRepositoryImpl(
            userService,
            analytics,
            context,
            db,
            networkCacheDatabase
        )
    }

    @Provides
    @Singleton
    fun provideSearchRepository(searchDAO: SearchDAO) : SearchRepository {
        return SearchRepositoryImp(searchDAO)
    }

    @Provides
    @Singleton
    fun provideDetailRepository(
        userService: UserService,
        itemService: ItemService,
        reportService: ReportService,
        stateDAO: StateDAO,
        ignoreUserDAO: IgnoreUserDAO,
        shareHistoryDAO: ShareHistoryDAO,
        logDAO: LogDAO
    ) : DetailRepository {
        // ignoreUserDAO moves to the end when passed on. All four DAOs are distinct types, so a
        // wrong order would fail to compile instead of silently swapping values.
        return DetailRepositoryImpl(
            userService,
            itemService,
            reportService,
            stateDAO, shareHistoryDAO, logDAO, ignoreUserDAO
        )
    }

    @Provides
    @Singleton
    fun provideTagRepository(
        stateDAO: StateDAO,
        tagDAO: TagDAO,
        tagService: TagService,
        analytics: Analytics,
    ): TagRepository {
        // StateDAO is shared across many repositories here, including tag, detail, public user,
        // data source, comment and app indexing.
        return TagRepositoryImpl(stateDAO, tagDAO, tagService, analytics)
    }

    @Provides
    @Singleton
    fun provideCategoryRepository(
        categoryDAO: CategoryDAO,
        categoryService: CategoryService,
        analytics: Analytics,
    ): CategoryRepository {
        return CategoryRepositoryImpl(categoryDAO, categoryService, analytics)
    }



    @Provides
    @Singleton
    fun provideHomeProfileRepository(
        userPrivateDAO: UserPrivateDAO,
        userService: UserService,
        fileUtil: FileUtil,
        analytics: Analytics,
    ): HomeProfileRepository {
        // FileUtil is not provided in this module and must come from elsewhere in the component.
        return HomeProfileRepositoryImpl(
            userPrivateDAO,
            userService,
            fileUtil,
            analytics
        )
    }





    @Provides
    @Singleton
    fun provideHomeRepository(
        itemService: ItemService,
        newItemsDAO: NewItemsDAO,
        analytics: Analytics
    ): HomeRepository {
        // HomeRepository and DataSourceRepository both receive NewItemsDAO.
        return HomeRepositoryImpl(itemService, newItemsDAO, analytics)
    }



    @Provides
    @Singleton
    fun provideHomeDiscoverRepository(
        discoverService: DiscoverService,
        analytics: Analytics,
    ): HomeDiscoverRepository {
        return HomeDiscoverRepositoryImpl(discoverService, analytics)
    }

    /**
     * This repository takes four services and two DAOs, more network dependencies than any other
     * provider here.
     */
    @Provides
    @Singleton
    fun provideTagEditRepository(
        adminService: AdminService,
        categoryService: CategoryService,
        itemService: ItemService,
        tagService: TagService,
        categoryDAO: CategoryDAO,
        tagDAO: TagDAO,
        analytics: Analytics,
    ): TagEditRepository {
        return TagEditRepositoryImpl(
            adminService,
            categoryService,
            itemService, tagService, categoryDAO, tagDAO, analytics
        )
    }

    @Provides
    @Singleton
    fun provideDataSourceRepository(
        userService: UserService,
        itemService: ItemService,
        adminService: AdminService,
        stateDAO: StateDAO,
        shopDAO: ShopDAO,
        newItemsDAO: NewItemsDAO,
        shopService: ShopService,
        analytics: Analytics
    ): DataSourceRepository {
        // The constructor takes shopService fourth and shopDAO seventh, which is not the order of
        // the provider's parameters.
        return DataSourceRepositoryImpl(
            userService,
            itemService,
            adminService,
            shopService,
            stateDAO, newItemsDAO,
            shopDAO, analytics
        )
    }

    @Provides
    @Singleton
    fun provideCommentDataSourceRepository(
        itemService: ItemService,
        adminService: AdminService,
        stateDAO: StateDAO
    ): CommentDataSourceRepository {
        // The comment data source reads through ItemService and AdminService and receives StateDAO
        // as well.
        return CommentDataSourceRepositoryImpl(itemService, adminService, stateDAO)
    }

    @Provides
    @Singleton
    fun provideAppRatingDataSourceRepository(
        adminService: AdminService,
    ): AppRatingDataSourceRepository {
        return AppRatingDataSourceRepositoryImpl(adminService)
    }

    // ConfigService reads app_config_status when it is built: the repository builds it at its first call (after
    // Remote Config is set up), not when the launch injects it.
    @Provides
    @Singleton
    fun provideConfigRepository(configService: dagger.Lazy<ConfigService>): ConfigRepository {
        // The repository holds a dagger.Lazy. Its get() creates ConfigService on the first call
        // and returns that same instance on later calls.
        return ConfigRepositoryImpl(configService)
    }

    @Provides
    @Singleton
    fun provideAppIndexingRepository(
        stateDAO: StateDAO
    ): AppIndexingRepository {
        // AppIndexingRepository receives only StateDAO and no network service.
        return AppIndexingRepositoryImpl(stateDAO)
    }

    @Provides
    @Singleton
    fun provideSlicesRepository(itemService: ItemService) : SlicesRepository {
        return SlicesRepositoryImpl(itemService)
    }

    @Provides
    @Singleton
    fun provideBaseRepository(adminService: AdminService, userService: UserService) : BaseRepository {
        // BaseRepository combines the admin and user services, the same instances the other
        // repositories receive.
        return BaseRepositoryImpl(adminService, userService)
    }

    @Provides
    fun provideRatingRepository(userService: UserService) : RatingRepository {
        // Unscoped, so each injection creates a new RatingRepositoryImpl around the shared
        // UserService.
        return RatingRepositoryImpl(userService)
    }

    @Provides
    fun provideXAdRepository(xAdDao: XAdDao) : XAdRepository {
        // Also unscoped: every injection gets a fresh XAdRepositoryImpl wrapping the given XAdDao.
        return XAdRepositoryImpl(xAdDao)
    }
}
