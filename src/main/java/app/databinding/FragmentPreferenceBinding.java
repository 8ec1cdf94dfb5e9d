/*
 * Declares the binding for the fragment_preference layout, holding non-null references to its app
 * bar, coordinator, container, scroll view and toolbar. Unlike the inflating bindings, it attaches
 * to a view that already exists. bind passes the default component, and bindView looks up the
 * binding for that view against the fragment_preference layout id.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.ixrito.app.R;

public abstract class FragmentPreferenceBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentPreferenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CoordinatorLayout coordinator, FrameLayout container,
      NestedScrollView scrollView, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.container = container;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  public static FragmentPreferenceBinding bind(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPreferenceBinding bindView(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The result is cast to this type, so the view must come from the fragment_preference layout.
    return (FragmentPreferenceBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_preference);
  }
}
