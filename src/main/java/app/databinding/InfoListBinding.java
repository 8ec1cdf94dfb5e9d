/*
 * Binds a layout made of a root LinearLayout, an info text and a list, none of which carry binding
 * expressions, so the overridden hooks only manage the dirty flag. The constructor locates the
 * views through mapBindings, passes two of them to ContentListBinding and keeps the root itself.
 * onFieldChange and executeBindings then have nothing to observe or update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ixrito.app.R;

public class InfoListBinding extends ContentListBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // info_text and list go to slots 1 and 2 of the 3-slot array that mapBindings fills; slot 0 is
    // the root, which is cast to the LinearLayout below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.info_text, 1);
    sViewsWithIds.put(R.id.list, 2);
  }

  @NonNull
  public final LinearLayout mboundView0;

  public InfoListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public InfoListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 passed here means no observed fields, which is why onFieldChange has no cases and
    // always returns false.
    super(bindingComponent, root, 0
        , (MaterialTextView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag to 0x1 and requests a pass, so hasPendingBindings stays true until
    // executeBindings clears the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // With no expressions, a pass only clears the flags, after which hasPendingBindings
        // returns false.
        mDirtyFlags = 0;
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
