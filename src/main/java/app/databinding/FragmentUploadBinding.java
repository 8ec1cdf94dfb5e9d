/*
 * Declares the upload screen's binding: nine final view references, two bindable variables for an
 * UploadViewModel and a NavController, and static inflate methods. Inflation goes through
 * ViewDataBinding.inflateInternal with the fragment_upload layout, which creates the binding
 * registered for that layout and returns it typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.ixrito.app.R;
import com.ixrito.app.ui.binding.AppBarLayoutBinding;
import com.ixrito.app.ui.feature.upload.UploadViewModel;

public abstract class FragmentUploadBinding extends ViewDataBinding {
  /**
   * This is an included layout's own binding, not a plain view.
   */
  @NonNull
  public final AppBarLayoutBinding appBar;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Both bindable fields are set through the abstract setters below.
   */
  @Bindable
  public UploadViewModel mViewModel;

  @Bindable
  public NavController mNavController;

  /**
   * Only stores the views; the local field count is passed through to ViewDataBinding unchanged.
   */
  public FragmentUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayoutBinding appBar, AppCompatImageView image, MaterialButton primaryButton,
      MaterialButton secondaryButton, ExtendedFloatingActionButton fab,
      CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinator,
      NestedScrollView scrollView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.image = image;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.fab = fab;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable UploadViewModel viewModel);

  public abstract void setNavController(@Nullable NavController navController);

  @NonNull
  public static FragmentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null parent, the standard inflater returns the view unattached whatever attachToRoot
    // says.
    return ViewDataBinding.<FragmentUploadBinding>inflateInternal(inflater, R.layout.fragment_upload, root, attachToRoot, component);
  }
}
