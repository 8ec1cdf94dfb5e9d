package com.ixrito.app;

import app.buy.BuyFragmentInjector;
import app.di.preferences.PreferenceFragmentInjector;
import app.di.publicuser.PublicUserFragmentComponent;
import app.di.reportedcomment.ReportedCommentComponent;
import app.di.search.SearchFragmentInjector;
import app.dialog.DialogInjector;
import app.home.HomeFragmentComponent;
import app.searchhistory.SearchHistoryFragmentInjector;
import app.ui.detail.FragmentInjector;
import app.upload.nav.UploadFragmentInjector;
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
import ui.home.popular.HomePopularFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Fragment component. Every injector interface that a Hilt fragment base casts
 * generatedComponent() to must be listed here, or that cast throws when the fragment attaches.
 */
public abstract class Application_HiltComponents$FragmentC implements DetailFragment_GeneratedInjector, WeldaDorFragment_GeneratedInjector, AdminFragment_GeneratedInjector, ReportedCommentFragment_GeneratedInjector, Dialog_GeneratedInjector, BuyFragment_GeneratedInjector, BottomSheetDialog_GeneratedInjector, CardSearchFragment_GeneratedInjector, SearchFragment_GeneratedInjector, UploadFragment_GeneratedInjector, RulesFragment_GeneratedInjector, HomeFragment_GeneratedInjector, HomePopularFragment_GeneratedInjector, CardPopularFragment_GeneratedInjector, PagerPopularFragment_GeneratedInjector, PagerProfileFragment_GeneratedInjector, HomeProfileFragment_GeneratedInjector, HomeDiscoverFragment_GeneratedInjector, CardNewFragment_GeneratedInjector, HomeNewFragment_GeneratedInjector, PreferenceFragment_GeneratedInjector, CardTagFragment_GeneratedInjector, DetailsFragment_GeneratedInjector, PublicUserFragment_GeneratedInjector, CardPublicUserFragment_GeneratedInjector, SearchHistoryFragment_GeneratedInjector, LaunchFragment_GeneratedInjector, HomeFragmentComponent, FragmentInjector, DialogInjector, BuyFragmentInjector, PreferenceFragmentInjector, PublicUserFragmentComponent, ReportedCommentComponent, SearchFragmentInjector, SearchHistoryFragmentInjector, UploadFragmentInjector, HomePopularFragmentInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
