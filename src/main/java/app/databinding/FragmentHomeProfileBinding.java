/*
 * Typed holder for the fragment_home_profile layout, with a CoordinatorLayout, a
 * CollapsingToolbarLayout, an app bar, tabs and two frames. It also holds three bindable view
 * models, for the activity, the home screen and the profile. inflate builds the tree through
 * inflateInternal, and the subclass constructor stores each view in a final field and implements
 * the abstract setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ixrito.app.R;
import com.ixrito.app.ui.binding.AppBarLayoutBinding;
import com.ixrito.app.ui.feature.home.HomeViewModel;
import com.ixrito.app.ui.feature.home.profile.HomeProfileViewModel;
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel;

public abstract class FragmentHomeProfileBinding extends ViewDataBinding {
  @Bindable
  public HomeActivityViewModel mActivityViewModel;

  @Bindable
  public HomeProfileViewModel mProfileViewModel;

  /**
   * Set by setHomeViewModel; each of the three models has its own setter, so they can be bound or
   * replaced one at a time.
   */
  @Bindable
  public HomeViewModel mHomeViewModel;

  /**
   * Typed as AppBarLayoutBinding, the same type whose static helpers FragmentTagBinding uses to
   * read and write app-bar state.
   */
  @NonNull
  public final AppBarLayoutBinding appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout profileFrame;

  @NonNull
  public final TabLayout tabs;

  /**
   * The two FrameLayout parameters are adjacent and interchangeable by type, so contentFrame and
   * profileFrame must be passed in this order.
   */
  public FragmentHomeProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayoutBinding appBar, CollapsingToolbarLayout collapsingToolbar,
      CoordinatorLayout coordinator, FrameLayout contentFrame, FrameLayout profileFrame,
      TabLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.contentFrame = contentFrame;
    this.profileFrame = profileFrame;
    this.tabs = tabs;
  }

  public abstract void setActivityViewModel(@Nullable HomeActivityViewModel activityViewModel);

  public abstract void setProfileViewModel(@Nullable HomeProfileViewModel profileViewModel);

  public abstract void setHomeViewModel(@Nullable HomeViewModel homeViewModel);

  @NonNull
  public static FragmentHomeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeProfileBinding>inflateInternal(inflater, R.layout.fragment_home_profile, root, attachToRoot, component);
  }
}
