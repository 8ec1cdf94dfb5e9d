/*
 * Builds and wires the app's dependency graph as a chain of nested Hilt components. A singleton
 * component owns app-wide services, repositories, databases and the HTTP stack. Activity-retained,
 * activity, fragment and ViewModel components are created from it through builders, and each keeps
 * references to its parents. Every component holds Provider fields that initialize assigns and a
 * SwitchingProvider dispatches by integer id. Providers wrapped in DoubleCheck build their object
 * on the first get() and return that object afterwards, while plain factory calls run again on
 * every request. Inject methods copy these objects into activity, fragment, dialog and ViewModel
 * fields, and two maps keyed by class name tell the ViewModel factory which of the 30 ViewModels
 * it can build.
 */
package com.ixrito.app;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.review.ReviewManager;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.ixrito.app.ads.consent.UmpUtil;
import com.ixrito.app.ads.mediation.InterstitialIntervalManager;
import com.ixrito.app.ads.mediation.Mediation;
import com.ixrito.app.ads.mediation.hilt.MediationModule;
import com.ixrito.app.ads.mediation.hilt.MediationModule_ProvidesInterstitialIntervalManagerFactory;
import com.ixrito.app.ads.mediation.hilt.MediationModule_ProvidesMaxAppOpenManagerFactory;
import com.ixrito.app.ads.mediation.max.appopen.MaxAppOpenManager;
import com.ixrito.app.base.BaseActivity_MembersInjector;
import com.ixrito.app.base.BaseBottomSheetDialog_MembersInjector;
import com.ixrito.app.base.BaseDialog_MembersInjector;
import com.ixrito.app.base.BaseFragment_MembersInjector;
import com.ixrito.app.base.BaseViewModel_MembersInjector;
import com.ixrito.app.hilt.AppModule;
import com.ixrito.app.hilt.AppModule_ProvideAnalytics$app_quotesLiveReleaseFactory;
import com.ixrito.app.hilt.AppModule_ProvideAppUpdateMangerFactory;
import com.ixrito.app.hilt.AppModule_ProvideCandyUpdateMangerFactory;
import com.ixrito.app.hilt.AppModule_ProvideFirebaseUtil$app_quotesLiveReleaseFactory;
import com.ixrito.app.hilt.AppModule_ProvideNotificationPermissionUtilFactory;
import com.ixrito.app.hilt.AppModule_ProvidePushService$app_quotesLiveReleaseFactory;
import com.ixrito.app.hilt.AppModule_ProvideReviewManagerFactory;
import com.ixrito.app.hilt.AppModule_ProvideUserUtil$app_quotesLiveReleaseFactory;
import com.ixrito.app.hilt.AppModule_ProvidesAppEventsLoggerFactory;
import com.ixrito.app.hilt.AppModule_ProvidesApplicationFactory;
import com.ixrito.app.hilt.AppModule_ProvidesApplicationScopeFactory;
import com.ixrito.app.hilt.AppModule_ProvidesAuthTokenKeeperFactory;
import com.ixrito.app.hilt.AppModule_ProvidesDialogStackFactory;
import com.ixrito.app.hilt.AppModule_ProvidesFileUtilFactory;
import com.ixrito.app.hilt.AppModule_ProvidesLaunchControlFactory;
import com.ixrito.app.hilt.AppModule_ProvidesMainInitializerFactory;
import com.ixrito.app.hilt.AppModule_ProvidesVideoCacheUtilFactory;
import com.ixrito.app.hilt.DatabaseModule;
import com.ixrito.app.hilt.DatabaseModule_ProvidesCategoryDAOFactory;
import com.ixrito.app.hilt.DatabaseModule_ProvidesCategoryDatabaseFactory;
import com.ixrito.app.hilt.DatabaseModule_ProvidesDialogDAOFactory;
import com.ixrito.app.hilt.DatabaseModule_ProvidesIgnoreUserDAOFactory;
import com.ixrito.app.hilt.DatabaseModule_ProvidesLikeDatabaseFactory;
import com.ixrito.app.hilt.DatabaseModule_ProvidesLogDAOFactory;
import com.ixrito.app.hilt.DatabaseModule_ProvidesNewItemsDAOFactory;
import com.ixrito.app.hilt.DatabaseModule_ProvidesSearchDAOFactory;
import com.ixrito.app.hilt.DatabaseModule_ProvidesShareHistoryDAOFactory;
import com.ixrito.app.hilt.DatabaseModule_ProvidesShopDAOFactory;
import com.ixrito.app.hilt.DatabaseModule_ProvidesStateDAOFactory;
import com.ixrito.app.hilt.DatabaseModule_ProvidesTagDAOFactory;
import com.ixrito.app.hilt.DatabaseModule_ProvidesUserPrivateDAOFactory;
import com.ixrito.app.hilt.DatabaseModule_ProvidesUserPublicDAOFactory;
import com.ixrito.app.hilt.DatabaseModule_ProvidesXAdsDAOFactory;
import com.ixrito.app.hilt.NetworkModule;
import com.ixrito.app.hilt.NetworkModule_BindApiConstantsProviderFactory;
import com.ixrito.app.hilt.NetworkModule_ProvideAdminService$app_quotesLiveReleaseFactory;
import com.ixrito.app.hilt.NetworkModule_ProvideAmazonService$app_quotesLiveReleaseFactory;
import com.ixrito.app.hilt.NetworkModule_ProvideAppIndexingRepositoryFactory;
import com.ixrito.app.hilt.NetworkModule_ProvideAuthorizationInterceptorFactory;
import com.ixrito.app.hilt.NetworkModule_ProvideBaseUrlInterceptFactory;
import com.ixrito.app.hilt.NetworkModule_ProvideCategoryService$app_quotesLiveReleaseFactory;
import com.ixrito.app.hilt.NetworkModule_ProvideDiscoverService$app_quotesLiveReleaseFactory;
import com.ixrito.app.hilt.NetworkModule_ProvideErrorInterceptFactory;
import com.ixrito.app.hilt.NetworkModule_ProvideItemService$app_quotesLiveReleaseFactory;
import com.ixrito.app.hilt.NetworkModule_ProvideOkHttpClientFactory;
import com.ixrito.app.hilt.NetworkModule_ProvideReportService$app_quotesLiveReleaseFactory;
import com.ixrito.app.hilt.NetworkModule_ProvideRetrofit$app_quotesLiveReleaseFactory;
import com.ixrito.app.hilt.NetworkModule_ProvideShopService$app_quotesLiveReleaseFactory;
import com.ixrito.app.hilt.NetworkModule_ProvideTagService$app_quotesLiveReleaseFactory;
import com.ixrito.app.hilt.NetworkModule_ProvideUmpUtilFactory;
import com.ixrito.app.hilt.NetworkModule_ProvideUserPrivateRepositoryFactory;
import com.ixrito.app.hilt.NetworkModule_ProvideUserService$app_quotesLiveReleaseFactory;
import com.ixrito.app.hilt.NetworkModule_ProvidesAppRatingDataSourceRepositoryFactory;
import com.ixrito.app.hilt.NetworkModule_ProvidesBaseRepositoryFactory;
import com.ixrito.app.hilt.NetworkModule_ProvidesCategoryRepositoryFactory;
import com.ixrito.app.hilt.NetworkModule_ProvidesCommentRepositoryFactory;
import com.ixrito.app.hilt.NetworkModule_ProvidesConfigRepositoryFactory;
import com.ixrito.app.hilt.NetworkModule_ProvidesDataSourceRepositoryFactory;
import com.ixrito.app.hilt.NetworkModule_ProvidesDetailRepositoryFactory;
import com.ixrito.app.hilt.NetworkModule_ProvidesDialogRepositoryFactory;
import com.ixrito.app.hilt.NetworkModule_ProvidesHomeDiscoverRepositoryRepositoryFactory;
import com.ixrito.app.hilt.NetworkModule_ProvidesHomeProfileRepositoryFactory;
import com.ixrito.app.hilt.NetworkModule_ProvidesHomeRepositoryFactory;
import com.ixrito.app.hilt.NetworkModule_ProvidesMediationFactory;
import com.ixrito.app.hilt.NetworkModule_ProvidesRatingRepositoryFactory;
import com.ixrito.app.hilt.NetworkModule_ProvidesSearchRepositoryFactory;
import com.ixrito.app.hilt.NetworkModule_ProvidesSlicesRepositoryFactory;
import com.ixrito.app.hilt.NetworkModule_ProvidesTagEditRepositoryFactory;
import com.ixrito.app.hilt.NetworkModule_ProvidesTagRepositoryFactory;
import com.ixrito.app.hilt.NetworkModule_ProvidesUploadRepositoryFactory;
import com.ixrito.app.hilt.NetworkModule_ProvidesUserPublicRepositoryFactory;
import com.ixrito.app.hilt.NetworkModule_ProvidesXAdsRepositoryFactory;
import com.ixrito.app.launch.AsyncInitializer;
import com.ixrito.app.launch.MainInitializer;
import com.ixrito.app.net.auth.AuthTokenKeeper;
import com.ixrito.app.net.auth.AuthorizationIntercept;
import com.ixrito.app.net.service.PushService;
import com.ixrito.app.ui.feature.admin.AdminFragment;
import com.ixrito.app.ui.feature.admin.AdminViewModel;
import com.ixrito.app.ui.feature.admin.AdminViewModel_Factory;
import com.ixrito.app.ui.feature.admin.AdminViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixrito.app.ui.feature.admin.CardAdminViewModel;
import com.ixrito.app.ui.feature.admin.CardAdminViewModel_Factory;
import com.ixrito.app.ui.feature.admin.CardAdminViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixrito.app.ui.feature.admin.comment.ReportedCommentFragment;
import com.ixrito.app.ui.feature.admin.comment.ReportedCommentViewModel;
import com.ixrito.app.ui.feature.admin.comment.ReportedCommentViewModel_Factory;
import com.ixrito.app.ui.feature.admin.comment.ReportedCommentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixrito.app.ui.feature.admin.rating.WeldaDorFragment;
import com.ixrito.app.ui.feature.admin.web.WebFragment;
import com.ixrito.app.ui.feature.admin.rating.WeldaDorFragment_MembersInjector;
import com.ixrito.app.ui.feature.admin.rating.WeldaDorViewModel;
import com.ixrito.app.ui.feature.admin.rating.WeldaDorViewModel_Factory;
import com.ixrito.app.ui.feature.admin.rating.WeldaDorViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixrito.app.ui.feature.bottomsheetdialog.BottomSheetDialog;
import com.ixrito.app.ui.feature.bottomsheetdialog.BottomSheetDialogViewModel;
import com.ixrito.app.ui.feature.bottomsheetdialog.BottomSheetDialogViewModel_Factory;
import com.ixrito.app.ui.feature.bottomsheetdialog.BottomSheetDialogViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixrito.app.ui.feature.buy.BuyFragment;
import com.ixrito.app.ui.feature.buy.BuyFragment_MembersInjector;
import com.ixrito.app.ui.feature.buy.BuyViewModel;
import com.ixrito.app.ui.feature.buy.BuyViewModel_Factory;
import com.ixrito.app.ui.feature.buy.BuyViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixrito.app.ui.feature.detail.DetailFragment;
import com.ixrito.app.ui.feature.detail.DetailFragment_MembersInjector;
import com.ixrito.app.ui.feature.detail.DetailViewModel;
import com.ixrito.app.ui.feature.detail.DetailViewModel_Factory;
import com.ixrito.app.ui.feature.detail.DetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixrito.app.ui.feature.detail.LimitUtil;
import com.ixrito.app.ui.feature.dialog.Dialog;
import com.ixrito.app.ui.feature.dialog.DialogStack;
import com.ixrito.app.ui.feature.dialog.DialogViewModel;
import com.ixrito.app.ui.feature.dialog.DialogViewModel_Factory;
import com.ixrito.app.ui.feature.dialog.DialogViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixrito.app.ui.feature.home.HomeFragment;
import com.ixrito.app.ui.feature.home.HomeFragment_MembersInjector;
import com.ixrito.app.ui.feature.home.HomeViewModel;
import com.ixrito.app.ui.feature.home.HomeViewModel_Factory;
import com.ixrito.app.ui.feature.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixrito.app.ui.feature.home.discover.HomeDiscoverFragment;
import com.ixrito.app.ui.feature.home.discover.HomeDiscoverViewModel;
import com.ixrito.app.ui.feature.home.discover.HomeDiscoverViewModel_Factory;
import com.ixrito.app.ui.feature.home.discover.HomeDiscoverViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixrito.app.ui.feature.home.homenew.CardNewFragment;
import com.ixrito.app.ui.feature.home.homenew.CardNewViewModel;
import com.ixrito.app.ui.feature.home.homenew.CardNewViewModel_Factory;
import com.ixrito.app.ui.feature.home.homenew.CardNewViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixrito.app.ui.feature.home.homenew.HomeNewFragment;
import com.ixrito.app.ui.feature.home.homenew.HomeNewViewModel;
import com.ixrito.app.ui.feature.home.homenew.HomeNewViewModel_Factory;
import com.ixrito.app.ui.feature.home.homenew.HomeNewViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixrito.app.ui.feature.home.popular.CardPopularFragment;
import com.ixrito.app.ui.feature.home.popular.CardPopularViewModel;
import com.ixrito.app.ui.feature.home.popular.CardPopularViewModel_Factory;
import com.ixrito.app.ui.feature.home.popular.CardPopularViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixrito.app.ui.feature.home.popular.HomePopularFragment;
import com.ixrito.app.ui.feature.home.popular.HomePopularViewModel;
import com.ixrito.app.ui.feature.home.popular.HomePopularViewModel_Factory;
import com.ixrito.app.ui.feature.home.popular.HomePopularViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixrito.app.ui.feature.home.popular.PagerPopularFragment;
import com.ixrito.app.ui.feature.home.profile.HomeProfileFragment;
import com.ixrito.app.ui.feature.home.profile.HomeProfileViewModel;
import com.ixrito.app.ui.feature.home.profile.HomeProfileViewModel_Factory;
import com.ixrito.app.ui.feature.home.profile.HomeProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixrito.app.ui.feature.home.profile.PagerProfileFragment;
import com.ixrito.app.ui.feature.home.profile.bookmarks.CardBookmarksFragment;
import com.ixrito.app.ui.feature.home.profile.bookmarks.CardBookmarksViewModel;
import com.ixrito.app.ui.feature.home.profile.bookmarks.CardBookmarksViewModel_Factory;
import com.ixrito.app.ui.feature.home.profile.bookmarks.CardBookmarksViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixrito.app.ui.feature.home.profile.uploads.CardUploadsFragment;
import com.ixrito.app.ui.feature.home.profile.uploads.CardUploadsViewModel;
import com.ixrito.app.ui.feature.home.profile.uploads.CardUploadsViewModel_Factory;
import com.ixrito.app.ui.feature.home.profile.uploads.CardUploadsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixrito.app.ui.feature.homeactivity.HomeActivity;
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel;
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel_Factory;
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixrito.app.ui.feature.homeactivity.HomeActivity_MembersInjector;
import com.ixrito.app.ui.feature.launch.LaunchFragment;
import com.ixrito.app.ui.feature.launch.LaunchFragment_MembersInjector;
import com.ixrito.app.ui.feature.preferences.PreferenceFragment;
import com.ixrito.app.ui.feature.preferences.PreferenceFragment_MembersInjector;
import com.ixrito.app.ui.feature.preferences.PreferenceViewModel;
import com.ixrito.app.ui.feature.preferences.PreferenceViewModel_Factory;
import com.ixrito.app.ui.feature.preferences.PreferenceViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixrito.app.ui.feature.publicuser.CardPublicUserContentViewModel;
import com.ixrito.app.ui.feature.publicuser.CardPublicUserContentViewModel_Factory;
import com.ixrito.app.ui.feature.publicuser.CardPublicUserContentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixrito.app.ui.feature.publicuser.CardPublicUserFragment;
import com.ixrito.app.ui.feature.publicuser.PublicUserFragment;
import com.ixrito.app.ui.feature.publicuser.PublicUserViewModel;
import com.ixrito.app.ui.feature.publicuser.PublicUserViewModel_Factory;
import com.ixrito.app.ui.feature.publicuser.PublicUserViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixrito.app.ui.feature.rules.RulesFragment;
import com.ixrito.app.ui.feature.rules.RulesViewModel;
import com.ixrito.app.ui.feature.rules.RulesViewModel_Factory;
import com.ixrito.app.ui.feature.rules.RulesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixrito.app.ui.feature.search.SearchFragment;
import com.ixrito.app.ui.feature.search.SearchViewModel;
import com.ixrito.app.ui.feature.search.SearchViewModel_Factory;
import com.ixrito.app.ui.feature.search.SearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixrito.app.ui.feature.search.cardsearch.CardSearchFragment;
import com.ixrito.app.ui.feature.search.cardsearch.CardSearchViewModel;
import com.ixrito.app.ui.feature.search.cardsearch.CardSearchViewModel_Factory;
import com.ixrito.app.ui.feature.search.cardsearch.CardSearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixrito.app.ui.feature.searchhistory.SearchHistoryFragment;
import com.ixrito.app.ui.feature.searchhistory.SearchHistoryViewModel;
import com.ixrito.app.ui.feature.searchhistory.SearchHistoryViewModel_Factory;
import com.ixrito.app.ui.feature.searchhistory.SearchHistoryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixrito.app.ui.feature.tag.card.CardTagFragment;
import com.ixrito.app.ui.feature.tag.card.CardTagViewModel;
import com.ixrito.app.ui.feature.tag.card.CardTagViewModel_Factory;
import com.ixrito.app.ui.feature.tag.card.CardTagViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixrito.app.ui.feature.tag.details.DetailsFragment;
import com.ixrito.app.ui.feature.tag.details.TagHeaderViewModel;
import com.ixrito.app.ui.feature.tag.details.TagHeaderViewModel_Factory;
import com.ixrito.app.ui.feature.tag.details.TagHeaderViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixrito.app.ui.feature.upload.UploadFragment;
import com.ixrito.app.ui.feature.upload.UploadFragment_MembersInjector;
import com.ixrito.app.ui.feature.upload.UploadViewModel;
import com.ixrito.app.ui.feature.upload.UploadViewModel_Factory;
import com.ixrito.app.ui.feature.upload.UploadViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixrito.app.ui.feature.upload.uploadutil.UploadUtil;
import com.ixrito.app.ui.feature.upload.uploadutil.UploadUtilViewModel;
import com.ixrito.app.ui.feature.upload.uploadutil.UploadUtilViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixrito.app.util.Analytics;
import com.ixrito.app.util.BillingUtil;
import com.ixrito.app.util.CandyUpdateManger;
import com.ixrito.app.util.FileUtil;
import com.ixrito.app.util.FirebaseUtil;
import com.ixrito.app.util.UserUtil;
import com.ixrito.app.util.permission.NotificationPermissionUtil;
import com.ixrito.common.cardfragment.CardFragment_MembersInjector;
import com.ixrito.common.intro.IntroUtil;
import com.ixrito.common.tabsfragment.HomeTabsViewModel;
import com.ixrito.common.tabsfragment.HomeTabsViewModel_Factory;
import com.ixrito.common.tabsfragment.HomeTabsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixrito.common.videohelper.VideoCacheUtil;
import com.ixrito.core.data.db.LocalDatabase;
import com.ixrito.core.data.db.NetworkCacheDatabase;
import com.ixrito.core.data.db.ad.XAdDao;
import com.ixrito.core.data.db.category.CategoryDAO;
import com.ixrito.core.data.db.dialog.DialogDAO;
import com.ixrito.core.data.db.log.LogDAO;
import com.ixrito.core.data.db.newItems.NewItemsDAO;
import com.ixrito.core.data.db.search.SearchDAO;
import com.ixrito.core.data.db.shareHistory.ShareHistoryDAO;
import com.ixrito.core.data.db.shop.dao.ShopDAO;
import com.ixrito.core.data.db.state.StateDAO;
import com.ixrito.core.data.db.tag.TagDAO;
import com.ixrito.core.data.db.user.IgnoreUserDAO;
import com.ixrito.core.data.db.user.UserPrivateDAO;
import com.ixrito.core.data.db.user.UserPublicDAO;
import com.ixrito.core.data.network.BaseUrlIntercept;
import com.ixrito.core.data.network.ErrorIntercept;
import com.ixrito.core.data.network.admin.AdminService;
import com.ixrito.core.data.network.category.CategoryService;
import com.ixrito.app.net.service.ConfigService;
import com.ixrito.core.data.network.discovery.DiscoverService;
import com.ixrito.core.data.network.helpers.ApiConstantProvider;
import com.ixrito.core.data.network.item.ItemService;
import com.ixrito.core.data.network.report.ReportService;
import com.ixrito.core.data.network.shop.ShopService;
import com.ixrito.core.data.network.tag.TagService;
import com.ixrito.core.data.network.user.UserService;
import com.ixrito.core.data.repository.base.BaseRepository;
import com.ixrito.core.data.repository.category.CategoryRepository;
import com.ixrito.core.data.repository.config.ConfigRepository;
import com.ixrito.core.data.repository.detail.DetailRepository;
import com.ixrito.core.data.repository.dialog.DialogRepository;
import com.ixrito.core.data.repository.discover.HomeDiscoverRepository;
import com.ixrito.core.data.repository.home.HomeRepository;
import com.ixrito.core.data.repository.profile.HomeProfileRepository;
import com.ixrito.core.data.repository.rating.RatingRepository;
import com.ixrito.core.data.repository.search.SearchRepository;
import com.ixrito.core.data.repository.slices.SlicesRepository;
import com.ixrito.core.data.repository.source.DataSourceRepository;
import com.ixrito.core.data.repository.source.apprating.AppRatingDataSourceRepository;
import com.ixrito.core.data.repository.source.comment.CommentDataSourceRepository;
import com.ixrito.core.data.repository.tag.TagEditRepository;
import com.ixrito.core.data.repository.tag.TagRepository;
import com.ixrito.core.data.repository.upload.UploadRepository;
import com.ixrito.core.data.repository.user.PublicUserRepository;
import com.ixrito.core.data.repository.user.UserPrivateRepository;
import com.ixrito.core.data.repository.xad.XAdRepository;

