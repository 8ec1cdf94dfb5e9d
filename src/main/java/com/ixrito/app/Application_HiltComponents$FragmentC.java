/*
 * Declares the fragment-level component type as a list of interfaces plus abstract inject methods,
 * so all injection work is done by a subclass. Each injector interface ties one screen type to
 * this component, the three from app.di among them, while
 * DefaultViewModelFactories.FragmentEntryPoint lets Hilt get the fragments' default view-model
 * factories from it. Each inject method is named after the one screen class it takes.
 */
package com.ixrito.app;

import com.ixrito.app.ui.feature.admin.AdminFragment;
import com.ixrito.app.ui.feature.admin.comment.ReportedCommentFragment;
import com.ixrito.app.ui.feature.admin.rating.WeldaDorFragment;
import com.ixrito.app.ui.feature.buy.BuyFragment;
import com.ixrito.app.ui.feature.detail.DetailFragment;
import com.ixrito.app.ui.feature.dialog.Dialog;
import com.ixrito.app.ui.feature.home.HomeFragment;
import com.ixrito.app.ui.feature.home.discover.HomeDiscoverFragment;
import com.ixrito.app.ui.feature.home.homenew.CardNewFragment;
import com.ixrito.app.ui.feature.home.homenew.HomeNewFragment;
import com.ixrito.app.ui.feature.home.profile.bookmarks.CardBookmarksFragment;
import com.ixrito.app.ui.feature.home.profile.uploads.CardUploadsFragment;
import com.ixrito.app.ui.feature.launch.LaunchFragment;
import com.ixrito.app.ui.feature.preferences.PreferenceFragment;
import com.ixrito.app.ui.feature.publicuser.CardPublicUserFragment;
import com.ixrito.app.ui.feature.publicuser.PublicUserFragment;
import com.ixrito.app.ui.feature.rules.RulesFragment;
import com.ixrito.app.ui.feature.search.SearchFragment;
import com.ixrito.app.ui.feature.search.cardsearch.CardSearchFragment;
import com.ixrito.app.ui.feature.searchhistory.SearchHistoryFragment;
import com.ixrito.app.ui.feature.tag.card.CardTagFragment;
import com.ixrito.app.ui.feature.tag.details.DetailsFragment;

import com.ixrito.app.ui.feature.admin.AdminFragment_GeneratedInjector;
import com.ixrito.app.ui.feature.admin.comment.ReportedCommentFragment_GeneratedInjector;
import com.ixrito.app.ui.feature.admin.rating.WeldaDorFragment_GeneratedInjector;
import com.ixrito.app.ui.feature.bottomsheetdialog.BottomSheetDialog_GeneratedInjector;
import com.ixrito.app.ui.feature.buy.BuyFragment_GeneratedInjector;
import com.ixrito.app.ui.feature.detail.DetailFragment_GeneratedInjector;
import com.ixrito.app.ui.feature.dialog.Dialog_GeneratedInjector;
import com.ixrito.app.ui.feature.home.HomeFragment_GeneratedInjector;
import com.ixrito.app.ui.feature.home.discover.HomeDiscoverFragment_GeneratedInjector;
import com.ixrito.app.ui.feature.home.homenew.CardNewFragment_GeneratedInjector;
import com.ixrito.app.ui.feature.home.homenew.HomeNewFragment_GeneratedInjector;
import com.ixrito.app.ui.feature.home.popular.CardPopularFragment_GeneratedInjector;
import com.ixrito.app.ui.feature.home.popular.HomePopularFragment_GeneratedInjector;
import com.ixrito.app.ui.feature.home.popular.PagerPopularFragment_GeneratedInjector;
import com.ixrito.app.ui.feature.home.profile.HomeProfileFragment_GeneratedInjector;
import com.ixrito.app.ui.feature.home.profile.PagerProfileFragment_GeneratedInjector;
import com.ixrito.app.ui.feature.launch.LaunchFragment_GeneratedInjector;
import com.ixrito.app.ui.feature.preferences.PreferenceFragment_GeneratedInjector;
import com.ixrito.app.ui.feature.publicuser.CardPublicUserFragment_GeneratedInjector;
import com.ixrito.app.ui.feature.publicuser.PublicUserFragment_GeneratedInjector;
import com.ixrito.app.ui.feature.rules.RulesFragment_GeneratedInjector;
import com.ixrito.app.ui.feature.search.SearchFragment_GeneratedInjector;
import com.ixrito.app.ui.feature.search.cardsearch.CardSearchFragment_GeneratedInjector;
import com.ixrito.app.ui.feature.searchhistory.SearchHistoryFragment_GeneratedInjector;
import com.ixrito.app.ui.feature.tag.card.CardTagFragment_GeneratedInjector;
import com.ixrito.app.ui.feature.tag.details.DetailsFragment_GeneratedInjector;
import com.ixrito.app.ui.feature.upload.UploadFragment_GeneratedInjector;

