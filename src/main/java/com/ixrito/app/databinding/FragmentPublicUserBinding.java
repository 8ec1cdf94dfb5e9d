/*
 * Declares the abstract binding for the public-user screen. It holds the views and the nested
 * header binding that a concrete subclass maps, declares setters for three variables, and offers
 * inflate helpers that create the binding for R.layout.fragment_public_user.
 */
package com.ixrito.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.ixrito.app.ui.binding.AppBarLayoutBinding;
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel;
import com.ixrito.app.ui.feature.publicuser.PublicUserViewModel;
import com.ixrito.quotes.R;

public abstract class FragmentPublicUserBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayoutBinding appBarLayout;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Binding of the included header layout. The concrete subclass forwards its view model,
   * lifecycle owner, invalidation and pending-work checks to it.
   */
  @NonNull
  public final FragmentPublicUserHeaderBinding headerBinding;

  @NonNull
  public final FrameLayout placeholderContent;

  @NonNull
  public final CoordinatorLayout contentCoordinator;

  /**
   * Protected so that the concrete subclass can read the variables in its binding pass and its
   * click callback; they are set through the abstract setters below.
   */
  protected HomeActivityViewModel homeActivityViewModel;

  protected NavController navController;

  protected PublicUserViewModel publicUserViewModel;

  /**
   * Receives views that the subclass has already mapped, plus the number of observable slots the
   * subclass uses, which the base class needs to track its observers.
   */
  protected FragmentPublicUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayoutBinding appBarLayout, MaterialButton backButton,
      CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinatorLayout,
      FragmentPublicUserHeaderBinding headerBinding, FrameLayout placeholderContent,
      CoordinatorLayout contentCoordinator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.headerBinding = headerBinding;
    this.placeholderContent = placeholderContent;
    this.contentCoordinator = contentCoordinator;
  }

  public abstract void setHomeActivityViewModel(@Nullable HomeActivityViewModel homeActivityViewModel);

  public abstract void setNavController(@Nullable NavController navController);

  public abstract void setPublicUserViewModel(@Nullable PublicUserViewModel publicUserViewModel);

  @NonNull
  public static FragmentPublicUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPublicUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it when attachToRoot is true, and
    // returns the binding created for that layout.
    return ViewDataBinding.<FragmentPublicUserBinding>inflateInternal(inflater, R.layout.fragment_public_user, root, attachToRoot, component);
  }
}
