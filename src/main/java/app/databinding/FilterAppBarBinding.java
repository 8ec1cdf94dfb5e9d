/*
 * Binding for a layout with no variables and no observed fields. It locates the app bar, toolbar,
 * scroll view and list container by id and passes them to the base class, so executeBindings has
 * nothing to apply beyond clearing the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrito.app.R;

public class FilterAppBarBinding extends FragmentPreferenceBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  public static final SparseIntArray viewIdsMap = new SparseIntArray();

  static {
    viewIdsMap.put(R.id.appbarlayout, 1);
    viewIdsMap.put(R.id.toolbar, 2);
    viewIdsMap.put(R.id.scroll_view, 3);
    // The platform id is mapped the same way as the layout's own ids. Slot 0 is the root
    // coordinator, which gives the five slots passed to mapBindings.
    viewIdsMap.put(android.R.id.list_container, 4);
  }

  public long dirtyFlags = -1;

  public FilterAppBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdsMap));
  }

  public FilterAppBarBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (com.google.android.material.appbar.AppBarLayout) bindings[1], (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0],
        (android.widget.FrameLayout) bindings[4], (androidx.core.widget.NestedScrollView) bindings[3], (com.google.android.material.appbar.MaterialToolbar) bindings[2]);
    this.coordinator.setTag(null);
    setRootTag(root);
    // Sets the flag to 1, so the binding reports itself pending until the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for every id and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag is all a rebind does, and afterwards hasPendingBindings returns false.
      this.dirtyFlags = 0;
    }
  }
}
