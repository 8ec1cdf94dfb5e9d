/*
 * Abstract fragment-scoped component type that gathers, through its interfaces, the injection
 * callbacks and sub-component hooks for the app's fragment screens, including the bookmarks and
 * search history fragments, along with Hilt's default view model factory entry point for
 * fragments. HiltSearchHistoryFragment casts its generated component to
 * SearchHistoryFragmentInjector, a cast that a component of this type satisfies. It declares no
 * members of its own.
 */
package app.settings;

import app.nav.admin.AdminNavigationInjector;
import app.di.cardadmin.CardAdminReviewInjector;
import app.di.cardadmin.CardAdminTrendingInjector;
import app.di.reportedcomment.ReportedCommentComponent;
import app.weldador.WeldaDorInjector;
import app.di.web.WebFragmentInjector;
import app.bookmarks.BookmarksFragmentInjector;
import app.ui.bottomsheet.BottomSheetInjector;
import app.buy.BuyFragmentInjector;
import app.ui.detail.FragmentInjector;
import app.dialog.DialogInjector;
import app.nav.filter.FilterFragmentComponent;
import app.nav.filter.FilterNavigationInjector;
import app.home.HomeFragmentComponent;
import ui.discover.DiscoverFragmentInjector;
import app.explore.ExploreComponent;
import app.explore.ExploreViewModelInjector;
import ui.home.popular.PopularComponent;
import ui.home.popular.HomePopularFragmentInjector;
import ui.home.popular.CardPopularFragmentInjector;
import app.ui.profile.ProfileComponent;
import app.ui.profile.ProfileFragmentInjector;
import app.navigation.NavigationInjector;
import app.di.preferences.PreferenceFragmentInjector;
import app.di.publicuser.CardPublicUserContentComponent;
import app.di.publicuser.PublicUserFragmentComponent;
import ui.rules.RulesFragmentInjector;
import app.di.search.CardSearchFragmentInjector;
import app.di.search.SearchFragmentInjector;
import app.searchhistory.SearchHistoryFragmentInjector;
import app.nav.TagViewModelFragmentComponent;
import app.nav.TagFragmentInjector;
import app.upload.nav.UploadFragmentComponent;
import app.upload.nav.UploadFragmentInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * A fragment that injects through a new interface needs that interface added to this list; a
 * concrete subclass must then implement its inject method, or it will not compile.
 */
public abstract class ComponentBase implements AdminNavigationInjector, CardAdminReviewInjector, CardAdminTrendingInjector, ReportedCommentComponent, WeldaDorInjector, WebFragmentInjector, BookmarksFragmentInjector, BottomSheetInjector, BuyFragmentInjector, FragmentInjector, DialogInjector, FilterFragmentComponent, FilterNavigationInjector, HomeFragmentComponent, DiscoverFragmentInjector, ExploreComponent, ExploreViewModelInjector, PopularComponent, HomePopularFragmentInjector, CardPopularFragmentInjector, ProfileComponent, ProfileFragmentInjector, NavigationInjector, PreferenceFragmentInjector, CardPublicUserContentComponent, PublicUserFragmentComponent, RulesFragmentInjector, CardSearchFragmentInjector, SearchFragmentInjector, SearchHistoryFragmentInjector, TagViewModelFragmentComponent, TagFragmentInjector, UploadFragmentComponent, UploadFragmentInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
