/*
 * Shows or hides the clear button and the empty label based on
 * SearchHistoryViewModel.historyEmpty. historyEmpty is observed in slot 0. Its changes, a new
 * model and invalidateAll each set a bit in mDirtyFlags. executeBindings takes those bits,
 * re-reads the LiveData and applies bindVisibleWhenTrue to both views.
 */
package com.ixrito.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrito.quotes.R;

public class FragmentSearchHistoryBindingImpl extends FragmentSearchHistoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // recycler_view is located by id at index 3. The other views are found by binding tags, so
    // only they have their tags cleared.
    sViewsWithIds.put(R.id.recycler_view, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentSearchHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentSearchHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One LiveData slot, used by historyEmpty.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    // The root ConstraintLayout has no public field, so it is kept privately for its tag reset.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.clearButton.setTag(null);
    this.emptyLabel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 alone forces a complete first pass, replacing the all-ones field initializer.
        mDirtyFlags = 0x4L;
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
    boolean variableSet = true;
    // 45 is this binding's variable id for viewModel, matching notifyPropertyChanged. Any other id
    // returns false.
    if (45 == variableId) {
      setViewModel((com.ixrito.app.ui.feature.searchhistory.SearchHistoryViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.ixrito.app.ui.feature.searchhistory.SearchHistoryViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onHistoryEmptyChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onHistoryEmptyChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHistoryEmpty, int fieldId) {
    // Only fieldId 0, the whole-value change of the LiveData, sets bit 0x1 and asks for a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHistoryEmpty = null;
    java.lang.Boolean viewModelHistoryEmptyGetValue = null;
    com.ixrito.app.ui.feature.searchhistory.SearchHistoryViewModel viewModel = mViewModel;

    // 0x7 covers historyEmpty (0x1), viewModel (0x2) and full invalidation (0x4), so any dirty bit
    // re-reads the value. Example: after setViewModel(null) the bits are 0x2, the LiveData stays
    // null, slot 0 is unregistered and null is passed to both adapters.
    if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.historyEmpty
                    viewModelHistoryEmpty = viewModel.getHistoryEmpty();
                }
            updateLiveDataRegistration(0, viewModelHistoryEmpty);

            if (viewModelHistoryEmpty != null) {
                // read viewModel.historyEmpty.getValue()
                viewModelHistoryEmptyGetValue = (java.lang.Boolean) viewModelHistoryEmpty.getValue();
            }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // Both views get the same value, which may be null when there is no model or no value yet.
        com.ixrito.app.ui.binding.ViewBindingAdaptersKt.bindVisibleWhenTrue(this.clearButton, viewModelHistoryEmptyGetValue);
        com.ixrito.app.ui.binding.ViewBindingAdaptersKt.bindVisibleWhenTrue(this.emptyLabel, viewModelHistoryEmptyGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): historyEmpty
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
