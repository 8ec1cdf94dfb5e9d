/*
 * Typed holder for the fragment_card layout, with a RecyclerView, a SwipeRefreshLayout, a progress
 * indicator, an action button and four frames, plus two bindable view models. inflate builds the
 * tree through inflateInternal, and the subclass constructor fills the final view fields. The
 * setters are abstract, so how a new model triggers a rebind is left to the subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixrito.app.R;
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel;

import app.ui.card.CardViewModel;

public abstract class FragmentCardBinding extends ViewDataBinding {
  @Bindable
  public HomeActivityViewModel mActivityViewModel;

  /**
   * Set through setProfileState and typed as CardViewModel.
   */
  @Bindable
  public CardViewModel mProfileState;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FrameLayout empty;

  @NonNull
  public final FrameLayout footer;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final SwipeRefreshLayout refresher;

  /**
   * View arguments come in a different order from the field declarations, and four of them share
   * the FrameLayout type, so a misordered call still compiles.
   */
  public FragmentCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout content, FrameLayout empty, LinearProgressIndicator progress, FrameLayout footer,
      RecyclerView list, MaterialButton actionButton, SwipeRefreshLayout refresher,
      FrameLayout header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.content = content;
    this.empty = empty;
    this.footer = footer;
    this.header = header;
    this.list = list;
    this.progress = progress;
    this.refresher = refresher;
  }

  public abstract void setActivityViewModel(@Nullable HomeActivityViewModel activityViewModel);

  public abstract void setProfileState(@Nullable CardViewModel profileState);

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies layout params; attachToRoot decides whether the inflated view
    // is added to it.
    return ViewDataBinding.<FragmentCardBinding>inflateInternal(inflater, R.layout.fragment_card, root, attachToRoot, component);
  }
}