import app.settings.ApplicationAnalyticsInjector;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds no state of its own. builder() is the only entry point, and every component implementation
 * is a private nested class reached from the SingletonCImpl that Builder.build() returns.
 */
public abstract class DaggerApplication_HiltComponents_SingletonC {

    /**
     * Every call yields an independent Builder. Two components built this way would each create
     * their own scoped Analytics, databases, OkHttpClient and so on, because nothing here shares
     * instances between separate SingletonCImpl objects.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the five modules whose factories SingletonCImpl calls. Only the context module must
     * be supplied; build() fills in the other four.
     */
    public static final class Builder {

        /**
         * The four modules other than the context module have no setter in this Builder, so they
         * stay null until build() replaces each one with a new instance from its no-argument
         * constructor.
         */
        private AppModule appModule;

        /**
         * Required. It supplies the raw Context that the Analytics, MaxAppOpenManager, database,
         * push, user-private-repository and LimitUtil factories receive, and build() will not
         * proceed without it.
         */
        private ApplicationContextModule applicationContextModule;

        private DatabaseModule databaseModule;

        private MediationModule mediationModule;

        private NetworkModule networkModule;

        private Builder() {
        }

        /**
         * Passing null fails at once in checkNotNull with a NullPointerException, so the error
         * points at the setter rather than at build(). Calling the setter twice keeps the last
         * module.
         */
        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        /**
         * Fills the four optional modules with defaults and then creates the singleton component.
         * checkBuilderRequirement throws IllegalStateException when applicationContextModule was
         * never set, so no component is ever created without a source for the Context.
         */
        public Application_HiltComponents$SingletonC build() {
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            if (databaseModule == null) {
                this.databaseModule = new DatabaseModule();
            }
            if (mediationModule == null) {
                this.mediationModule = new MediationModule();
            }
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            // Constructing SingletonCImpl only wires providers. No service, database or client is
            // created until something calls a getter or an inject method.
            return new SingletonCImpl(appModule, applicationContextModule, databaseModule, mediationModule, networkModule);
        }
    }

    /**
     * Returned by ActivityRetainedCImpl.activityComponentBuilder(). It carries both parent
     * components, so the activity component can reach singleton bindings directly and can pass the
     * retained component on to fragment and ViewModel builders.
     */
    private static final class ActivityCBuilder implements ActivityComponentBuilder {

        private final SingletonCImpl singletonImpl;

        private final ActivityRetainedCImpl activityRetainedImpl;

        /**
         * Set through activity() and null until then; build() rejects the null case.
         */
        private Activity activity;

        private ActivityCBuilder(SingletonCImpl singletonImpl,
                ActivityRetainedCImpl activityRetainedImpl) {
            this.singletonImpl = singletonImpl;
            this.activityRetainedImpl = activityRetainedImpl;
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            // A null Activity throws here, so build() never receives a null that slipped past the
            // setter.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public Application_HiltComponents$ActivityC build() {
            // Throws IllegalStateException if activity(...) was not called, because BillingUtil is
            // built from this Activity.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(singletonImpl, activityRetainedImpl, activity);
        }
    }

    /**
     * Component for one Activity. Apart from BillingUtil, every value it hands out comes from the
     * singleton component, so one activity's Analytics or DialogStack is the same object that
     * every other activity receives.
     */
    private static final class ActivityCImpl extends Application_HiltComponents$ActivityC {

        private final SingletonCImpl singletonImpl;

        private final ActivityRetainedCImpl activityRetainedImpl;

        private final Activity activity;

        /**
         * Self reference, so the SwitchingProvider created in initialize and each FragmentCBuilder
         * can be handed this component.
         */
        private final ActivityCImpl activityCImpl = this;

        /**
         * Scoped to this ActivityCImpl. HomeActivity and PreferenceFragment inside the same
         * activity receive the same BillingUtil, while a new activity component creates a new one.
         */
        private Provider<BillingUtil> billingUtilProvider;

        private ActivityCImpl(SingletonCImpl singletonImpl,
                ActivityRetainedCImpl activityRetainedImpl, Activity activityParam) {
            this.singletonImpl = singletonImpl;
            this.activityRetainedImpl = activityRetainedImpl;
            this.activity = activityParam;

            // Called last in the constructor. By then activity is assigned, and the BillingUtil
            // case reads that field on its first get().
            initialize(activityParam);

        }

        private void initialize(final Activity activityParam) {
            // With DoubleCheck, the first get() builds BillingUtil through id 0 and every later
            // get() returns that object. No BillingUtil exists until HomeActivity or
            // PreferenceFragment is injected.
            this.billingUtilProvider = DoubleCheck.provider(new SwitchingProvider<BillingUtil>(singletonImpl, activityRetainedImpl, activityCImpl, 0));
        }

        @Override
        public void injectHomeActivity(HomeActivity homeActivity) {
            // Forwards to the private method, which sets the BaseActivity fields first and then
            // the HomeActivity ones.
            injectHomeActivity2(homeActivity);
        }

        @Override
        public DialogStack dialogStack() {
            // These accessors return the singleton component's objects, so code that holds an
            // activity component sees the same DialogStack, AsyncInitializer and UserUtil as
            // everything else in the app.
            return singletonImpl.dialogStack();
        }

        @Override
        public AsyncInitializer asyncInitializer() {
            return singletonImpl.asyncInitializer();
        }

        @Override
        public UserUtil userUtil() {
            return singletonImpl.userUtil();
        }

        @Override
        public IntroUtil introUtil() {
            // Unlike the three accessors above it, this returns a new IntroUtil on each call,
            // because the singleton's introUtil() constructs one every time.
            return singletonImpl.introUtil();
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Each call builds the key map again and creates a fresh ViewModelCBuilder bound to
            // this activity's retained component. Fragments reach this same method through
            // FragmentCImpl.getHiltInternalFactoryFactory.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonImpl, activityRetainedImpl));
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // Returns a new builder per call. Each fragment component built from it shares this
            // activity component and therefore this activity's BillingUtil.
            return new FragmentCBuilder(singletonImpl, activityRetainedImpl, activityCImpl);
        }

        /**
         * Lists the 30 ViewModel classes this graph can create, each mapped to TRUE.
         * LazyClassKeyMap looks entries up by class name, so the map can be built without loading
         * the ViewModel classes. Every key must have a provider under the same name in
         * ViewModelCImpl.getHiltViewModelMap. Adding a ViewModel therefore means adding an entry
         * in both maps, a new provider field and a new SwitchingProvider id.
         */
        public Map<Class<?>, Boolean> getViewModelKeys() {
            return LazyClassKeyMap.of(ImmutableMap.<String, Boolean>builderWithExpectedSize(30).put(WeldaDorViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE).put(AdminViewModel_HiltModules_KeyModule_ProvideFactory.provideKey(), Boolean.TRUE).put(BottomSheetDialogViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE).put(BuyViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE).put(CardAdminViewModel_HiltModules_KeyModule_ProvideFactory.provideKey(), Boolean.TRUE).put(CardBookmarksViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE).put(CardNewViewModel_HiltModules_KeyModule_ProvideFactory.provideKey(), Boolean.TRUE).put(CardPopularViewModel_HiltModules_KeyModule_ProvideFactory.provideKey(), Boolean.TRUE).put(CardPublicUserContentViewModel_HiltModules_KeyModule_ProvideFactory.provideViewModelKey(), Boolean.TRUE).put(CardSearchViewModel_HiltModules_KeyModule_ProvideFactory.provideViewModelKey(), Boolean.TRUE).put(CardTagViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE).put(CardUploadsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE).put(DetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE).put(DialogViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE).put(HomeActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE).put(HomeDiscoverViewModel_HiltModules_KeyModule_ProvideFactory.provideKey(), Boolean.TRUE).put(HomeNewViewModel_HiltModules_KeyModule_ProvideFactory.provideKey(), Boolean.TRUE).put(HomePopularViewModel_HiltModules_KeyModule_ProvideFactory.provideKey(), Boolean.TRUE).put(HomeProfileViewModel_HiltModules_KeyModule_ProvideFactory.provideKey(), Boolean.TRUE).put(HomeTabsViewModel_HiltModules_KeyModule_ProvideFactory.provideKey(), Boolean.TRUE).put(HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE).put(PreferenceViewModel_HiltModules_KeyModule_ProvideFactory.provideViewModelKey(), Boolean.TRUE).put(PublicUserViewModel_HiltModules_KeyModule_ProvideFactory.provideViewModelKey(), Boolean.TRUE).put(ReportedCommentViewModel_HiltModules_KeyModule_ProvideFactory.provideKey(), Boolean.TRUE).put(RulesViewModel_HiltModules_KeyModule_ProvideFactory.provideViewModelKey(), Boolean.TRUE).put(SearchHistoryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE).put(SearchViewModel_HiltModules_KeyModule_ProvideFactory.provideViewModelKey(), Boolean.TRUE).put(TagHeaderViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE).put(UploadUtilViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE).put(UploadViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE).build());
        }

        private HomeActivity injectHomeActivity2(HomeActivity instance) {
            // The BaseActivity fields come first. The three HomeActivity fields then draw on
            // singleton providers, except billingUtil, which comes from this activity component.
            BaseActivity_MembersInjector.injectApplication(instance, singletonImpl.application());
            BaseActivity_MembersInjector.injectAnalytics(instance, singletonImpl.analytics());
            BaseActivity_MembersInjector.injectMainInitializer(instance, singletonImpl.mainInitializer());
            // This is the same NotificationPermissionUtil that IntroUtil and every BaseViewModel
            // receive, since its provider is singleton-scoped.
            HomeActivity_MembersInjector.injectNotificationPermissionUtil(instance, singletonImpl.notificationPermissionUtilProvider.get());
            // The first use in an activity builds BillingUtil with this component's Activity;
            // later uses in the same activity return that same object.
            HomeActivity_MembersInjector.injectBillingUtil(instance, billingUtilProvider.get());
            // The same UmpUtil goes to HomeFragment and to Mediation's factory.
            HomeActivity_MembersInjector.injectUmpUtil(instance, singletonImpl.umpUtilProvider.get());
            return instance;
        }

        /**
         * Dispatches the activity component's own bindings by id. It only builds objects; the
         * DoubleCheck wrapper around it does the caching.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {

            private final SingletonCImpl singletonImpl;

            private final ActivityRetainedCImpl activityRetainedImpl;

            private final ActivityCImpl activityCImpl;

            /**
             * Fixed at construction. initialize passes 0, the only value get() accepts.
             */
            private final int id;

            @SuppressWarnings("unchecked")
            SwitchingProvider(SingletonCImpl singletonImpl,
                    ActivityRetainedCImpl activityRetainedImpl, ActivityCImpl activityCImpl,
                    int id) {
                this.singletonImpl = singletonImpl;
                this.activityRetainedImpl = activityRetainedImpl;
                this.activityCImpl = activityCImpl;
                this.id = id;
            }