import app.di.web.WebFragmentInjector;
import app.di.cardadmin.CardAdminReviewInjector;
import app.di.cardadmin.CardAdminTrendingInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Fragment component. Every injector interface that a Hilt fragment base casts
 * generatedComponent() to must be listed here, or that cast throws when the fragment attaches.
 * The abstract methods are the component's per-screen inject methods that no injector declares.
 */
public abstract class Application_HiltComponents$FragmentC implements DetailFragment_GeneratedInjector, WeldaDorFragment_GeneratedInjector, AdminFragment_GeneratedInjector, ReportedCommentFragment_GeneratedInjector, Dialog_GeneratedInjector, BuyFragment_GeneratedInjector, BottomSheetDialog_GeneratedInjector, CardSearchFragment_GeneratedInjector, SearchFragment_GeneratedInjector, UploadFragment_GeneratedInjector, RulesFragment_GeneratedInjector, HomeFragment_GeneratedInjector, HomePopularFragment_GeneratedInjector, CardPopularFragment_GeneratedInjector, PagerPopularFragment_GeneratedInjector, PagerProfileFragment_GeneratedInjector, HomeProfileFragment_GeneratedInjector, HomeDiscoverFragment_GeneratedInjector, CardNewFragment_GeneratedInjector, HomeNewFragment_GeneratedInjector, PreferenceFragment_GeneratedInjector, CardTagFragment_GeneratedInjector, DetailsFragment_GeneratedInjector, PublicUserFragment_GeneratedInjector, CardPublicUserFragment_GeneratedInjector, SearchHistoryFragment_GeneratedInjector, LaunchFragment_GeneratedInjector, WebFragmentInjector, CardAdminReviewInjector, CardAdminTrendingInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {

    /**
     * AdminFragment from ui.feature.admin, whose injector is also among the implemented
     * interfaces.
     */
    public abstract void injectAdminFragment(AdminFragment adminFragment);

    /**
     * WeldaDorFragment, a screen of the admin.rating package, with its injector implemented as
     * well.
     */
    public abstract void injectWeldaDorFragment(WeldaDorFragment weldaDorFragment);

    public abstract void injectBuyFragment(BuyFragment buyFragment);

    /**
     * No CardBookmarksFragment injector is among the implemented interfaces, so this method is the
     * only place this type names it.
     */
    public abstract void injectCardBookmarksFragment(CardBookmarksFragment cardBookmarksFragment);

    /**
     * CardNewFragment and HomeNewFragment share the homenew package; each has its own method and
     * injector.
     */
    public abstract void injectCardNewFragment(CardNewFragment cardNewFragment);

    /**
     * CardPublicUserFragment and PublicUserFragment share the publicuser package and are separate
     * screens with separate methods.
     */
    public abstract void injectCardPublicUserFragment(CardPublicUserFragment cardPublicUserFragment);

    public abstract void injectCardSearchFragment(CardSearchFragment cardSearchFragment);

    /**
     * CardTagFragment comes from tag.card, apart from DetailsFragment in tag.details.
     */
    public abstract void injectCardTagFragment(CardTagFragment cardTagFragment);

    /**
     * Likewise for CardUploadsFragment: it has this method but no injector in the implements list.
     */
    public abstract void injectCardUploadsFragment(CardUploadsFragment cardUploadsFragment);

    /**
     * DetailFragment (ui.feature.detail) and DetailsFragment (ui.feature.tag.details) differ by
     * one letter; each has its own method and injector.
     */
    public abstract void injectDetailFragment(DetailFragment detailFragment);

    public abstract void injectDetailsFragment(DetailsFragment detailsFragment);

    /**
     * Dialog is the app's ui.feature.dialog.Dialog imported above, not android.app.Dialog.
     */
    public abstract void injectDialog(Dialog dialog);

    public abstract void injectHomeDiscoverFragment(HomeDiscoverFragment homeDiscoverFragment);

    /**
     * HomeFragment, HomeDiscoverFragment and HomeNewFragment each have a method here; the popular
     * and profile home screens appear only through their injector interfaces.
     */
    public abstract void injectHomeFragment(HomeFragment homeFragment);

    public abstract void injectHomeNewFragment(HomeNewFragment homeNewFragment);

    public abstract void injectLaunchFragment(LaunchFragment launchFragment);

    public abstract void injectPreferenceFragment(PreferenceFragment preferenceFragment);

    public abstract void injectPublicUserFragment(PublicUserFragment publicUserFragment);

    /**
     * ReportedCommentFragment comes from admin.comment; its injector is implemented as well.
     */
    public abstract void injectReportedCommentFragment(ReportedCommentFragment reportedCommentFragment);

    public abstract void injectRulesFragment(RulesFragment rulesFragment);

    /**
     * SearchFragment and CardSearchFragment are separate screens, each with its own method and
     * injector.
     */
    public abstract void injectSearchFragment(SearchFragment searchFragment);

    /**
     * The upload, bottom sheet, web and card admin screens have injectors in the implements list
     * but no method in this list.
     */
    public abstract void injectSearchHistoryFragment(SearchHistoryFragment searchHistoryFragment);
}