            @Override
            @SuppressWarnings("unchecked")
            public T get() {
                if (id == 0) {
                    // BillingUtil receives the Activity this component was built for and the
                    // shared singleton Analytics.
                    return (T) new BillingUtil(activityCImpl.activity, singletonImpl.analytics());
                }
                // Any other id means the provider was created with a value that initialize never
                // uses. The AssertionError carries that id.
                throw new AssertionError(id);
            }
        }
    }

    /**
     * Created by SingletonCImpl.retainedComponentBuilder(). Its only required input is the
     * SavedStateHandleHolder.
     */
    private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {

        private final SingletonCImpl singletonImpl;

        private SavedStateHandleHolder savedStateHandleHolder;

        private ActivityRetainedCBuilder(SingletonCImpl singletonImpl) {
            this.singletonImpl = singletonImpl;
        }

        @Override
        public ActivityRetainedCBuilder savedStateHandleHolder(
                SavedStateHandleHolder savedStateHandleHolder) {
            // A null holder throws here with NullPointerException.
            this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
            return this;
        }

        @Override
        public Application_HiltComponents$ActivityRetainedC build() {
            // Fails with IllegalStateException when savedStateHandleHolder(...) was skipped.
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedCImpl(singletonImpl, savedStateHandleHolder);
        }
    }

    /**
     * Component between the singleton and activity components. Its only own binding is the
     * ActivityRetainedLifecycle, and it is passed down to every activity, fragment and ViewModel
     * component built beneath it.
     */
    private static final class ActivityRetainedCImpl extends Application_HiltComponents$ActivityRetainedC {

        private final SingletonCImpl singletonImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl = this;

        /**
         * Wrapped in DoubleCheck, so one lifecycle object exists per retained component no matter
         * how often getActivityRetainedLifecycle() is called.
         */
        private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

        private ActivityRetainedCImpl(SingletonCImpl singletonImpl,
                SavedStateHandleHolder savedStateHandleHolderParam) {
            this.singletonImpl = singletonImpl;


            initialize(savedStateHandleHolderParam);

        }

        private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
            this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonImpl, activityRetainedCImpl, 0));
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Each activity component built here shares this retained component and the singleton
            // component.
            return new ActivityCBuilder(singletonImpl, activityRetainedCImpl);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // The first call creates the lifecycle through id 0; later calls return the same
            // object.
            return provideActivityRetainedLifecycleProvider.get();
        }

        /**
         * Uses the same dispatch by id as the other SwitchingProviders, with a single case.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {

            private final SingletonCImpl singletonImpl;

            private final ActivityRetainedCImpl activityRetainedCImpl;

            private final int id;

            @SuppressWarnings("unchecked")
            SwitchingProvider(SingletonCImpl singletonImpl,
                    ActivityRetainedCImpl activityRetainedCImpl, int id) {
                this.singletonImpl = singletonImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.id = id;
            }

            @Override
            @SuppressWarnings("unchecked")
            public T get() {
                if (id == 0) {
                    // The lifecycle factory takes no arguments. The one-per-component behaviour
                    // comes entirely from the DoubleCheck around this provider.
                    return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
                }
                throw new AssertionError(id);
            }
        }
    }

    /**
     * Created per fragment by ActivityCImpl.fragmentComponentBuilder(). It keeps the three
     * ancestor components, so FragmentCImpl can reach singleton bindings and the activity's
     * BillingUtil.
     */
    private static final class FragmentCBuilder implements FragmentComponentBuilder {

        private final SingletonCImpl singletonImpl;

        private final ActivityRetainedCImpl activityRetainedImpl;

        private final ActivityCImpl activityCImpl;

        private Fragment fragment;

        private FragmentCBuilder(SingletonCImpl singletonImpl,
                ActivityRetainedCImpl activityRetainedImpl, ActivityCImpl activityCImpl) {
            this.singletonImpl = singletonImpl;
            this.activityRetainedImpl = activityRetainedImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            // A null Fragment is rejected here with NullPointerException.
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public Application_HiltComponents$FragmentC build() {
            // build() fails if fragment(...) was never called.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            // The component created here owns a LimitUtil and an UploadUtil that belong to this
            // one fragment only.
            return new FragmentCImpl(singletonImpl, activityRetainedImpl, activityCImpl, fragment);
        }
    }

    /**
     * Component for one fragment. Most inject methods copy singleton objects into base-class
     * fields. LimitUtil and UploadUtil are the only objects scoped to this component, and
     * PreferenceFragment also receives the activity's BillingUtil.
     */
    private static final class FragmentCImpl extends Application_HiltComponents$FragmentC {

        private final SingletonCImpl singletonImpl;

        private final ActivityRetainedCImpl activityRetainedImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl = this;

        /**
         * One LimitUtil per fragment component, created through id 0 on the first DetailFragment
         * injection.
         */
        private Provider<LimitUtil> limitUtilProvider;

        /**
         * One UploadUtil per fragment component, created through id 1 when UploadFragment is
         * injected.
         */
        private Provider<UploadUtil> uploadUtilProvider;

        private FragmentCImpl(SingletonCImpl singletonImpl,
                ActivityRetainedCImpl activityRetainedImpl, ActivityCImpl activityCImpl,
                Fragment fragmentParam) {
            this.singletonImpl = singletonImpl;
            this.activityRetainedImpl = activityRetainedImpl;
            this.activityCImpl = activityCImpl;


            initialize(fragmentParam);

        }

        private void initialize(final Fragment fragmentParam) {
            // Both providers are lazy. Building a fragment component for a SearchFragment, for
            // example, never creates either object.
            this.limitUtilProvider = DoubleCheck.provider(new SwitchingProvider<LimitUtil>(singletonImpl, activityRetainedImpl, activityCImpl, fragmentCImpl, 0));
            this.uploadUtilProvider = DoubleCheck.provider(new SwitchingProvider<UploadUtil>(singletonImpl, activityRetainedImpl, activityCImpl, fragmentCImpl, 1));
        }

        /**
         * Each fragment type has up to two public entry points, injectXxx and an overloaded
         * inject(Xxx). Both route to the same private method, so changing what a fragment receives
         * means editing only that private method.
         */
        @Override
        public void injectAdminFragment(AdminFragment adminFragment) {
            injectAdminFragment2(adminFragment);
        }

        @Override
        public void injectWeldaDorFragment(WeldaDorFragment weldaDorFragment) {
            injectWeldaDorFragment2(weldaDorFragment);
        }

        /**
         * BottomSheetDialog has no inject(...) overload; this is its only entry point in this
         * component.
         */
        @Override
        public void injectBottomSheetDialog(BottomSheetDialog bottomSheetDialog) {
            injectBottomSheetDialog2(bottomSheetDialog);
        }

        @Override
        public void injectBuyFragment(BuyFragment buyFragment) {
            injectBuyFragment2(buyFragment);
        }

        /**
         * CardBookmarksFragment, CardPopularFragment and CardUploadsFragment are reached only
         * through their injectXxx methods; no inject(...) overload exists for them here.
         */
        @Override
        public void injectCardBookmarksFragment(CardBookmarksFragment cardBookmarksFragment) {
            injectCardBookmarksFragment2(cardBookmarksFragment);
        }

        /**
         * The parameter is a CardNewFragment despite its name. It receives the card-fragment set
         * of three BaseFragment fields plus Mediation.
         */
        @Override
        public void injectCardNewFragment(CardNewFragment cardFragment) {
            injectCardNewFragment2(cardFragment);
        }

        @Override
        public void injectCardPopularFragment(CardPopularFragment cardPopularFragment) {
            injectCardPopularFragment2(cardPopularFragment);
        }

        @Override
        public void injectCardPublicUserFragment(CardPublicUserFragment cardPublicUserFragment) {
            injectCardPublicUserFragment2(cardPublicUserFragment);
        }

        @Override
        public void injectCardSearchFragment(CardSearchFragment cardSearchFragment) {
            injectCardSearchFragment2(cardSearchFragment);
        }

        @Override
        public void injectCardTagFragment(CardTagFragment cardTagFragment) {
            injectCardTagFragment2(cardTagFragment);
        }

        @Override
        public void injectCardUploadsFragment(CardUploadsFragment cardUploadsFragment) {
            injectCardUploadsFragment2(cardUploadsFragment);
        }

        /**
         * Forwards to the method that fills the most fields of any fragment here, including the
         * fragment-scoped LimitUtil.
         */
        @Override
        public void injectDetailFragment(DetailFragment detailFragment) {
            injectDetailFragment2(detailFragment);
        }

        @Override
        public void injectDetailsFragment(DetailsFragment detailsFragment) {
            injectDetailsFragment2(detailsFragment);
        }

        @Override
        public void injectDialog(Dialog dialog) {
            injectDialog2(dialog);
        }

        @Override
        public void injectHomeDiscoverFragment(HomeDiscoverFragment homeFragment) {
            injectHomeDiscoverFragment2(homeFragment);
        }

        @Override
        public void injectHomeFragment(HomeFragment homeFragment) {
            injectHomeFragment2(homeFragment);
        }

        @Override
        public void injectHomeNewFragment(HomeNewFragment homeFragment) {
            injectHomeNewFragment2(homeFragment);
        }

        @Override
        public void injectHomePopularFragment(HomePopularFragment homeFragment) {
            injectHomePopularFragment2(homeFragment);
        }

        @Override
        public void injectHomeProfileFragment(HomeProfileFragment homeFragment) {
            injectHomeProfileFragment2(homeFragment);
        }

        /**
         * LaunchFragment is the one fragment here whose injection sets a single field.
         */
        @Override
        public void injectLaunchFragment(LaunchFragment launchFragment) {
            injectLaunchFragment2(launchFragment);
        }

        /**
         * Like PagerProfileFragment below, it has no inject(...) overload and receives only the
         * three BaseFragment fields.
         */
        @Override
        public void injectPagerPopularFragment(PagerPopularFragment pagerFragment) {
            injectPagerPopularFragment2(pagerFragment);
        }

        @Override
        public void injectPagerProfileFragment(PagerProfileFragment pagerFragment) {
            injectPagerProfileFragment2(pagerFragment);
        }

        /**
         * PreferenceFragment has its own members injector for every field, including the base
         * ones.
         */
        @Override
        public void injectPreferenceFragment(PreferenceFragment preferenceFragment) {
            injectPreferenceFragment2(preferenceFragment);
        }

        @Override
        public void injectPublicUserFragment(PublicUserFragment publicUserFragment) {
            injectPublicUserFragment2(publicUserFragment);
        }

        @Override
        public void injectReportedCommentFragment(ReportedCommentFragment reportedCommentFragment) {
            injectReportedCommentFragment2(reportedCommentFragment);
        }

        @Override
        public void injectRulesFragment(RulesFragment rulesFragment) {
            injectRulesFragment2(rulesFragment);
        }

        @Override
        public void injectSearchFragment(SearchFragment searchFragment) {
            injectSearchFragment2(searchFragment);
        }

        @Override
        public void injectSearchHistoryFragment(SearchHistoryFragment searchHistoryFragment) {
            injectSearchHistoryFragment2(searchHistoryFragment);
        }

        @Override
        public void injectUploadFragment(UploadFragment uploadFragment) {
            injectUploadFragment2(uploadFragment);
        }

        /**
         * Overloaded entry points for fragments that also have an injectXxx method. They share the
         * same private methods, so a fragment ends up with identical fields whichever entry point
         * is used.
         */
        @Override
        public void inject(AdminFragment adminFragment) {
            injectAdminFragment2(adminFragment);
        }

        @Override
        public void inject(BuyFragment buyFragment) {
            injectBuyFragment2(buyFragment);
        }

        @Override
        public void inject(CardNewFragment cardNewFragment) {
            injectCardNewFragment2(cardNewFragment);
        }

        @Override
        public void inject(CardPublicUserFragment cardPublicUserFragment) {
            injectCardPublicUserFragment2(cardPublicUserFragment);
        }

        @Override
        public void inject(CardSearchFragment cardSearchFragment) {
            injectCardSearchFragment2(cardSearchFragment);
        }

        @Override
        public void inject(CardTagFragment cardTagFragment) {
            injectCardTagFragment2(cardTagFragment);
        }

        @Override
        public void inject(DetailFragment detailFragment) {
            injectDetailFragment2(detailFragment);
        }

        @Override
        public void inject(DetailsFragment detailsFragment) {
            injectDetailsFragment2(detailsFragment);
        }

        @Override
        public void inject(Dialog dialog) {
            injectDialog2(dialog);
        }

        @Override
        public void inject(HomeDiscoverFragment homeDiscoverFragment) {
            injectHomeDiscoverFragment2(homeDiscoverFragment);
        }

        @Override
        public void inject(HomeFragment homeFragment) {
            injectHomeFragment2(homeFragment);
        }

        @Override
        public void inject(HomeNewFragment homeNewFragment) {
            injectHomeNewFragment2(homeNewFragment);
        }

        @Override
        public void inject(LaunchFragment launchFragment) {
            injectLaunchFragment2(launchFragment);
        }

        @Override
        public void inject(PreferenceFragment preferenceFragment) {
            injectPreferenceFragment2(preferenceFragment);
        }

        @Override
        public void inject(PublicUserFragment publicUserFragment) {
            injectPublicUserFragment2(publicUserFragment);
        }

        @Override
        public void inject(ReportedCommentFragment reportedCommentFragment) {
            injectReportedCommentFragment2(reportedCommentFragment);
        }

        @Override
        public void inject(RulesFragment rulesFragment) {
            injectRulesFragment2(rulesFragment);
        }

        @Override
        public void inject(SearchFragment searchFragment) {
            injectSearchFragment2(searchFragment);
        }

        @Override
        public void inject(SearchHistoryFragment searchHistoryFragment) {
            injectSearchHistoryFragment2(searchHistoryFragment);
        }

        @Override
        public void inject(WeldaDorFragment weldaDorFragment) {
            injectWeldaDorFragment2(weldaDorFragment);
        }

        // WebFragment (the admin content pages) has no members injector; its base is the other
        // BaseFragment, whose three fields are set here.
        @Override
        public void injectWebFragment(WebFragment webFragment) {
            // These are the same singleton objects that the BaseFragment_MembersInjector calls
            // hand to other fragments. The fields must stay accessible from this package for these
            // direct assignments to compile.
            webFragment.analytics = singletonImpl.analytics();
            webFragment.mainInitializer = singletonImpl.mainInitializer();
            webFragment.dialogStack = singletonImpl.dialogStack();
        }

        // The admin console's review and trending lists (app.di.cardadmin bases over CardFragment).
        @Override
        public void inject(com.ixrito.app.ui.feature.admin.card.CardAdminReviewFragment fragment) {
            injectCardAdminFragment(fragment);
        }

        @Override
        public void inject(com.ixrito.app.ui.feature.admin.card.CardAdminTrendingFragment fragment) {
            injectCardAdminFragment(fragment);
        }

        /**
         * Accepts any CardFragment and fills the three BaseFragment fields plus Mediation, the
         * same set that the other card fragments get from their own methods.
         */
        private void injectCardAdminFragment(com.ixrito.common.cardfragment.CardFragment<?, ?, ?> instance) {
            BaseFragment_MembersInjector.injectAnalytics(instance, singletonImpl.analytics());
            BaseFragment_MembersInjector.injectMainInitializer(instance, singletonImpl.mainInitializer());
            BaseFragment_MembersInjector.injectDialogStack(instance, singletonImpl.dialogStack());
            CardFragment_MembersInjector.injectMediation(instance, singletonImpl.mediation());
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Fragments use their host activity's factory, so a fragment and its activity resolve
            // ViewModels against the same key map and the same retained component.
            return activityCImpl.getHiltInternalFactoryFactory();
        }

        /**
         * Admin, Details, HomeDiscover, HomeNew, HomePopular, HomeProfile, both pager fragments,
         * PublicUser, ReportedComment, Rules, Search and SearchHistory all receive exactly these
         * three BaseFragment fields and nothing else.
         */
        private AdminFragment injectAdminFragment2(AdminFragment instance) {
            BaseFragment_MembersInjector.injectAnalytics(instance, singletonImpl.analytics());
            BaseFragment_MembersInjector.injectMainInitializer(instance, singletonImpl.mainInitializer());
            // The first dialogStack() call anywhere builds DialogStack through id 30. That in turn
            // creates AsyncInitializer (id 31) and, with it, FirebaseUtil, UserUtil, Mediation and
            // ConfigRepository, so the first fragment injected does the most work.
            BaseFragment_MembersInjector.injectDialogStack(instance, singletonImpl.dialogStack());
            return instance;
        }

        private WeldaDorFragment injectWeldaDorFragment2(WeldaDorFragment instance) {
            BaseFragment_MembersInjector.injectAnalytics(instance, singletonImpl.analytics());
            BaseFragment_MembersInjector.injectMainInitializer(instance, singletonImpl.mainInitializer());
            BaseFragment_MembersInjector.injectDialogStack(instance, singletonImpl.dialogStack());
            // StateDAO is not scoped. DatabaseModule's factory runs again for each
            // WeldaDorFragment injection, against the one scoped LocalDatabase.
            WeldaDorFragment_MembersInjector.injectStateDAO(instance, singletonImpl.stateDAO());
            return instance;
        }

        /**
         * Bottom sheets extend a different base. They get analytics and mainInitializer through
         * BaseBottomSheetDialog_MembersInjector, and no DialogStack.
         */
        private BottomSheetDialog injectBottomSheetDialog2(BottomSheetDialog instance) {
            BaseBottomSheetDialog_MembersInjector.injectAnalytics(instance, singletonImpl.analytics());
            BaseBottomSheetDialog_MembersInjector.injectMainInitializer(instance, singletonImpl.mainInitializer());
            return instance;
        }

        /**
         * Buy screens add the shared UserUtil and Mediation to the three BaseFragment fields.
         */
        private BuyFragment injectBuyFragment2(BuyFragment instance) {
            BaseFragment_MembersInjector.injectAnalytics(instance, singletonImpl.analytics());
            BaseFragment_MembersInjector.injectMainInitializer(instance, singletonImpl.mainInitializer());
            BaseFragment_MembersInjector.injectDialogStack(instance, singletonImpl.dialogStack());
            BuyFragment_MembersInjector.injectUserUtil(instance, singletonImpl.userUtil());
            BuyFragment_MembersInjector.injectMediation(instance, singletonImpl.mediation());
            return instance;
        }

        /**
         * The card fragments (bookmarks, new, popular, public user, search, tag, uploads) each set
         * the three BaseFragment fields and then CardFragment's Mediation. injectCardAdminFragment
         * does the same for the two admin lists.
         */
        private CardBookmarksFragment injectCardBookmarksFragment2(CardBookmarksFragment instance) {
            BaseFragment_MembersInjector.injectAnalytics(instance, singletonImpl.analytics());
            BaseFragment_MembersInjector.injectMainInitializer(instance, singletonImpl.mainInitializer());
            BaseFragment_MembersInjector.injectDialogStack(instance, singletonImpl.dialogStack());
            CardFragment_MembersInjector.injectMediation(instance, singletonImpl.mediation());
            return instance;
        }

        private CardNewFragment injectCardNewFragment2(CardNewFragment instance) {
            BaseFragment_MembersInjector.injectAnalytics(instance, singletonImpl.analytics());
            BaseFragment_MembersInjector.injectMainInitializer(instance, singletonImpl.mainInitializer());
            BaseFragment_MembersInjector.injectDialogStack(instance, singletonImpl.dialogStack());
            CardFragment_MembersInjector.injectMediation(instance, singletonImpl.mediation());
            return instance;
        }

        private CardPopularFragment injectCardPopularFragment2(CardPopularFragment instance) {
            BaseFragment_MembersInjector.injectAnalytics(instance, singletonImpl.analytics());
            BaseFragment_MembersInjector.injectMainInitializer(instance, singletonImpl.mainInitializer());
            BaseFragment_MembersInjector.injectDialogStack(instance, singletonImpl.dialogStack());
            CardFragment_MembersInjector.injectMediation(instance, singletonImpl.mediation());
            return instance;
        }

        private CardPublicUserFragment injectCardPublicUserFragment2(
                CardPublicUserFragment instance) {
            BaseFragment_MembersInjector.injectAnalytics(instance, singletonImpl.analytics());
            BaseFragment_MembersInjector.injectMainInitializer(instance, singletonImpl.mainInitializer());
            BaseFragment_MembersInjector.injectDialogStack(instance, singletonImpl.dialogStack());
            CardFragment_MembersInjector.injectMediation(instance, singletonImpl.mediation());
            return instance;
        }

        private CardSearchFragment injectCardSearchFragment2(CardSearchFragment instance) {
            BaseFragment_MembersInjector.injectAnalytics(instance, singletonImpl.analytics());
            BaseFragment_MembersInjector.injectMainInitializer(instance, singletonImpl.mainInitializer());
            BaseFragment_MembersInjector.injectDialogStack(instance, singletonImpl.dialogStack());
            CardFragment_MembersInjector.injectMediation(instance, singletonImpl.mediation());
            return instance;
        }

        private CardTagFragment injectCardTagFragment2(CardTagFragment instance) {
            BaseFragment_MembersInjector.injectAnalytics(instance, singletonImpl.analytics());
            BaseFragment_MembersInjector.injectMainInitializer(instance, singletonImpl.mainInitializer());
            BaseFragment_MembersInjector.injectDialogStack(instance, singletonImpl.dialogStack());
            CardFragment_MembersInjector.injectMediation(instance, singletonImpl.mediation());
            return instance;
        }

        private CardUploadsFragment injectCardUploadsFragment2(CardUploadsFragment instance) {
            BaseFragment_MembersInjector.injectAnalytics(instance, singletonImpl.analytics());
            BaseFragment_MembersInjector.injectMainInitializer(instance, singletonImpl.mainInitializer());
            BaseFragment_MembersInjector.injectDialogStack(instance, singletonImpl.dialogStack());
            CardFragment_MembersInjector.injectMediation(instance, singletonImpl.mediation());
            return instance;
        }

        /**
         * DetailFragment receives the most objects of any fragment. Mediation and AsyncInitializer
         * are the singleton ones, IntroUtil is newly built, LimitUtil belongs to this fragment
         * component, and ReviewManager comes from an AppModule call that nothing caches.
         */
        private DetailFragment injectDetailFragment2(DetailFragment instance) {
            BaseFragment_MembersInjector.injectAnalytics(instance, singletonImpl.analytics());
            BaseFragment_MembersInjector.injectMainInitializer(instance, singletonImpl.mainInitializer());
            BaseFragment_MembersInjector.injectDialogStack(instance, singletonImpl.dialogStack());
            DetailFragment_MembersInjector.injectMediation(instance, singletonImpl.mediation());
            // introUtil() constructs a new IntroUtil each time, so this fragment's IntroUtil is a
            // different object from HomeFragment's, even within one activity.
            DetailFragment_MembersInjector.injectIntroUtil(instance, singletonImpl.introUtil());
            DetailFragment_MembersInjector.injectAsyncInitializer(instance, singletonImpl.asyncInitializer());
            // The first get() on this fragment component builds LimitUtil. A second DetailFragment
            // has its own component and therefore its own LimitUtil.
            DetailFragment_MembersInjector.injectLimitUtil(instance, limitUtilProvider.get());
            // AppModule's review manager factory runs again on every DetailFragment injection,
            // with a freshly obtained Application.
            DetailFragment_MembersInjector.injectReviewManager(instance, singletonImpl.reviewManager());
            return instance;
        }

        private DetailsFragment injectDetailsFragment2(DetailsFragment instance) {
            BaseFragment_MembersInjector.injectAnalytics(instance, singletonImpl.analytics());
            BaseFragment_MembersInjector.injectMainInitializer(instance, singletonImpl.mainInitializer());
            BaseFragment_MembersInjector.injectDialogStack(instance, singletonImpl.dialogStack());
            return instance;
        }

        /**
         * Dialog uses BaseDialog_MembersInjector and receives AsyncInitializer instead of a
         * DialogStack.
         */
        private Dialog injectDialog2(Dialog instance) {
            BaseDialog_MembersInjector.injectAnalytics(instance, singletonImpl.analytics());
            BaseDialog_MembersInjector.injectMainInitializer(instance, singletonImpl.mainInitializer());
            BaseDialog_MembersInjector.injectAsyncInitializer(instance, singletonImpl.asyncInitializer());
            return instance;
        }

        private HomeDiscoverFragment injectHomeDiscoverFragment2(HomeDiscoverFragment instance) {
            BaseFragment_MembersInjector.injectAnalytics(instance, singletonImpl.analytics());
            BaseFragment_MembersInjector.injectMainInitializer(instance, singletonImpl.mainInitializer());
            BaseFragment_MembersInjector.injectDialogStack(instance, singletonImpl.dialogStack());
            return instance;
        }

        /**
         * On top of the BaseFragment fields, HomeFragment gets Mediation, a new IntroUtil and the
         * shared UmpUtil.
         */
        private HomeFragment injectHomeFragment2(HomeFragment instance) {
            BaseFragment_MembersInjector.injectAnalytics(instance, singletonImpl.analytics());
            BaseFragment_MembersInjector.injectMainInitializer(instance, singletonImpl.mainInitializer());
            BaseFragment_MembersInjector.injectDialogStack(instance, singletonImpl.dialogStack());
            HomeFragment_MembersInjector.injectMediation(instance, singletonImpl.mediation());
            HomeFragment_MembersInjector.injectIntroUtil(instance, singletonImpl.introUtil());
            // This is the UmpUtil instance that HomeActivity received, if it has already been
            // created.
            HomeFragment_MembersInjector.injectUmpUtil(instance, singletonImpl.umpUtilProvider.get());
            return instance;
        }

        private HomeNewFragment injectHomeNewFragment2(HomeNewFragment instance) {
            BaseFragment_MembersInjector.injectAnalytics(instance, singletonImpl.analytics());
            BaseFragment_MembersInjector.injectMainInitializer(instance, singletonImpl.mainInitializer());
            BaseFragment_MembersInjector.injectDialogStack(instance, singletonImpl.dialogStack());
            return instance;
        }

        private HomePopularFragment injectHomePopularFragment2(HomePopularFragment instance) {
            BaseFragment_MembersInjector.injectAnalytics(instance, singletonImpl.analytics());
            BaseFragment_MembersInjector.injectMainInitializer(instance, singletonImpl.mainInitializer());
            BaseFragment_MembersInjector.injectDialogStack(instance, singletonImpl.dialogStack());
            return instance;
        }

        private HomeProfileFragment injectHomeProfileFragment2(HomeProfileFragment instance) {
            BaseFragment_MembersInjector.injectAnalytics(instance, singletonImpl.analytics());
            BaseFragment_MembersInjector.injectMainInitializer(instance, singletonImpl.mainInitializer());
            BaseFragment_MembersInjector.injectDialogStack(instance, singletonImpl.dialogStack());
            return instance;
        }

        private LaunchFragment injectLaunchFragment2(LaunchFragment instance) {
            // LaunchFragment skips the BaseFragment injector and gets only MainInitializer.
            // Injecting it therefore does not force DialogStack, AsyncInitializer or Analytics
            // into existence.
            LaunchFragment_MembersInjector.injectMainInitializer(instance, singletonImpl.mainInitializer());
            return instance;
        }

        private PagerPopularFragment injectPagerPopularFragment2(PagerPopularFragment instance) {
            BaseFragment_MembersInjector.injectAnalytics(instance, singletonImpl.analytics());
            BaseFragment_MembersInjector.injectMainInitializer(instance, singletonImpl.mainInitializer());
            BaseFragment_MembersInjector.injectDialogStack(instance, singletonImpl.dialogStack());
            return instance;
        }

        private PagerProfileFragment injectPagerProfileFragment2(PagerProfileFragment instance) {
            BaseFragment_MembersInjector.injectAnalytics(instance, singletonImpl.analytics());
            BaseFragment_MembersInjector.injectMainInitializer(instance, singletonImpl.mainInitializer());
            BaseFragment_MembersInjector.injectDialogStack(instance, singletonImpl.dialogStack());
            return instance;
        }

        /**
         * PreferenceFragment's own injector sets all ten fields, so the
         * BaseFragment_MembersInjector calls used elsewhere play no part here. Its analytics,
         * dialogStack and mainInitializer are still the shared singletons.
         */
        private PreferenceFragment injectPreferenceFragment2(PreferenceFragment instance) {
            PreferenceFragment_MembersInjector.injectApplication(instance, singletonImpl.application());
            PreferenceFragment_MembersInjector.injectUserUtil(instance, singletonImpl.userUtil());
            PreferenceFragment_MembersInjector.injectAsyncInitializer(instance, singletonImpl.asyncInitializer());
            PreferenceFragment_MembersInjector.injectAnalytics(instance, singletonImpl.analytics());
            PreferenceFragment_MembersInjector.injectMediation(instance, singletonImpl.mediation());
            // The first use builds PushService through id 22, which pulls in DialogRepository,
            // UserPrivateRepository and MainInitializer.
            PreferenceFragment_MembersInjector.injectPushService(instance, singletonImpl.pushService());
            PreferenceFragment_MembersInjector.injectDialogStack(instance, singletonImpl.dialogStack());
            // Taken from the activity component, so it is the same BillingUtil that HomeActivity
            // got when both are in one activity.
            PreferenceFragment_MembersInjector.injectBillingUtil(instance, activityCImpl.billingUtilProvider.get());
            PreferenceFragment_MembersInjector.injectIntroUtil(instance, singletonImpl.introUtil());
            PreferenceFragment_MembersInjector.injectMainInitializer(instance, singletonImpl.mainInitializer());
            return instance;
        }

        private PublicUserFragment injectPublicUserFragment2(PublicUserFragment instance) {
            BaseFragment_MembersInjector.injectAnalytics(instance, singletonImpl.analytics());
            BaseFragment_MembersInjector.injectMainInitializer(instance, singletonImpl.mainInitializer());
            BaseFragment_MembersInjector.injectDialogStack(instance, singletonImpl.dialogStack());
            return instance;
        }

        private ReportedCommentFragment injectReportedCommentFragment2(
                ReportedCommentFragment instance) {
            BaseFragment_MembersInjector.injectAnalytics(instance, singletonImpl.analytics());
            BaseFragment_MembersInjector.injectMainInitializer(instance, singletonImpl.mainInitializer());
            BaseFragment_MembersInjector.injectDialogStack(instance, singletonImpl.dialogStack());
            return instance;
        }

        private RulesFragment injectRulesFragment2(RulesFragment instance) {
            BaseFragment_MembersInjector.injectAnalytics(instance, singletonImpl.analytics());
            BaseFragment_MembersInjector.injectMainInitializer(instance, singletonImpl.mainInitializer());
            BaseFragment_MembersInjector.injectDialogStack(instance, singletonImpl.dialogStack());
            return instance;
        }

        private SearchFragment injectSearchFragment2(SearchFragment instance) {
            BaseFragment_MembersInjector.injectAnalytics(instance, singletonImpl.analytics());
            BaseFragment_MembersInjector.injectMainInitializer(instance, singletonImpl.mainInitializer());
            BaseFragment_MembersInjector.injectDialogStack(instance, singletonImpl.dialogStack());
            return instance;
        }

        private SearchHistoryFragment injectSearchHistoryFragment2(
                SearchHistoryFragment instance) {
            BaseFragment_MembersInjector.injectAnalytics(instance, singletonImpl.analytics());
            BaseFragment_MembersInjector.injectMainInitializer(instance, singletonImpl.mainInitializer());
            BaseFragment_MembersInjector.injectDialogStack(instance, singletonImpl.dialogStack());
            return instance;
        }

        /**
         * UploadFragment adds its fragment-scoped UploadUtil, which is built around the shared
         * DialogStack.
         */
        private UploadFragment injectUploadFragment2(UploadFragment instance) {
            BaseFragment_MembersInjector.injectAnalytics(instance, singletonImpl.analytics());
            BaseFragment_MembersInjector.injectMainInitializer(instance, singletonImpl.mainInitializer());
            BaseFragment_MembersInjector.injectDialogStack(instance, singletonImpl.dialogStack());
            UploadFragment_MembersInjector.injectUploadUtil(instance, uploadUtilProvider.get());
            return instance;
        }

        /**
         * Builds the fragment-scoped objects: id 0 is LimitUtil and id 1 is UploadUtil. Caching is
         * done by the DoubleCheck wrappers set up in initialize.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {

            private final SingletonCImpl singletonImpl;

            private final ActivityRetainedCImpl activityRetainedImpl;

            private final ActivityCImpl activityCImpl;

            private final FragmentCImpl fragmentCImpl;

            private final int id;

            @SuppressWarnings("unchecked")
            SwitchingProvider(SingletonCImpl singletonImpl,
                    ActivityRetainedCImpl activityRetainedImpl, ActivityCImpl activityCImpl,
                    FragmentCImpl fragmentCImpl, int id) {
                this.singletonImpl = singletonImpl;
                this.activityRetainedImpl = activityRetainedImpl;
                this.activityCImpl = activityCImpl;
                this.fragmentCImpl = fragmentCImpl;
                this.id = id;
            }

            @Override
            @SuppressWarnings("unchecked")
            public T get() {
                switch (id) {
                    case 0:
                    // LimitUtil gets the raw Context from ApplicationContextModule, not the
                    // Application from application(), together with the shared Mediation,
                    // DialogStack and Analytics.
                    return (T) new LimitUtil(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule), singletonImpl.mediation(), singletonImpl.dialogStack(), singletonImpl.analytics());
                    case 1:
                    return (T) new UploadUtil(singletonImpl.dialogStack());
                    default:
                    // initialize only ever passes 0 or 1.
                    throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * The root component. It keeps the five modules for its factories and a DoubleCheck-wrapped
     * provider for every singleton binding. Bindings that are recomputed on every request, such as
     * the DAOs, application() and applicationScope(), are private helper methods instead.
     */
    private static final class SingletonCImpl extends Application_HiltComponents$SingletonC {

        /**
         * SwitchingProvider reads the module fields at get() time, not during initialize. The
         * constructor still assigns them first, so they are set before any provider can run.
         */
        private final AppModule appModule;

        private final ApplicationContextModule applicationContextModule;

        private final NetworkModule networkModule;

        private final DatabaseModule databaseModule;

        private final MediationModule mediationModule;

        /**
         * Self reference passed to each SwitchingProvider, so its get() can reach these fields and
         * helper methods.
         */
        private final SingletonCImpl singletonCImpl = this;

        /**
         * Each Provider field below is assigned once in initialize and never replaced. The object
         * behind it is created on its first get() and then returned to every caller.
         */
        private Provider<AppEventsLogger> appEventsLoggerProvider;

        private Provider<Analytics> analyticsProvider;

        private Provider<InterstitialIntervalManager> interstitialIntervalManagerProvider;

        private Provider<MaxAppOpenManager> maxAppOpenManagerProvider;

        private Provider<UmpUtil> umpUtilProvider;

        private Provider<Mediation> mediationProvider;

        private Provider<AuthTokenKeeper> provideAuthTokenKeeperProvider;

        private Provider<ApiConstantProvider> bindApiConstantsProvider;

        private Provider<AuthorizationIntercept> provideAuthorizationInterceptorProvider;

        private Provider<BaseUrlIntercept> provideBaseUrlInterceptProvider;

        private Provider<ErrorIntercept> provideErrorInterceptProvider;

        private Provider<OkHttpClient> okHttpClientProvider;

        private Provider<Retrofit> retrofitProvider;

        private Provider<ItemService> itemServiceProvider;

        private Provider<AdminService> adminServiceProvider;

        /**
         * LocalDatabase backs the dialog, ignore-user, log, share-history, search and state DAOs.
         */
        private Provider<LocalDatabase> localDatabaseProvider;

        private Provider<CommentDataSourceRepository> commentDataSourceRepositoryProvider;

        private Provider<UserService> userServiceProvider;

        /**
         * NetworkCacheDatabase backs the category, ad, new-items, shop, private-user, tag and
         * public-user DAOs.
         */
        private Provider<NetworkCacheDatabase> networkCacheDatabaseProvider;

        private Provider<UserPrivateRepository> userPrivateRepositoryProvider;

        private Provider<UserUtil> userUtilProvider;

        private Provider<SlicesRepository> slicesRepositoryProvider;

        private Provider<DialogRepository> dialogRepositoryProvider;

        private Provider<MainInitializer> mainInitializerProvider;

        private Provider<PushService> pushServiceProvider;

        private Provider<ReportService> reportServiceProvider;

        private Provider<DetailRepository> detailRepositoryProvider;

        private Provider<CategoryService> categoryServiceProvider;

        private Provider<TagService> tagServiceProvider;

        private Provider<TagEditRepository> tagEditRepositoryProvider;

        private Provider<FirebaseUtil> firebaseUtilProvider;

        private Provider<ConfigService> configServiceProvider;

        private Provider<ConfigRepository> configRepositoryProvider;

        private Provider<AsyncInitializer> asyncInitializerProvider;

        private Provider<DialogStack> dialogStackProvider;

        private Provider<NotificationPermissionUtil> notificationPermissionUtilProvider;

        private Provider<RatingRepository> ratingRepositoryProvider;

        /**
         * Typed as Object; id 37 builds it from a StateDAO.
         */
        private Provider<Object> appIndexingRepositoryProvider;

        private Provider<AppRatingDataSourceRepository> appRatingDataSourceRepositoryProvider;

        private Provider<BaseRepository> baseRepositoryProvider;

        private Provider<XAdRepository> xAdRepositoryProvider;

        private Provider<ShopService> shopServiceProvider;

        private Provider<DataSourceRepository> dataSourceRepositoryProvider;

        private Provider<CategoryRepository> categoryRepositoryProvider;

        private Provider<SearchRepository> searchRepositoryProvider;

        private Provider<VideoCacheUtil> videoCacheUtilProvider;

        private Provider<FileUtil> fileUtilProvider;

        private Provider<CandyUpdateManger> candyUpdateMangerProvider;

        private Provider<DiscoverService> discoverServiceProvider;

        private Provider<HomeDiscoverRepository> homeDiscoverRepositoryProvider;

        private Provider<HomeProfileRepository> homeProfileRepositoryProvider;

        private Provider<HomeRepository> homeRepositoryProvider;

        private Provider<PublicUserRepository> publicUserRepositoryProvider;

        private Provider<TagRepository> tagRepositoryProvider;

        private Provider<UploadRepository> uploadRepositoryProvider;

        /**
         * Assigns the modules and then wires every provider. No binding is created here.
         */
        private SingletonCImpl(AppModule appModuleParam,
                ApplicationContextModule applicationContextModuleParam,
                DatabaseModule databaseModuleParam, MediationModule mediationModuleParam,
                NetworkModule networkModuleParam) {
            this.appModule = appModuleParam;
            this.applicationContextModule = applicationContextModuleParam;
            this.networkModule = networkModuleParam;
            this.databaseModule = databaseModuleParam;
            this.mediationModule = mediationModuleParam;


            initialize(appModuleParam, applicationContextModuleParam, databaseModuleParam, mediationModuleParam, networkModuleParam);

        }

        /**
         * Recomputed on each call: AppModule's factory is called with the context every time. Many
         * factories and ViewModels call this several times while they are being built.
         */
        private Application application() {
            return AppModule_ProvidesApplicationFactory.providesApplication(appModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
        }

        /**
         * DAO helpers are unscoped. DatabaseModule's factory runs on every call, while the
         * database passed to it is created only once through its DoubleCheck provider. The first
         * DAO request of either kind therefore also builds that database object.
         */
        private CategoryDAO categoryDAO() {
            return DatabaseModule_ProvidesCategoryDAOFactory.providesCategoryDAO(databaseModule, networkCacheDatabaseProvider.get());
        }

        /**
         * The only public DAO helper; DialogRepository (id 23) is its caller in this class.
         */
        public DialogDAO dialogDAO() {
            return DatabaseModule_ProvidesDialogDAOFactory.providesDialogDAO(databaseModule, localDatabaseProvider.get());
        }

        /**
         * Used only by XAdRepository (id 40). Because that repository is cached, this factory runs
         * only when the repository is first created.
         */
        private XAdDao xAdDao() {
            return DatabaseModule_ProvidesXAdsDAOFactory.providesXAdsDAO(databaseModule, networkCacheDatabaseProvider.get());
        }

        /**
         * Requested by the PushService, DetailRepository, AsyncInitializer and
         * PublicUserRepository factories, and by PreferenceViewModel each time one is constructed.
         */
        private IgnoreUserDAO ignoreUserDAO() {
            return DatabaseModule_ProvidesIgnoreUserDAOFactory.providesIgnoreUserDAO(databaseModule, localDatabaseProvider.get());
        }

        /**
         * Shared by DataSourceRepository (id 41) and HomeRepository (id 51); each makes its own
         * call.
         */
        private NewItemsDAO newItemsDAO() {
            return DatabaseModule_ProvidesNewItemsDAOFactory.providesNewItemsDAO(databaseModule, networkCacheDatabaseProvider.get());
        }

        /**
         * Only DataSourceRepository asks for this DAO.
         */
        private ShopDAO shopDAO() {
            return DatabaseModule_ProvidesShopDAOFactory.providesShopDAO(databaseModule, networkCacheDatabaseProvider.get());
        }

        /**
         * Unscoped. Only CandyUpdateManger's factory (id 47) calls it, once, when that singleton
         * is created.
         */
        private AppUpdateManager appUpdateManager() {
            return AppModule_ProvideAppUpdateMangerFactory.provideAppUpdateManger(appModule, application());
        }

        /**
         * Feeds HomeProfileRepository and UploadRepository, each through its own call.
         */
        private UserPrivateDAO userPrivateDAO() {
            return DatabaseModule_ProvidesUserPrivateDAOFactory.providesUserPrivateDAO(databaseModule, networkCacheDatabaseProvider.get());
        }

        /**
         * Feeds TagEditRepository and TagRepository.
         */
        private TagDAO tagDAO() {
            return DatabaseModule_ProvidesTagDAOFactory.providesTagDAO(databaseModule, networkCacheDatabaseProvider.get());
        }

        /**
         * Read only by PublicUserRepository.
         */
        private UserPublicDAO userPublicDAO() {
            return DatabaseModule_ProvidesUserPublicDAOFactory.providesUserPublicDAO(databaseModule, networkCacheDatabaseProvider.get());
        }

        /**
         * Read only by DetailRepository, as is shareHistoryDAO below.
         */
        private LogDAO logDAO() {
            return DatabaseModule_ProvidesLogDAOFactory.providesLogDAO(databaseModule, localDatabaseProvider.get());
        }

        private ShareHistoryDAO shareHistoryDAO() {
            return DatabaseModule_ProvidesShareHistoryDAOFactory.providesShareHistoryDAO(databaseModule, localDatabaseProvider.get());
        }

        /**
         * Read only by SearchRepository, which the search, search-history and card-search
         * ViewModels share.
         */
        private SearchDAO searchDAO() {
            return DatabaseModule_ProvidesSearchDAOFactory.providesSearchDAO(databaseModule, localDatabaseProvider.get());
        }

        /**
         * Unscoped. Each DetailFragment injection calls AppModule's review manager factory again
         * with application().
         */
        private ReviewManager reviewManager() {
            return AppModule_ProvideReviewManagerFactory.provideReviewManager(appModule, application());
        }

        /**
         * StateDAO is the most widely shared DAO. It feeds the comment, detail, data-source, tag,
         * public-user and app-indexing repositories, AsyncInitializer, and WeldaDorFragment,
         * all from LocalDatabase.
         */
        private StateDAO stateDAO() {
            return DatabaseModule_ProvidesStateDAOFactory.providesStateDAO(databaseModule, localDatabaseProvider.get());
        }

        /**
         * Assigns all 55 singleton providers. The ids passed to SwitchingProvider do not follow
         * the assignment order: analytics is 0 but is assigned after the logger, which is 1. This
         * works because no get() runs here, and each case reads other providers only when it
         * executes. Any new binding needs a unique id and a matching case in
         * SwitchingProvider.get().
         */
        private void initialize(final AppModule appModuleParam,
                final ApplicationContextModule applicationContextModuleParam,
                final DatabaseModule databaseModuleParam, final MediationModule mediationModuleParam,
                final NetworkModule networkModuleParam) {
            // Example: the first analytics() call runs id 0, which asks appEventsLoggerProvider
            // for id 1, which calls application(). Both objects are then cached, so a second
            // analytics() returns the stored Analytics without touching the logger provider.
            this.appEventsLoggerProvider = DoubleCheck.provider(new SwitchingProvider<AppEventsLogger>(singletonCImpl, 1));
            this.analyticsProvider = DoubleCheck.provider(new SwitchingProvider<Analytics>(singletonCImpl, 0));
            this.interstitialIntervalManagerProvider = DoubleCheck.provider(new SwitchingProvider<InterstitialIntervalManager>(singletonCImpl, 2));
            this.maxAppOpenManagerProvider = DoubleCheck.provider(new SwitchingProvider<MaxAppOpenManager>(singletonCImpl, 3));
            // UmpUtil (id 5) needs nothing but NetworkModule. Mediation (id 4) takes it, so
            // HomeActivity, HomeFragment and Mediation all share one UmpUtil.
            this.umpUtilProvider = DoubleCheck.provider(new SwitchingProvider<UmpUtil>(singletonCImpl, 5));
            this.mediationProvider = DoubleCheck.provider(new SwitchingProvider<Mediation>(singletonCImpl, 4));
            this.provideAuthTokenKeeperProvider = DoubleCheck.provider(new SwitchingProvider<AuthTokenKeeper>(singletonCImpl, 11));
            this.bindApiConstantsProvider = DoubleCheck.provider(new SwitchingProvider<ApiConstantProvider>(singletonCImpl, 12));
            // The authorization interceptor and Retrofit both read bindApiConstantsProvider, so
            // they see the same ApiConstantProvider instance.
            this.provideAuthorizationInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<AuthorizationIntercept>(singletonCImpl, 10));
            this.provideBaseUrlInterceptProvider = DoubleCheck.provider(new SwitchingProvider<BaseUrlIntercept>(singletonCImpl, 13));
            this.provideErrorInterceptProvider = DoubleCheck.provider(new SwitchingProvider<ErrorIntercept>(singletonCImpl, 14));
            // One OkHttpClient serves the whole app, built with the authorization, base-URL and
            // error interceptors.
            this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 9));
            // The item, admin, user, report, category, tag, shop and discover services are all
            // created from this single Retrofit. Whichever of them is requested first triggers the
            // whole chain down to the interceptors.
            this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 8));
            this.itemServiceProvider = DoubleCheck.provider(new SwitchingProvider<ItemService>(singletonCImpl, 7));
            this.adminServiceProvider = DoubleCheck.provider(new SwitchingProvider<AdminService>(singletonCImpl, 15));
            // The database objects are singletons; the DAO helpers built on them are not.
            this.localDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<LocalDatabase>(singletonCImpl, 16));
            this.commentDataSourceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CommentDataSourceRepository>(singletonCImpl, 6));
            this.userServiceProvider = DoubleCheck.provider(new SwitchingProvider<UserService>(singletonCImpl, 19));
            this.networkCacheDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<NetworkCacheDatabase>(singletonCImpl, 20));
            this.userPrivateRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserPrivateRepository>(singletonCImpl, 18));
            // UserUtil (id 17) is built from UserPrivateRepository (18), which in turn needs
            // UserService (19), both databases (16 and 20) and Analytics.
            this.userUtilProvider = DoubleCheck.provider(new SwitchingProvider<UserUtil>(singletonCImpl, 17));
            this.slicesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SlicesRepository>(singletonCImpl, 21));
            this.dialogRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DialogRepository>(singletonCImpl, 23));
            this.mainInitializerProvider = DoubleCheck.provider(new SwitchingProvider<MainInitializer>(singletonCImpl, 24));
            this.pushServiceProvider = DoubleCheck.provider(new SwitchingProvider<PushService>(singletonCImpl, 22));
            this.reportServiceProvider = DoubleCheck.provider(new SwitchingProvider<ReportService>(singletonCImpl, 26));
            this.detailRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DetailRepository>(singletonCImpl, 25));
            this.categoryServiceProvider = DoubleCheck.provider(new SwitchingProvider<CategoryService>(singletonCImpl, 28));
            this.tagServiceProvider = DoubleCheck.provider(new SwitchingProvider<TagService>(singletonCImpl, 29));
            this.tagEditRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TagEditRepository>(singletonCImpl, 27));
            this.firebaseUtilProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseUtil>(singletonCImpl, 32));
            // ConfigService is created by a factory that takes only NetworkModule, not the shared
            // Retrofit.
            this.configServiceProvider = DoubleCheck.provider(new SwitchingProvider<ConfigService>(singletonCImpl, 34));
            // ConfigRepository gets a Lazy over configServiceProvider, so ConfigService is not
            // created until the repository first calls Lazy.get(). The Lazy wraps the cached
            // provider, so it returns the same ConfigService that any other caller would get.
            this.configRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ConfigRepository>(singletonCImpl, 33));
            // Assigned before DialogStack but built on demand. DialogStack's factory (id 30) pulls
            // it in.
            this.asyncInitializerProvider = DoubleCheck.provider(new SwitchingProvider<AsyncInitializer>(singletonCImpl, 31));
            this.dialogStackProvider = DoubleCheck.provider(new SwitchingProvider<DialogStack>(singletonCImpl, 30));
            this.notificationPermissionUtilProvider = DoubleCheck.provider(new SwitchingProvider<NotificationPermissionUtil>(singletonCImpl, 35));
            this.ratingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RatingRepository>(singletonCImpl, 36));
            this.appIndexingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<Object>(singletonCImpl, 37));
            this.appRatingDataSourceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AppRatingDataSourceRepository>(singletonCImpl, 38));
            this.baseRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BaseRepository>(singletonCImpl, 39));
            this.xAdRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<XAdRepository>(singletonCImpl, 40));
            this.shopServiceProvider = DoubleCheck.provider(new SwitchingProvider<ShopService>(singletonCImpl, 42));
            this.dataSourceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DataSourceRepository>(singletonCImpl, 41));
            this.categoryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CategoryRepository>(singletonCImpl, 43));
            this.searchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SearchRepository>(singletonCImpl, 44));
            this.videoCacheUtilProvider = DoubleCheck.provider(new SwitchingProvider<VideoCacheUtil>(singletonCImpl, 45));
            this.fileUtilProvider = DoubleCheck.provider(new SwitchingProvider<FileUtil>(singletonCImpl, 46));
            this.candyUpdateMangerProvider = DoubleCheck.provider(new SwitchingProvider<CandyUpdateManger>(singletonCImpl, 47));
            this.discoverServiceProvider = DoubleCheck.provider(new SwitchingProvider<DiscoverService>(singletonCImpl, 49));
            this.homeDiscoverRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<HomeDiscoverRepository>(singletonCImpl, 48));
            this.homeProfileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<HomeProfileRepository>(singletonCImpl, 50));
            this.homeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<HomeRepository>(singletonCImpl, 51));
            this.publicUserRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PublicUserRepository>(singletonCImpl, 52));
            this.tagRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TagRepository>(singletonCImpl, 53));
            this.uploadRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UploadRepository>(singletonCImpl, 54));
        }

        /**
         * Returns the same object as getAnalytics(); both read analyticsProvider.
         */
        @Override
        public Analytics analytics() {
            return analyticsProvider.get();
        }

        @Override
        public DialogStack dialogStack() {
            // Every BaseFragment, PreferenceFragment, LimitUtil, UploadUtil and IntroUtil shares
            // this one DialogStack.
            return dialogStackProvider.get();
        }

        @Override
        public UserUtil userUtil() {
            return userUtilProvider.get();
        }

        @Override
        public AsyncInitializer asyncInitializer() {
            // Shared by Dialog, DetailFragment, PreferenceFragment, DialogStack and most card
            // ViewModels.
            return asyncInitializerProvider.get();
        }

        // Unscoped: a new scope object is created on every call.
        @Override
        public CoroutineScope applicationScope() {
            // Called each time UserUtil, DialogStack or a DetailViewModel is created, so each of
            // them receives the result of its own call rather than a shared one.
            return AppModule_ProvidesApplicationScopeFactory.providesApplicationScope(appModule, application());
        }

        @Override
        public TagEditRepository tagEditRepository() {
            return tagEditRepositoryProvider.get();
        }

        @Override
        public TagEditRepository tagRepository() {
            // Returns the same cached object as tagEditRepository(). The separate TagRepository
            // built by id 53 reaches callers only through tagRepositoryProvider, which
            // TagHeaderViewModel reads.
            return tagEditRepositoryProvider.get();
        }

        @Override
        public MaxAppOpenManager maxAppOpenManager() {
            // This accessor is the only reader of maxAppOpenManagerProvider here. The first call
            // creates the manager with the Context and Analytics.
            return maxAppOpenManagerProvider.get();
        }

        @Override
        public CommentDataSourceRepository get() {
            // An interface method named get() that hands out the cached
            // CommentDataSourceRepository, the same one that DetailViewModel and
            // ReportedCommentViewModel receive.
            return commentDataSourceRepositoryProvider.get();
        }

        @Override
        public SlicesRepository slicesRepository() {
            // The only reader of slicesRepositoryProvider in this class. SlicesRepository wraps
            // ItemService alone.
            return slicesRepositoryProvider.get();
        }

        @Override
        public InterstitialIntervalManager interstitialIntervalManager() {
            // The only reader of interstitialIntervalManagerProvider here.
            return interstitialIntervalManagerProvider.get();
        }

        @Override
        public RatingRepository ratingRepository() {
            // ratingRepository() and getRatingRepository() are the only readers of this provider
            // here. Both return one cached RatingRepository built from UserService.
            return ratingRepositoryProvider.get();
        }

        @Override
        public void injectApplication(Application application) {
            // Sets the Application's Analytics field; see injectApplication2.
            injectApplication2(application);
        }

        @Override
        public PushService pushService() {
            // The first call builds PushService and its dependencies; PreferenceFragment receives
            // this same instance.
            return pushServiceProvider.get();
        }

        @Override
        public Mediation mediation() {
            // Returns the same cached Mediation as getComponent().
            return mediationProvider.get();
        }

        @Override
        public Mediation getComponent() {
            // Returns Mediation, the same cached instance that mediation() gives.
            return mediationProvider.get();
        }

        @Override
        public MainInitializer mainInitializer() {
            // MainInitializer needs only application(), yet almost every activity, fragment and
            // dialog injection requests it.
            return mainInitializerProvider.get();
        }

        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            return ImmutableSet.of();
        }

        @Override
        public DetailRepository detailRepository() {
            return detailRepositoryProvider.get();
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // Each retained component built here shares this singleton component.
            return new ActivityRetainedCBuilder(singletonCImpl);
        }

        @Override
        public IntroUtil introUtil() {
            // Builds a new IntroUtil on each call from the cached DialogStack, the cached
            // NotificationPermissionUtil and a freshly obtained Application.
            return new IntroUtil(dialogStackProvider.get(), notificationPermissionUtilProvider.get(), application());
        }

        @Override
        public UserPrivateRepository userPrivateRepository() {
            return userPrivateRepositoryProvider.get();
        }

        /**
         * getUserUtil, getAnalytics and getRatingRepository repeat userUtil(), analytics() and
         * ratingRepository() for another interface. Each pair returns one cached object.
         */
        @Override
        public UserUtil getUserUtil() {
            return userUtilProvider.get();
        }

        @Override
        public Analytics getAnalytics() {
            return analyticsProvider.get();
        }

        @Override
        public RatingRepository getRatingRepository() {
            return ratingRepositoryProvider.get();
        }

        private Application injectApplication2(Application instance) {
            // Analytics is created here if nothing has asked for it yet.
            ApplicationAnalyticsInjector.injectAnalytics(instance, analyticsProvider.get());
            return instance;
        }

        /**
         * Builds every singleton binding by id. Each case reads other bindings through their
         * providers, so dependencies are created on demand and then cached. It also calls unscoped
         * helpers such as stateDAO() or application() afresh for each construction.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {

            private final SingletonCImpl singletonImpl;

            private final int id;

            @SuppressWarnings("unchecked")
            SwitchingProvider(SingletonCImpl singletonImpl, int id) {
                this.singletonImpl = singletonImpl;
                this.id = id;
            }

            @Override
            @SuppressWarnings("unchecked")
            public T get() {
                switch (id) {
                    case 0:
                    // Analytics gets the raw Context and the cached AppEventsLogger.
                    return (T) AppModule_ProvideAnalytics$app_quotesLiveReleaseFactory.provideAnalytics(singletonImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule), singletonImpl.appEventsLoggerProvider.get());
                    case 1:
                    // The logger is built from application(), not from the raw context used by id
                    // 0.
                    return (T) AppModule_ProvidesAppEventsLoggerFactory.providesAppEventsLogger(singletonImpl.appModule, singletonImpl.application());
                    case 2:
                    // Needs only MediationModule.
                    return (T) MediationModule_ProvidesInterstitialIntervalManagerFactory.providesInterstitialIntervalManager(singletonImpl.mediationModule);
                    case 3:
                    // MaxAppOpenManager takes the raw Context and the cached Analytics.
                    return (T) MediationModule_ProvidesMaxAppOpenManagerFactory.providesMaxAppOpenManager(singletonImpl.mediationModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule), singletonImpl.analyticsProvider.get());
                    case 4:
                    // Mediation combines application(), the shared UmpUtil and the same
                    // AppEventsLogger that Analytics holds.
                    return (T) NetworkModule_ProvidesMediationFactory.provideMediation(singletonImpl.networkModule, singletonImpl.application(), singletonImpl.umpUtilProvider.get(), singletonImpl.appEventsLoggerProvider.get());
                    case 5:
                    return (T) NetworkModule_ProvideUmpUtilFactory.provideUmpUtil(singletonImpl.networkModule);
                    case 6:
                    // Comment data comes from ItemService and AdminService plus a StateDAO
                    // obtained for this construction.
                    return (T) NetworkModule_ProvidesCommentRepositoryFactory.provideCommentRepository(singletonImpl.networkModule, singletonImpl.itemServiceProvider.get(), singletonImpl.adminServiceProvider.get(), singletonImpl.stateDAO());
                    case 7:
                    // Asking for ItemService first builds Retrofit (id 8) if it does not exist
                    // yet.
                    return (T) NetworkModule_ProvideItemService$app_quotesLiveReleaseFactory.provideItemService(singletonImpl.networkModule, singletonImpl.retrofitProvider.get());
                    case 8:
                    // Retrofit waits on the OkHttpClient (9) and the ApiConstantProvider (12).
                    return (T) NetworkModule_ProvideRetrofit$app_quotesLiveReleaseFactory.provideRetrofit(singletonImpl.networkModule, singletonImpl.okHttpClientProvider.get(), singletonImpl.bindApiConstantsProvider.get());
                    case 9:
                    // Example of a first request: ItemService (7) asks for Retrofit (8), whose
                    // arguments evaluate OkHttpClient (9) first. Id 9 builds the authorization
                    // interceptor (10, which creates AuthTokenKeeper 11 and ApiConstantProvider
                    // 12), then the base-URL (13) and error (14) interceptors. Back in 8,
                    // ApiConstantProvider is already cached and is reused.
                    return (T) NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonImpl.networkModule, singletonImpl.provideAuthorizationInterceptorProvider.get(), singletonImpl.provideBaseUrlInterceptProvider.get(), singletonImpl.provideErrorInterceptProvider.get());
                    case 10:
                    // The authorization interceptor holds the same AuthTokenKeeper that UserUtil
                    // (id 17) receives.
                    return (T) NetworkModule_ProvideAuthorizationInterceptorFactory.provideAuthorizationInterceptor(singletonImpl.networkModule, singletonImpl.application(), singletonImpl.provideAuthTokenKeeperProvider.get(), singletonImpl.bindApiConstantsProvider.get());
                    case 11:
                    // AuthTokenKeeper needs only AppModule.
                    return (T) AppModule_ProvidesAuthTokenKeeperFactory.providesAuthTokenKeeper(singletonImpl.appModule);
                    case 12:
                    return (T) NetworkModule_BindApiConstantsProviderFactory.bindApiConstantsProvider(singletonImpl.networkModule, singletonImpl.application());
                    case 13:
                    // The base-URL and error interceptors each take application() only.
                    return (T) NetworkModule_ProvideBaseUrlInterceptFactory.provideBaseUrlIntercept(singletonImpl.networkModule, singletonImpl.application());
                    case 14:
                    return (T) NetworkModule_ProvideErrorInterceptFactory.provideErrorIntercept(singletonImpl.networkModule, singletonImpl.application());
                    case 15:
                    // AdminService reuses the shared Retrofit. The comment, tag-edit, app-rating,
                    // base and data-source repositories request it.
                    return (T) NetworkModule_ProvideAdminService$app_quotesLiveReleaseFactory.provideAdminService(singletonImpl.networkModule, singletonImpl.retrofitProvider.get());
                    case 16:
                    // LocalDatabase is built from the raw Context by the factory named
                    // providesLikeDatabase.
                    return (T) DatabaseModule_ProvidesLikeDatabaseFactory.providesLikeDatabase(singletonImpl.databaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule));
                    case 17:
                    // UserUtil receives an applicationScope() result of its own plus the cached
                    // UserPrivateRepository, UserService, Analytics and AuthTokenKeeper.
                    return (T) AppModule_ProvideUserUtil$app_quotesLiveReleaseFactory.provideUserUtil(singletonImpl.appModule, singletonImpl.applicationScope(), singletonImpl.userPrivateRepositoryProvider.get(), singletonImpl.userServiceProvider.get(), singletonImpl.analyticsProvider.get(), singletonImpl.provideAuthTokenKeeperProvider.get());
                    case 18:
                    // The only binding here that takes both databases directly rather than through
                    // DAOs.
                    return (T) NetworkModule_ProvideUserPrivateRepositoryFactory.provideUserPrivateRepository(singletonImpl.networkModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule), singletonImpl.userServiceProvider.get(), singletonImpl.analyticsProvider.get(), singletonImpl.localDatabaseProvider.get(), singletonImpl.networkCacheDatabaseProvider.get());
                    case 19:
                    return (T) NetworkModule_ProvideUserService$app_quotesLiveReleaseFactory.provideUserService(singletonImpl.networkModule, singletonImpl.retrofitProvider.get());
                    case 20:
                    // NetworkCacheDatabase is built by the factory named providesCategoryDatabase.
                    return (T) DatabaseModule_ProvidesCategoryDatabaseFactory.providesCategoryDatabase(singletonImpl.databaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule));
                    case 21:
                    return (T) NetworkModule_ProvidesSlicesRepositoryFactory.provideSlicesRepository(singletonImpl.networkModule, singletonImpl.itemServiceProvider.get());
                    case 22:
                    // PushService takes the Context, Analytics, an IgnoreUserDAO,
                    // DialogRepository, UserPrivateRepository and MainInitializer, so its first
                    // creation can pull in the network stack and both databases.
                    return (T) AppModule_ProvidePushService$app_quotesLiveReleaseFactory.providePushService(singletonImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule), singletonImpl.analyticsProvider.get(), singletonImpl.ignoreUserDAO(), singletonImpl.dialogRepositoryProvider.get(), singletonImpl.userPrivateRepositoryProvider.get(), singletonImpl.mainInitializerProvider.get());
                    case 23:
                    // DialogRepository reads the LocalDatabase through dialogDAO().
                    return (T) NetworkModule_ProvidesDialogRepositoryFactory.provideDialogRepository(singletonImpl.networkModule, singletonImpl.dialogDAO());
                    case 24:
                    // MainInitializer needs only application(). DialogStack, PushService and every
                    // BaseFragment share it.
                    return (T) AppModule_ProvidesMainInitializerFactory.providesMainInitializer(singletonImpl.appModule, singletonImpl.application());
                    case 25:
                    // DetailRepository takes three Retrofit services and four LocalDatabase DAOs;
                    // each DAO is fetched for this construction only.
                    return (T) NetworkModule_ProvidesDetailRepositoryFactory.provideDetailRepository(singletonImpl.networkModule, singletonImpl.userServiceProvider.get(), singletonImpl.itemServiceProvider.get(), singletonImpl.reportServiceProvider.get(), singletonImpl.stateDAO(), singletonImpl.ignoreUserDAO(), singletonImpl.shareHistoryDAO(), singletonImpl.logDAO());
                    case 26:
                    return (T) NetworkModule_ProvideReportService$app_quotesLiveReleaseFactory.provideReportService(singletonImpl.networkModule, singletonImpl.retrofitProvider.get());
                    case 27:
                    // Tag editing combines four services with the category and tag DAOs from
                    // NetworkCacheDatabase, plus Analytics.
                    return (T) NetworkModule_ProvidesTagEditRepositoryFactory.provideTagEditRepository(singletonImpl.networkModule, singletonImpl.adminServiceProvider.get(), singletonImpl.categoryServiceProvider.get(), singletonImpl.itemServiceProvider.get(), singletonImpl.tagServiceProvider.get(), singletonImpl.categoryDAO(), singletonImpl.tagDAO(), singletonImpl.analyticsProvider.get());
                    case 28:
                    return (T) NetworkModule_ProvideCategoryService$app_quotesLiveReleaseFactory.provideCategoryService(singletonImpl.networkModule, singletonImpl.retrofitProvider.get());
                    case 29:
                    return (T) NetworkModule_ProvideTagService$app_quotesLiveReleaseFactory.provideTagService(singletonImpl.networkModule, singletonImpl.retrofitProvider.get());
                    case 30:
                    // DialogStack depends on MainInitializer and AsyncInitializer, so the first
                    // dialogStack() call builds the AsyncInitializer graph as well.
                    return (T) AppModule_ProvidesDialogStackFactory.providesDialogStack(singletonImpl.appModule, singletonImpl.mainInitializerProvider.get(), singletonImpl.asyncInitializerProvider.get(), singletonImpl.applicationScope());
                    case 31:
                    // AsyncInitializer is produced by AppModule's providesLaunchControl factory.
                    // Its arguments pull in FirebaseUtil (32), UserUtil (17), Mediation (4),
                    // ConfigRepository (33) and Analytics, plus a StateDAO and an IgnoreUserDAO.
                    return (T) AppModule_ProvidesLaunchControlFactory.providesLaunchControl(singletonImpl.appModule, singletonImpl.application(), singletonImpl.stateDAO(), singletonImpl.ignoreUserDAO(), singletonImpl.firebaseUtilProvider.get(), singletonImpl.userUtilProvider.get(), singletonImpl.mediationProvider.get(), singletonImpl.analyticsProvider.get(), singletonImpl.configRepositoryProvider.get());
                    case 32:
                    // FirebaseUtil needs only Analytics.
                    return (T) AppModule_ProvideFirebaseUtil$app_quotesLiveReleaseFactory.provideFirebaseUtil(singletonImpl.appModule, singletonImpl.analyticsProvider.get());
                    case 33:
                    return (T) NetworkModule_ProvidesConfigRepositoryFactory.provideConfigRepository(singletonImpl.networkModule, DoubleCheck.lazy(singletonImpl.configServiceProvider));
                    case 34:
                    return (T) NetworkModule_ProvideAmazonService$app_quotesLiveReleaseFactory.provideAmazonService(singletonImpl.networkModule);
                    case 35:
                    // NotificationPermissionUtil is built from application() and Analytics.
                    // HomeActivity, IntroUtil and every BaseViewModel share it.
                    return (T) AppModule_ProvideNotificationPermissionUtilFactory.provideNotificationPermissionUtil(singletonImpl.appModule, singletonImpl.application(), singletonImpl.analyticsProvider.get());
                    case 36:
                    return (T) NetworkModule_ProvidesRatingRepositoryFactory.provideRatingRepository(singletonImpl.networkModule, singletonImpl.userServiceProvider.get());
                    case 37:
                    // Built from a StateDAO alone.
                    return (T) NetworkModule_ProvideAppIndexingRepositoryFactory.provideAppIndexingRepository(singletonImpl.networkModule, singletonImpl.stateDAO());
                    case 38:
                    // Wraps AdminService; WeldaDorViewModel is its only consumer in this class.
                    return (T) NetworkModule_ProvidesAppRatingDataSourceRepositoryFactory.provideAppRatingDataSourceRepository(singletonImpl.networkModule, singletonImpl.adminServiceProvider.get());
                    case 39:
                    // BaseRepository pairs AdminService with UserService. Each ViewModel's
                    // BaseViewModel field receives this one instance.
                    return (T) NetworkModule_ProvidesBaseRepositoryFactory.provideBaseRepository(singletonImpl.networkModule, singletonImpl.adminServiceProvider.get(), singletonImpl.userServiceProvider.get());
                    case 40:
                    // XAdRepository reads the ad DAO from NetworkCacheDatabase.
                    return (T) NetworkModule_ProvidesXAdsRepositoryFactory.provideXAdsRepository(singletonImpl.networkModule, singletonImpl.xAdDao());
                    case 41:
                    // DataSourceRepository takes three services, ShopService, three DAOs from both
                    // databases, and Analytics. DetailViewModel and most card ViewModels share the
                    // result.
                    return (T) NetworkModule_ProvidesDataSourceRepositoryFactory.provideDataSourceRepository(singletonImpl.networkModule, singletonImpl.userServiceProvider.get(), singletonImpl.itemServiceProvider.get(), singletonImpl.adminServiceProvider.get(), singletonImpl.stateDAO(), singletonImpl.shopDAO(), singletonImpl.newItemsDAO(), singletonImpl.shopServiceProvider.get(), singletonImpl.analyticsProvider.get());
                    case 42:
                    // ShopService is created on demand when DataSourceRepository is first built.
                    return (T) NetworkModule_ProvideShopService$app_quotesLiveReleaseFactory.provideShopService(singletonImpl.networkModule, singletonImpl.retrofitProvider.get());
                    case 43:
                    // CategoryRepository serves the CardNew, CardSearch, HomeNew and TagHeader
                    // ViewModels.
                    return (T) NetworkModule_ProvidesCategoryRepositoryFactory.provideCategoryRepository(singletonImpl.networkModule, singletonImpl.categoryDAO(), singletonImpl.categoryServiceProvider.get(), singletonImpl.analyticsProvider.get());
                    case 44:
                    // SearchRepository reads its DAO from LocalDatabase.
                    return (T) NetworkModule_ProvidesSearchRepositoryFactory.provideSearchRepository(singletonImpl.networkModule, singletonImpl.searchDAO());
                    case 45:
                    // VideoCacheUtil and FileUtil below are each built from application() only.
                    return (T) AppModule_ProvidesVideoCacheUtilFactory.providesVideoCacheUtil(singletonImpl.appModule, singletonImpl.application());
                    case 46:
                    return (T) AppModule_ProvidesFileUtilFactory.providesFileUtil(singletonImpl.appModule, singletonImpl.application());
                    case 47:
                    // CandyUpdateManger calls appUpdateManager() once, when it is created, and so
                    // keeps that AppUpdateManager for as long as it lives.
                    return (T) AppModule_ProvideCandyUpdateMangerFactory.provideCandyUpdateManger(singletonImpl.appModule, singletonImpl.appUpdateManager(), singletonImpl.analyticsProvider.get());
                    case 48:
                    // Asking for HomeDiscoverRepository first creates DiscoverService (49) if
                    // needed.
                    return (T) NetworkModule_ProvidesHomeDiscoverRepositoryRepositoryFactory.provideHomeDiscoverRepository(singletonImpl.networkModule, singletonImpl.discoverServiceProvider.get(), singletonImpl.analyticsProvider.get());
                    case 49:
                    return (T) NetworkModule_ProvideDiscoverService$app_quotesLiveReleaseFactory.provideDiscoverService(singletonImpl.networkModule, singletonImpl.retrofitProvider.get());
                    case 50:
                    // HomeProfileRepository combines the private-user DAO, UserService, FileUtil
                    // and Analytics. HomeProfileViewModel and PreferenceViewModel share it.
                    return (T) NetworkModule_ProvidesHomeProfileRepositoryFactory.provideHomeProfileRepository(singletonImpl.networkModule, singletonImpl.userPrivateDAO(), singletonImpl.userServiceProvider.get(), singletonImpl.fileUtilProvider.get(), singletonImpl.analyticsProvider.get());
                    case 51:
                    // HomeRepository reads new items through ItemService and the
                    // NetworkCacheDatabase new-items DAO.
                    return (T) NetworkModule_ProvidesHomeRepositoryFactory.provideHomeRepository(singletonImpl.networkModule, singletonImpl.itemServiceProvider.get(), singletonImpl.newItemsDAO(), singletonImpl.analyticsProvider.get());
                    case 52:
                    // PublicUserRepository uses DAOs from both databases: userPublicDAO from
                    // NetworkCacheDatabase, and stateDAO and ignoreUserDAO from LocalDatabase.
                    return (T) NetworkModule_ProvidesUserPublicRepositoryFactory.provideUserPublicRepository(singletonImpl.networkModule, singletonImpl.userPublicDAO(), singletonImpl.stateDAO(), singletonImpl.userServiceProvider.get(), singletonImpl.reportServiceProvider.get(), singletonImpl.analyticsProvider.get(), singletonImpl.ignoreUserDAO());
                    case 53:
                    // TagRepository likewise mixes a LocalDatabase StateDAO with the
                    // NetworkCacheDatabase TagDAO.
                    return (T) NetworkModule_ProvidesTagRepositoryFactory.provideTagRepository(singletonImpl.networkModule, singletonImpl.stateDAO(), singletonImpl.tagDAO(), singletonImpl.tagServiceProvider.get(), singletonImpl.analyticsProvider.get());
                    case 54:
                    // UploadViewModel and UploadUtilViewModel share this UploadRepository.
                    return (T) NetworkModule_ProvidesUploadRepositoryFactory.provideUploadRepository(singletonImpl.networkModule, singletonImpl.userPrivateDAO(), singletonImpl.userServiceProvider.get(), singletonImpl.analyticsProvider.get());
                    default:
                    // Reached only if an id outside 0 to 54 were passed.
                    throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * A new one is created by every ActivityCImpl.getHiltInternalFactoryFactory() call. Both
     * setters must be called before build().
     */
    private static final class ViewModelCBuilder implements ViewModelComponentBuilder {

        private final SingletonCImpl singletonImpl;

        private final ActivityRetainedCImpl activityRetainedImpl;

        private SavedStateHandle savedStateHandle;

        private ViewModelLifecycle viewModelLifecycle;

        private ViewModelCBuilder(SingletonCImpl singletonImpl,
                ActivityRetainedCImpl activityRetainedImpl) {
            this.singletonImpl = singletonImpl;
            this.activityRetainedImpl = activityRetainedImpl;
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            // A null handle fails here. DialogViewModel and HomeActivityViewModel are the
            // ViewModels that read it.
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            // Null is rejected here with NullPointerException.
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        @Override
        public Application_HiltComponents$ViewModelC build() {
            // Each check throws IllegalStateException when its setter was skipped; the
            // SavedStateHandle check runs first.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelCImpl(singletonImpl, activityRetainedImpl, savedStateHandle, viewModelLifecycle);
        }
    }

    /**
     * Component that builds ViewModels. Its 30 providers are not wrapped in DoubleCheck, so every
     * get() constructs a new ViewModel. Keeping one instance per screen is left to the
     * ViewModelStore that asks for it.
     */
    private static final class ViewModelCImpl extends Application_HiltComponents$ViewModelC {

        private final SingletonCImpl singletonImpl;

        private final ActivityRetainedCImpl activityRetainedImpl;

        /**
         * Kept so the DialogViewModel and HomeActivityViewModel cases can pass it to their
         * constructors.
         */
        private final SavedStateHandle savedStateHandle;

        private final ViewModelCImpl viewModelCImpl = this;

        /**
         * Provider fields are indexed 0 to 29 in the same order as the map entries below. The id
         * passed in initialize, not the field name, decides what get() builds.
         */
        private Provider<WeldaDorViewModel> weldaDorViewModelProvider;

        private Provider<AdminViewModel> adminViewModelProvider;

        private Provider<BottomSheetDialogViewModel> bottomSheetDialogViewModelProvider;

        private Provider<BuyViewModel> buyViewModelProvider;

        private Provider<CardAdminViewModel> cardAdminViewModelProvider;

        private Provider<CardBookmarksViewModel> cardBookmarksViewModelProvider;

        private Provider<CardNewViewModel> cardNewViewModelProvider;

        private Provider<CardPopularViewModel> cardPopularViewModelProvider;

        private Provider<CardPublicUserContentViewModel> cardPublicUserContentViewModelProvider;

        private Provider<CardSearchViewModel> cardSearchViewModelProvider;

        private Provider<CardTagViewModel> cardTagViewModelProvider;

        private Provider<CardUploadsViewModel> cardUploadsViewModelProvider;

        private Provider<DetailViewModel> detailViewModelProvider;

        private Provider<DialogViewModel> dialogViewModelProvider;

        private Provider<HomeActivityViewModel> homeActivityViewModelProvider;

        private Provider<HomeDiscoverViewModel> homeDiscoverViewModelProvider;

        private Provider<HomeNewViewModel> homeNewViewModelProvider;

        private Provider<HomePopularViewModel> homePopularViewModelProvider;

        private Provider<HomeProfileViewModel> homeProfileViewModelProvider;

        private Provider<HomeTabsViewModel> homeTabsViewModelProvider;

        private Provider<HomeViewModel> homeViewModelProvider;

        private Provider<PreferenceViewModel> preferenceViewModelProvider;

        private Provider<PublicUserViewModel> publicUserViewModelProvider;

        private Provider<ReportedCommentViewModel> reportedCommentViewModelProvider;

        private Provider<RulesViewModel> rulesViewModelProvider;

        private Provider<SearchHistoryViewModel> searchHistoryViewModelProvider;

        private Provider<SearchViewModel> searchViewModelProvider;

        private Provider<TagHeaderViewModel> tagHeaderViewModelProvider;

        private Provider<UploadUtilViewModel> uploadUtilViewModelProvider;

        private Provider<UploadViewModel> uploadViewModelProvider;

        private ViewModelCImpl(SingletonCImpl singletonImpl,
                ActivityRetainedCImpl activityRetainedImpl, SavedStateHandle savedStateHandleParam,
                ViewModelLifecycle viewModelLifecycleParam) {
            this.singletonImpl = singletonImpl;
            this.activityRetainedImpl = activityRetainedImpl;
            this.savedStateHandle = savedStateHandleParam;

            initialize(savedStateHandleParam, viewModelLifecycleParam);

        }

        @SuppressWarnings("unchecked")
        private void initialize(final SavedStateHandle savedStateHandleParam,
                final ViewModelLifecycle viewModelLifecycleParam) {
            // These are plain SwitchingProviders without DoubleCheck, so asking the same provider
            // twice yields two distinct ViewModel instances.
            this.weldaDorViewModelProvider = new SwitchingProvider<WeldaDorViewModel>(singletonImpl, activityRetainedImpl, viewModelCImpl, 0);
            this.adminViewModelProvider = new SwitchingProvider<AdminViewModel>(singletonImpl, activityRetainedImpl, viewModelCImpl, 1);
            this.bottomSheetDialogViewModelProvider = new SwitchingProvider<BottomSheetDialogViewModel>(singletonImpl, activityRetainedImpl, viewModelCImpl, 2);
            this.buyViewModelProvider = new SwitchingProvider<BuyViewModel>(singletonImpl, activityRetainedImpl, viewModelCImpl, 3);
            this.cardAdminViewModelProvider = new SwitchingProvider<CardAdminViewModel>(singletonImpl, activityRetainedImpl, viewModelCImpl, 4);
            this.cardBookmarksViewModelProvider = new SwitchingProvider<CardBookmarksViewModel>(singletonImpl, activityRetainedImpl, viewModelCImpl, 5);
            this.cardNewViewModelProvider = new SwitchingProvider<CardNewViewModel>(singletonImpl, activityRetainedImpl, viewModelCImpl, 6);
            this.cardPopularViewModelProvider = new SwitchingProvider<CardPopularViewModel>(singletonImpl, activityRetainedImpl, viewModelCImpl, 7);
            this.cardPublicUserContentViewModelProvider = new SwitchingProvider<CardPublicUserContentViewModel>(singletonImpl, activityRetainedImpl, viewModelCImpl, 8);
            this.cardSearchViewModelProvider = new SwitchingProvider<CardSearchViewModel>(singletonImpl, activityRetainedImpl, viewModelCImpl, 9);
            this.cardTagViewModelProvider = new SwitchingProvider<CardTagViewModel>(singletonImpl, activityRetainedImpl, viewModelCImpl, 10);
            this.cardUploadsViewModelProvider = new SwitchingProvider<CardUploadsViewModel>(singletonImpl, activityRetainedImpl, viewModelCImpl, 11);
            this.detailViewModelProvider = new SwitchingProvider<DetailViewModel>(singletonImpl, activityRetainedImpl, viewModelCImpl, 12);
            this.dialogViewModelProvider = new SwitchingProvider<DialogViewModel>(singletonImpl, activityRetainedImpl, viewModelCImpl, 13);
            this.homeActivityViewModelProvider = new SwitchingProvider<HomeActivityViewModel>(singletonImpl, activityRetainedImpl, viewModelCImpl, 14);
            this.homeDiscoverViewModelProvider = new SwitchingProvider<HomeDiscoverViewModel>(singletonImpl, activityRetainedImpl, viewModelCImpl, 15);
            this.homeNewViewModelProvider = new SwitchingProvider<HomeNewViewModel>(singletonImpl, activityRetainedImpl, viewModelCImpl, 16);
            this.homePopularViewModelProvider = new SwitchingProvider<HomePopularViewModel>(singletonImpl, activityRetainedImpl, viewModelCImpl, 17);
            this.homeProfileViewModelProvider = new SwitchingProvider<HomeProfileViewModel>(singletonImpl, activityRetainedImpl, viewModelCImpl, 18);
            this.homeTabsViewModelProvider = new SwitchingProvider<HomeTabsViewModel>(singletonImpl, activityRetainedImpl, viewModelCImpl, 19);
            this.homeViewModelProvider = new SwitchingProvider<HomeViewModel>(singletonImpl, activityRetainedImpl, viewModelCImpl, 20);
            this.preferenceViewModelProvider = new SwitchingProvider<PreferenceViewModel>(singletonImpl, activityRetainedImpl, viewModelCImpl, 21);
            this.publicUserViewModelProvider = new SwitchingProvider<PublicUserViewModel>(singletonImpl, activityRetainedImpl, viewModelCImpl, 22);
            this.reportedCommentViewModelProvider = new SwitchingProvider<ReportedCommentViewModel>(singletonImpl, activityRetainedImpl, viewModelCImpl, 23);
            this.rulesViewModelProvider = new SwitchingProvider<RulesViewModel>(singletonImpl, activityRetainedImpl, viewModelCImpl, 24);
            this.searchHistoryViewModelProvider = new SwitchingProvider<SearchHistoryViewModel>(singletonImpl, activityRetainedImpl, viewModelCImpl, 25);
            this.searchViewModelProvider = new SwitchingProvider<SearchViewModel>(singletonImpl, activityRetainedImpl, viewModelCImpl, 26);
            this.tagHeaderViewModelProvider = new SwitchingProvider<TagHeaderViewModel>(singletonImpl, activityRetainedImpl, viewModelCImpl, 27);
            this.uploadUtilViewModelProvider = new SwitchingProvider<UploadUtilViewModel>(singletonImpl, activityRetainedImpl, viewModelCImpl, 28);
            this.uploadViewModelProvider = new SwitchingProvider<UploadViewModel>(singletonImpl, activityRetainedImpl, viewModelCImpl, 29);
        }

        @Override
        public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
            // Maps each fully qualified ViewModel class name to its provider. These keys and those
            // in ActivityCImpl.getViewModelKeys are looked up as the same class names, so a
            // renamed or moved ViewModel needs both updated. The raw Provider casts widen each
            // typed provider to Provider<ViewModel>.
            return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(30).put("com.ixrito.app.ui.feature.admin.rating.WeldaDorViewModel", ((Provider) weldaDorViewModelProvider)).put("com.ixrito.app.ui.feature.admin.AdminViewModel", ((Provider) adminViewModelProvider)).put("com.ixrito.app.ui.feature.bottomsheetdialog.BottomSheetDialogViewModel", ((Provider) bottomSheetDialogViewModelProvider)).put("com.ixrito.app.ui.feature.buy.BuyViewModel", ((Provider) buyViewModelProvider)).put("com.ixrito.app.ui.feature.admin.CardAdminViewModel", ((Provider) cardAdminViewModelProvider)).put("com.ixrito.app.ui.feature.home.profile.bookmarks.CardBookmarksViewModel", ((Provider) cardBookmarksViewModelProvider)).put("com.ixrito.app.ui.feature.home.homenew.CardNewViewModel", ((Provider) cardNewViewModelProvider)).put("com.ixrito.app.ui.feature.home.popular.CardPopularViewModel", ((Provider) cardPopularViewModelProvider)).put("com.ixrito.app.ui.feature.publicuser.CardPublicUserContentViewModel", ((Provider) cardPublicUserContentViewModelProvider)).put("com.ixrito.app.ui.feature.search.cardsearch.CardSearchViewModel", ((Provider) cardSearchViewModelProvider)).put("com.ixrito.app.ui.feature.tag.card.CardTagViewModel", ((Provider) cardTagViewModelProvider)).put("com.ixrito.app.ui.feature.home.profile.uploads.CardUploadsViewModel", ((Provider) cardUploadsViewModelProvider)).put("com.ixrito.app.ui.feature.detail.DetailViewModel", ((Provider) detailViewModelProvider)).put("com.ixrito.app.ui.feature.dialog.DialogViewModel", ((Provider) dialogViewModelProvider)).put("com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel", ((Provider) homeActivityViewModelProvider)).put("com.ixrito.app.ui.feature.home.discover.HomeDiscoverViewModel", ((Provider) homeDiscoverViewModelProvider)).put("com.ixrito.app.ui.feature.home.homenew.HomeNewViewModel", ((Provider) homeNewViewModelProvider)).put("com.ixrito.app.ui.feature.home.popular.HomePopularViewModel", ((Provider) homePopularViewModelProvider)).put("com.ixrito.app.ui.feature.home.profile.HomeProfileViewModel", ((Provider) homeProfileViewModelProvider)).put("com.ixrito.common.tabsfragment.HomeTabsViewModel", ((Provider) homeTabsViewModelProvider)).put("com.ixrito.app.ui.feature.home.HomeViewModel", ((Provider) homeViewModelProvider)).put("com.ixrito.app.ui.feature.preferences.PreferenceViewModel", ((Provider) preferenceViewModelProvider)).put("com.ixrito.app.ui.feature.publicuser.PublicUserViewModel", ((Provider) publicUserViewModelProvider)).put("com.ixrito.app.ui.feature.admin.comment.ReportedCommentViewModel", ((Provider) reportedCommentViewModelProvider)).put("com.ixrito.app.ui.feature.rules.RulesViewModel", ((Provider) rulesViewModelProvider)).put("com.ixrito.app.ui.feature.searchhistory.SearchHistoryViewModel", ((Provider) searchHistoryViewModelProvider)).put("com.ixrito.app.ui.feature.search.SearchViewModel", ((Provider) searchViewModelProvider)).put("com.ixrito.app.ui.feature.tag.details.TagHeaderViewModel", ((Provider) tagHeaderViewModelProvider)).put("com.ixrito.app.ui.feature.upload.uploadutil.UploadUtilViewModel", ((Provider) uploadUtilViewModelProvider)).put("com.ixrito.app.ui.feature.upload.UploadViewModel", ((Provider) uploadViewModelProvider)).build());
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            // No ViewModel here uses assisted injection, so the assisted map is empty.
            return ImmutableMap.of();
        }

        /**
         * Each injectXxxViewModel method sets the four BaseViewModel fields after construction,
         * all from singleton providers: BaseRepository, UserPrivateRepository, XAdRepository and
         * NotificationPermissionUtil. Because they are set after the constructor returns, a
         * ViewModel constructor that read these fields would find them unset.
         */
        private WeldaDorViewModel injectWeldaDorViewModel(WeldaDorViewModel instance) {
            BaseViewModel_MembersInjector.injectBaseRepository(instance, singletonImpl.baseRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectUserPrivateRepository(instance, singletonImpl.userPrivateRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectXAdRepository(instance, singletonImpl.xAdRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectNotificationPermissionUtil(instance, singletonImpl.notificationPermissionUtilProvider.get());
            return instance;
        }

        private AdminViewModel injectAdminViewModel(AdminViewModel instance) {
            BaseViewModel_MembersInjector.injectBaseRepository(instance, singletonImpl.baseRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectUserPrivateRepository(instance, singletonImpl.userPrivateRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectXAdRepository(instance, singletonImpl.xAdRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectNotificationPermissionUtil(instance, singletonImpl.notificationPermissionUtilProvider.get());
            return instance;
        }

        private BottomSheetDialogViewModel injectBottomSheetDialogViewModel(
                BottomSheetDialogViewModel instance) {
            BaseViewModel_MembersInjector.injectBaseRepository(instance, singletonImpl.baseRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectUserPrivateRepository(instance, singletonImpl.userPrivateRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectXAdRepository(instance, singletonImpl.xAdRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectNotificationPermissionUtil(instance, singletonImpl.notificationPermissionUtilProvider.get());
            return instance;
        }

        private BuyViewModel injectBuyViewModel(BuyViewModel instance) {
            BaseViewModel_MembersInjector.injectBaseRepository(instance, singletonImpl.baseRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectUserPrivateRepository(instance, singletonImpl.userPrivateRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectXAdRepository(instance, singletonImpl.xAdRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectNotificationPermissionUtil(instance, singletonImpl.notificationPermissionUtilProvider.get());
            return instance;
        }

        private CardAdminViewModel injectCardAdminViewModel(CardAdminViewModel instance) {
            BaseViewModel_MembersInjector.injectBaseRepository(instance, singletonImpl.baseRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectUserPrivateRepository(instance, singletonImpl.userPrivateRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectXAdRepository(instance, singletonImpl.xAdRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectNotificationPermissionUtil(instance, singletonImpl.notificationPermissionUtilProvider.get());
            return instance;
        }

        private CardBookmarksViewModel injectCardBookmarksViewModel(CardBookmarksViewModel instance) {
            BaseViewModel_MembersInjector.injectBaseRepository(instance, singletonImpl.baseRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectUserPrivateRepository(instance, singletonImpl.userPrivateRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectXAdRepository(instance, singletonImpl.xAdRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectNotificationPermissionUtil(instance, singletonImpl.notificationPermissionUtilProvider.get());
            return instance;
        }

        private CardNewViewModel injectCardNewViewModel(CardNewViewModel instance) {
            BaseViewModel_MembersInjector.injectBaseRepository(instance, singletonImpl.baseRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectUserPrivateRepository(instance, singletonImpl.userPrivateRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectXAdRepository(instance, singletonImpl.xAdRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectNotificationPermissionUtil(instance, singletonImpl.notificationPermissionUtilProvider.get());
            return instance;
        }

        private CardPopularViewModel injectCardPopularViewModel(CardPopularViewModel instance) {
            BaseViewModel_MembersInjector.injectBaseRepository(instance, singletonImpl.baseRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectUserPrivateRepository(instance, singletonImpl.userPrivateRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectXAdRepository(instance, singletonImpl.xAdRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectNotificationPermissionUtil(instance, singletonImpl.notificationPermissionUtilProvider.get());
            return instance;
        }

        private CardPublicUserContentViewModel injectCardPublicUserContentViewModel(
                CardPublicUserContentViewModel instance) {
            BaseViewModel_MembersInjector.injectBaseRepository(instance, singletonImpl.baseRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectUserPrivateRepository(instance, singletonImpl.userPrivateRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectXAdRepository(instance, singletonImpl.xAdRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectNotificationPermissionUtil(instance, singletonImpl.notificationPermissionUtilProvider.get());
            return instance;
        }

        private CardSearchViewModel injectCardSearchViewModel(CardSearchViewModel instance) {
            BaseViewModel_MembersInjector.injectBaseRepository(instance, singletonImpl.baseRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectUserPrivateRepository(instance, singletonImpl.userPrivateRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectXAdRepository(instance, singletonImpl.xAdRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectNotificationPermissionUtil(instance, singletonImpl.notificationPermissionUtilProvider.get());
            return instance;
        }

        private CardTagViewModel injectCardTagViewModel(CardTagViewModel instance) {
            BaseViewModel_MembersInjector.injectBaseRepository(instance, singletonImpl.baseRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectUserPrivateRepository(instance, singletonImpl.userPrivateRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectXAdRepository(instance, singletonImpl.xAdRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectNotificationPermissionUtil(instance, singletonImpl.notificationPermissionUtilProvider.get());
            return instance;
        }

        private CardUploadsViewModel injectCardUploadsViewModel(CardUploadsViewModel instance) {
            BaseViewModel_MembersInjector.injectBaseRepository(instance, singletonImpl.baseRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectUserPrivateRepository(instance, singletonImpl.userPrivateRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectXAdRepository(instance, singletonImpl.xAdRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectNotificationPermissionUtil(instance, singletonImpl.notificationPermissionUtilProvider.get());
            return instance;
        }

        /**
         * Sets the same four fields. DetailViewModel's own inputs, such as Mediation and its
         * repositories, were already passed to its constructor in SwitchingProvider case 12.
         */
        private DetailViewModel injectDetailViewModel(DetailViewModel instance) {
            BaseViewModel_MembersInjector.injectBaseRepository(instance, singletonImpl.baseRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectUserPrivateRepository(instance, singletonImpl.userPrivateRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectXAdRepository(instance, singletonImpl.xAdRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectNotificationPermissionUtil(instance, singletonImpl.notificationPermissionUtilProvider.get());
            return instance;
        }

        private DialogViewModel injectDialogViewModel(DialogViewModel instance) {
            BaseViewModel_MembersInjector.injectBaseRepository(instance, singletonImpl.baseRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectUserPrivateRepository(instance, singletonImpl.userPrivateRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectXAdRepository(instance, singletonImpl.xAdRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectNotificationPermissionUtil(instance, singletonImpl.notificationPermissionUtilProvider.get());
            return instance;
        }

        private HomeActivityViewModel injectHomeActivityViewModel(HomeActivityViewModel instance) {
            BaseViewModel_MembersInjector.injectBaseRepository(instance, singletonImpl.baseRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectUserPrivateRepository(instance, singletonImpl.userPrivateRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectXAdRepository(instance, singletonImpl.xAdRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectNotificationPermissionUtil(instance, singletonImpl.notificationPermissionUtilProvider.get());
            return instance;
        }

        private HomeDiscoverViewModel injectHomeDiscoverViewModel(HomeDiscoverViewModel instance) {
            BaseViewModel_MembersInjector.injectBaseRepository(instance, singletonImpl.baseRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectUserPrivateRepository(instance, singletonImpl.userPrivateRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectXAdRepository(instance, singletonImpl.xAdRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectNotificationPermissionUtil(instance, singletonImpl.notificationPermissionUtilProvider.get());
            return instance;
        }

        private HomeNewViewModel injectHomeNewViewModel(HomeNewViewModel instance) {
            BaseViewModel_MembersInjector.injectBaseRepository(instance, singletonImpl.baseRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectUserPrivateRepository(instance, singletonImpl.userPrivateRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectXAdRepository(instance, singletonImpl.xAdRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectNotificationPermissionUtil(instance, singletonImpl.notificationPermissionUtilProvider.get());
            return instance;
        }

        private HomePopularViewModel injectHomePopularViewModel(HomePopularViewModel instance) {
            BaseViewModel_MembersInjector.injectBaseRepository(instance, singletonImpl.baseRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectUserPrivateRepository(instance, singletonImpl.userPrivateRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectXAdRepository(instance, singletonImpl.xAdRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectNotificationPermissionUtil(instance, singletonImpl.notificationPermissionUtilProvider.get());
            return instance;
        }

        private HomeProfileViewModel injectHomeProfileViewModel(HomeProfileViewModel instance) {
            BaseViewModel_MembersInjector.injectBaseRepository(instance, singletonImpl.baseRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectUserPrivateRepository(instance, singletonImpl.userPrivateRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectXAdRepository(instance, singletonImpl.xAdRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectNotificationPermissionUtil(instance, singletonImpl.notificationPermissionUtilProvider.get());
            return instance;
        }

        private HomeTabsViewModel injectHomeTabsViewModel(HomeTabsViewModel instance) {
            BaseViewModel_MembersInjector.injectBaseRepository(instance, singletonImpl.baseRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectUserPrivateRepository(instance, singletonImpl.userPrivateRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectXAdRepository(instance, singletonImpl.xAdRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectNotificationPermissionUtil(instance, singletonImpl.notificationPermissionUtilProvider.get());
            return instance;
        }

        private HomeViewModel injectHomeViewModel(HomeViewModel instance) {
            BaseViewModel_MembersInjector.injectBaseRepository(instance, singletonImpl.baseRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectUserPrivateRepository(instance, singletonImpl.userPrivateRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectXAdRepository(instance, singletonImpl.xAdRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectNotificationPermissionUtil(instance, singletonImpl.notificationPermissionUtilProvider.get());
            return instance;
        }

        private PreferenceViewModel injectPreferenceViewModel(PreferenceViewModel instance) {
            BaseViewModel_MembersInjector.injectBaseRepository(instance, singletonImpl.baseRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectUserPrivateRepository(instance, singletonImpl.userPrivateRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectXAdRepository(instance, singletonImpl.xAdRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectNotificationPermissionUtil(instance, singletonImpl.notificationPermissionUtilProvider.get());
            return instance;
        }

        private PublicUserViewModel injectPublicUserViewModel(PublicUserViewModel instance) {
            BaseViewModel_MembersInjector.injectBaseRepository(instance, singletonImpl.baseRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectUserPrivateRepository(instance, singletonImpl.userPrivateRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectXAdRepository(instance, singletonImpl.xAdRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectNotificationPermissionUtil(instance, singletonImpl.notificationPermissionUtilProvider.get());
            return instance;
        }

        private ReportedCommentViewModel injectReportedCommentViewModel(
                ReportedCommentViewModel instance) {
            BaseViewModel_MembersInjector.injectBaseRepository(instance, singletonImpl.baseRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectUserPrivateRepository(instance, singletonImpl.userPrivateRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectXAdRepository(instance, singletonImpl.xAdRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectNotificationPermissionUtil(instance, singletonImpl.notificationPermissionUtilProvider.get());
            return instance;
        }

        private RulesViewModel injectRulesViewModel(RulesViewModel instance) {
            BaseViewModel_MembersInjector.injectBaseRepository(instance, singletonImpl.baseRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectUserPrivateRepository(instance, singletonImpl.userPrivateRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectXAdRepository(instance, singletonImpl.xAdRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectNotificationPermissionUtil(instance, singletonImpl.notificationPermissionUtilProvider.get());
            return instance;
        }

        private SearchHistoryViewModel injectSearchHistoryViewModel(SearchHistoryViewModel instance) {
            BaseViewModel_MembersInjector.injectBaseRepository(instance, singletonImpl.baseRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectUserPrivateRepository(instance, singletonImpl.userPrivateRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectXAdRepository(instance, singletonImpl.xAdRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectNotificationPermissionUtil(instance, singletonImpl.notificationPermissionUtilProvider.get());
            return instance;
        }

        private SearchViewModel injectSearchViewModel(SearchViewModel instance) {
            BaseViewModel_MembersInjector.injectBaseRepository(instance, singletonImpl.baseRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectUserPrivateRepository(instance, singletonImpl.userPrivateRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectXAdRepository(instance, singletonImpl.xAdRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectNotificationPermissionUtil(instance, singletonImpl.notificationPermissionUtilProvider.get());
            return instance;
        }

        private TagHeaderViewModel injectTagHeaderViewModel(TagHeaderViewModel instance) {
            BaseViewModel_MembersInjector.injectBaseRepository(instance, singletonImpl.baseRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectUserPrivateRepository(instance, singletonImpl.userPrivateRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectXAdRepository(instance, singletonImpl.xAdRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectNotificationPermissionUtil(instance, singletonImpl.notificationPermissionUtilProvider.get());
            return instance;
        }

        /**
         * No matching method exists for UploadUtilViewModel; case 28 builds that one directly.
         */
        private UploadViewModel injectUploadViewModel(UploadViewModel instance) {
            BaseViewModel_MembersInjector.injectBaseRepository(instance, singletonImpl.baseRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectUserPrivateRepository(instance, singletonImpl.userPrivateRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectXAdRepository(instance, singletonImpl.xAdRepositoryProvider.get());
            BaseViewModel_MembersInjector.injectNotificationPermissionUtil(instance, singletonImpl.notificationPermissionUtilProvider.get());
            return instance;
        }

        /**
         * Builds ViewModels by id. Each case calls the ViewModel's factory with its constructor
         * inputs and then passes the result through the matching inject method, except id 28.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {

            private final SingletonCImpl singletonImpl;

            private final ActivityRetainedCImpl activityRetainedImpl;

            private final ViewModelCImpl viewModelCImpl;

            private final int id;

            @SuppressWarnings("unchecked")
            SwitchingProvider(SingletonCImpl singletonImpl,
                    ActivityRetainedCImpl activityRetainedImpl, ViewModelCImpl viewModelCImpl,
                    int id) {
                this.singletonImpl = singletonImpl;
                this.activityRetainedImpl = activityRetainedImpl;
                this.viewModelCImpl = viewModelCImpl;
                this.id = id;
            }

            @Override
            @SuppressWarnings("unchecked")
            public T get() {
                switch (id) {
                    case 0:
                    // WeldaDorViewModel uses the AppRatingDataSourceRepository, which wraps
                    // AdminService.
                    return (T) viewModelCImpl.injectWeldaDorViewModel(WeldaDorViewModel_Factory.newInstance(singletonImpl.appRatingDataSourceRepositoryProvider.get(), singletonImpl.application(), singletonImpl.analyticsProvider.get()));
                    case 1:
                    // The admin, bottom-sheet, buy, home-popular and rules ViewModels need only
                    // the Application and Analytics in their constructors.
                    return (T) viewModelCImpl.injectAdminViewModel(AdminViewModel_Factory.newInstance(singletonImpl.application(), singletonImpl.analyticsProvider.get()));
                    case 2:
                    return (T) viewModelCImpl.injectBottomSheetDialogViewModel(BottomSheetDialogViewModel_Factory.newInstance(singletonImpl.application(), singletonImpl.analyticsProvider.get()));
                    case 3:
                    return (T) viewModelCImpl.injectBuyViewModel(BuyViewModel_Factory.newInstance(singletonImpl.application(), singletonImpl.analyticsProvider.get()));
                    case 4:
                    // CardAdminViewModel takes the data-source repository first and
                    // AsyncInitializer third. The other card cases put AsyncInitializer first, and
                    // each order follows its own factory's signature.
                    return (T) viewModelCImpl.injectCardAdminViewModel(CardAdminViewModel_Factory.newInstance(singletonImpl.dataSourceRepositoryProvider.get(), singletonImpl.application(), singletonImpl.asyncInitializerProvider.get(), singletonImpl.analyticsProvider.get()));
                    case 5:
                    return (T) viewModelCImpl.injectCardBookmarksViewModel(CardBookmarksViewModel_Factory.newInstance(singletonImpl.asyncInitializerProvider.get(), singletonImpl.dataSourceRepositoryProvider.get(), singletonImpl.application(), singletonImpl.analyticsProvider.get()));
                    case 6:
                    // CardNewViewModel adds CategoryRepository to the common card inputs.
                    return (T) viewModelCImpl.injectCardNewViewModel(CardNewViewModel_Factory.newInstance(singletonImpl.asyncInitializerProvider.get(), singletonImpl.dataSourceRepositoryProvider.get(), singletonImpl.categoryRepositoryProvider.get(), singletonImpl.application(), singletonImpl.analyticsProvider.get()));
                    case 7:
                    return (T) viewModelCImpl.injectCardPopularViewModel(CardPopularViewModel_Factory.newInstance(singletonImpl.asyncInitializerProvider.get(), singletonImpl.dataSourceRepositoryProvider.get(), singletonImpl.application(), singletonImpl.analyticsProvider.get()));
                    case 8:
                    return (T) viewModelCImpl.injectCardPublicUserContentViewModel(CardPublicUserContentViewModel_Factory.newInstance(singletonImpl.asyncInitializerProvider.get(), singletonImpl.dataSourceRepositoryProvider.get(), singletonImpl.application(), singletonImpl.analyticsProvider.get()));
                    case 9:
                    // CardSearchViewModel takes the search and category repositories on top of the
                    // common card inputs.
                    return (T) viewModelCImpl.injectCardSearchViewModel(CardSearchViewModel_Factory.newInstance(singletonImpl.searchRepositoryProvider.get(), singletonImpl.asyncInitializerProvider.get(), singletonImpl.dataSourceRepositoryProvider.get(), singletonImpl.categoryRepositoryProvider.get(), singletonImpl.application(), singletonImpl.analyticsProvider.get()));
                    case 10:
                    return (T) viewModelCImpl.injectCardTagViewModel(CardTagViewModel_Factory.newInstance(singletonImpl.asyncInitializerProvider.get(), singletonImpl.dataSourceRepositoryProvider.get(), singletonImpl.application(), singletonImpl.analyticsProvider.get()));
                    case 11:
                    return (T) viewModelCImpl.injectCardUploadsViewModel(CardUploadsViewModel_Factory.newInstance(singletonImpl.asyncInitializerProvider.get(), singletonImpl.dataSourceRepositoryProvider.get(), singletonImpl.application(), singletonImpl.analyticsProvider.get()));
                    case 12:
                    // DetailViewModel has the longest constructor here, with eleven arguments.
                    // They include an applicationScope() result obtained just for it and the
                    // singleton VideoCacheUtil, FileUtil and DialogStack.
                    return (T) viewModelCImpl.injectDetailViewModel(DetailViewModel_Factory.newInstance(singletonImpl.mediationProvider.get(), singletonImpl.detailRepositoryProvider.get(), singletonImpl.commentDataSourceRepositoryProvider.get(), singletonImpl.dataSourceRepositoryProvider.get(), singletonImpl.asyncInitializerProvider.get(), singletonImpl.videoCacheUtilProvider.get(), singletonImpl.dialogStackProvider.get(), singletonImpl.applicationScope(), singletonImpl.fileUtilProvider.get(), singletonImpl.application(), singletonImpl.analyticsProvider.get()));
                    case 13:
                    // Passes the SavedStateHandle this ViewModel component was built with.
                    return (T) viewModelCImpl.injectDialogViewModel(DialogViewModel_Factory.newInstance(singletonImpl.application(), viewModelCImpl.savedStateHandle, singletonImpl.analyticsProvider.get()));
                    case 14:
                    // HomeActivityViewModel also gets the SavedStateHandle, plus CandyUpdateManger
                    // and DialogRepository.
                    return (T) viewModelCImpl.injectHomeActivityViewModel(HomeActivityViewModel_Factory.newInstance(singletonImpl.mediationProvider.get(), viewModelCImpl.savedStateHandle, singletonImpl.candyUpdateMangerProvider.get(), singletonImpl.application(), singletonImpl.analyticsProvider.get(), singletonImpl.dialogRepositoryProvider.get()));
                    case 15:
                    // HomeDiscoverViewModel adds HomeDiscoverRepository to the common card inputs.
                    return (T) viewModelCImpl.injectHomeDiscoverViewModel(HomeDiscoverViewModel_Factory.newInstance(singletonImpl.asyncInitializerProvider.get(), singletonImpl.dataSourceRepositoryProvider.get(), singletonImpl.homeDiscoverRepositoryProvider.get(), singletonImpl.application(), singletonImpl.analyticsProvider.get()));
                    case 16:
                    return (T) viewModelCImpl.injectHomeNewViewModel(HomeNewViewModel_Factory.newInstance(singletonImpl.application(), singletonImpl.analyticsProvider.get(), singletonImpl.categoryRepositoryProvider.get()));
                    case 17:
                    return (T) viewModelCImpl.injectHomePopularViewModel(HomePopularViewModel_Factory.newInstance(singletonImpl.application(), singletonImpl.analyticsProvider.get()));
                    case 18:
                    // HomeProfileViewModel receives the shared UserUtil.
                    return (T) viewModelCImpl.injectHomeProfileViewModel(HomeProfileViewModel_Factory.newInstance(singletonImpl.homeProfileRepositoryProvider.get(), singletonImpl.userUtilProvider.get(), singletonImpl.application(), singletonImpl.analyticsProvider.get()));
                    case 19:
                    // HomeTabsViewModel, from the common package, needs Mediation.
                    return (T) viewModelCImpl.injectHomeTabsViewModel(HomeTabsViewModel_Factory.newInstance(singletonImpl.mediationProvider.get(), singletonImpl.application(), singletonImpl.analyticsProvider.get()));
                    case 20:
                    // HomeViewModel combines Mediation with HomeRepository.
                    return (T) viewModelCImpl.injectHomeViewModel(HomeViewModel_Factory.newInstance(singletonImpl.mediationProvider.get(), singletonImpl.homeRepositoryProvider.get(), singletonImpl.application(), singletonImpl.analyticsProvider.get()));
                    case 21:
                    // PreferenceViewModel requests an IgnoreUserDAO directly, so DatabaseModule's
                    // factory runs once for each new PreferenceViewModel.
                    return (T) viewModelCImpl.injectPreferenceViewModel(PreferenceViewModel_Factory.newInstance(singletonImpl.application(), singletonImpl.analyticsProvider.get(), singletonImpl.ignoreUserDAO(), singletonImpl.publicUserRepositoryProvider.get(), singletonImpl.userPrivateRepositoryProvider.get(), singletonImpl.homeProfileRepositoryProvider.get()));
                    case 22:
                    return (T) viewModelCImpl.injectPublicUserViewModel(PublicUserViewModel_Factory.newInstance(singletonImpl.publicUserRepositoryProvider.get(), singletonImpl.application(), singletonImpl.analyticsProvider.get()));
                    case 23:
                    // ReportedCommentViewModel shares the CommentDataSourceRepository that
                    // DetailViewModel uses.
                    return (T) viewModelCImpl.injectReportedCommentViewModel(ReportedCommentViewModel_Factory.newInstance(singletonImpl.commentDataSourceRepositoryProvider.get(), singletonImpl.application(), singletonImpl.analyticsProvider.get()));
                    case 24:
                    return (T) viewModelCImpl.injectRulesViewModel(RulesViewModel_Factory.newInstance(singletonImpl.application(), singletonImpl.analyticsProvider.get()));
                    case 25:
                    // The search-history and search ViewModels share one SearchRepository.
                    return (T) viewModelCImpl.injectSearchHistoryViewModel(SearchHistoryViewModel_Factory.newInstance(singletonImpl.searchRepositoryProvider.get(), singletonImpl.application(), singletonImpl.analyticsProvider.get()));
                    case 26:
                    return (T) viewModelCImpl.injectSearchViewModel(SearchViewModel_Factory.newInstance(singletonImpl.searchRepositoryProvider.get(), singletonImpl.application(), singletonImpl.analyticsProvider.get()));
                    case 27:
                    // TagHeaderViewModel reads TagRepository, the binding built by id 53, not the
                    // TagEditRepository that tagRepository() returns.
                    return (T) viewModelCImpl.injectTagHeaderViewModel(TagHeaderViewModel_Factory.newInstance(singletonImpl.tagRepositoryProvider.get(), singletonImpl.categoryRepositoryProvider.get(), singletonImpl.application(), singletonImpl.analyticsProvider.get()));
                    case 28:
                    // Built with its constructor directly and returned without an inject call. The
                    // four BaseViewModel fields that the other 29 cases set are therefore not
                    // assigned by this component for UploadUtilViewModel.
                    return (T) new UploadUtilViewModel(singletonImpl.uploadRepositoryProvider.get(), singletonImpl.fileUtilProvider.get(), singletonImpl.application(), singletonImpl.analyticsProvider.get());
                    case 29:
                    // UploadViewModel takes UserUtil and the same UploadRepository as
                    // UploadUtilViewModel.
                    return (T) viewModelCImpl.injectUploadViewModel(UploadViewModel_Factory.newInstance(singletonImpl.userUtilProvider.get(), singletonImpl.uploadRepositoryProvider.get(), singletonImpl.application(), singletonImpl.analyticsProvider.get()));
                    default:
                    // initialize only creates ids 0 to 29.
                    throw new AssertionError(id);
                }
            }
        }
    }
}
