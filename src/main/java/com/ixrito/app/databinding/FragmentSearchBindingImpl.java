/*
 * Keeps the search screen's views in sync with SearchViewModel. Each observed LiveData (onSearch,
 * queryQuote, bottomBar, filters) has a slot, and when one changes its handler sets a bit in
 * mDirtyFlags. The framework later calls executeBindings, which takes and clears the bits,
 * re-reads only the affected values and pushes them into the views. Typing in searchInput goes the
 * other way, through searchTextListener into queryQuote.
 */
package com.ixrito.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrito.quotes.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // search_box_layout is located by its id and stored at index 6 of the bindings array. The
    // other views are found by their binding tags, which is why only they have their tags cleared
    // in the constructor.
    sViewsWithIds.put(R.id.search_box_layout, 6);
  }
  // listeners
  private OnClickListenerImpl mViewModelOnSearchClickAndro0;
  // Inverse Binding Event Handlers
  private androidx.databinding.InverseBindingListener searchTextListener = new androidx.databinding.InverseBindingListener() {
    // Copies the EditText content into viewModel.queryQuote on each text change, and does nothing
    // if the model or that LiveData is null. The new value marks queryQuote dirty and triggers a
    // rebind, but TextViewBindingAdapter.setText skips text equal to what is shown, so the edit
    // does not loop back.
    @Override
    public void onChange() {
      // Inverse of viewModel.queryQuote.getValue()
      //         is viewModel.queryQuote.setValue((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
      // viewModel
      com.ixrito.app.ui.feature.search.SearchViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.queryQuote
      androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQueryQuote = null;
      // viewModel.queryQuote != null
      boolean viewModelQueryQuoteJavaLangObjectNull = false;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelQueryQuote = viewModel.getQueryQuote();

        viewModelQueryQuoteJavaLangObjectNull = (viewModelQueryQuote) != (null);
        if (viewModelQueryQuoteJavaLangObjectNull) {

          viewModelQueryQuote.setValue(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };

  public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated hierarchy and returns an array of 7 views, indexed as the
    // private constructor expects.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 is the number of LiveData slots, indexed 0 to 3 as in onFieldChange.
    super(bindingComponent, root, 4
        , (com.ixrito.app.ui.binding.AppBarLayoutBinding) bindings[1]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (android.widget.HorizontalScrollView) bindings[4]
        , (com.google.android.material.chip.ChipGroup) bindings[5]
        , (com.google.android.material.textfield.TextInputEditText) bindings[3]
        , (com.google.android.material.textfield.TextInputLayout) bindings[6]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
        );
    this.appBarLayout.setTag(null);
    this.coordinator.setTag(null);
    this.scrollView.setTag(null);
    this.chipGroup.setTag(null);
    this.searchInput.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    // Overwrites the all-ones field initializer with bit 0x20 alone. Because every mask in
    // executeBindings includes 0x20, the first pass runs the one-time adapters and reads every
    // value.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x20L;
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
    // 33 is the variable id this binding uses for viewModel, the same id passed to
    // notifyPropertyChanged. Any other id returns false, so the caller learns the variable does
    // not belong to this layout.
    if (33 == variableId) {
      setViewModel((com.ixrito.app.ui.feature.search.SearchViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.ixrito.app.ui.feature.search.SearchViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x10 is in every model-dependent mask (0x31, 0x30, 0x32, 0x34, 0x38). Swapping the
      // model therefore re-reads all four LiveData fields and retargets the click listener, but
      // does not rerun the 0x20-only adapters.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onSingleEventChanged((com.ixrito.app.util.ext.SingleLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onQueryChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onFlagChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onItemsChanged((androidx.lifecycle.LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onSingleEventChanged(com.ixrito.app.util.ext.SingleLiveData<java.lang.String> ViewModelOnSearch, int fieldId) {
    // fieldId 0 is the whole-value change a LiveData reports. Returning true tells the base class
    // to request a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onQueryChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelQueryQuote, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onFlagChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelBottomBar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onItemsChanged(androidx.lifecycle.LiveData ViewModelFilters, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes and clears the pending bits in one locked step. A change arriving during this pass
      // sets fresh bits and schedules another pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean viewModelBottomBarBoolean = null;
    com.ixrito.app.util.ext.SingleLiveData<java.lang.String> viewModelOnSearch = null;
    java.lang.String viewModelOnSearchGetValue = null;
    java.lang.String viewModelQueryQuoteGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQueryQuote = null;
    com.ixrito.app.ui.feature.search.SearchViewModel viewModel = mViewModel;
    java.util.Map viewModelFiltersGetValue = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBottomBar = null;
    androidx.lifecycle.LiveData viewModelFilters = null;
    OnClickListenerImpl viewModelOnSearchClickAndro0 = null;

    // 0x3f covers all six bits. Each nested mask except 0x30 combines one LiveData bit with the
    // viewModel bit (0x10) and the full-invalidate bit (0x20).
    if ((dirtyFlags & 0x3fL) != 0) {

                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.onSearch
                            viewModelOnSearch = viewModel.getOnSearch();
                        }
                    // Registers the current LiveData in slot 0, replacing any earlier one; passing
                    // null when there is no model drops the old observation. Updates only reach
                    // onFieldChange once a LifecycleOwner has been set on the binding.
                    updateLiveDataRegistration(0, viewModelOnSearch);

                    if (viewModelOnSearch != null) {
                        // read viewModel.onSearch.getValue()
                        viewModelOnSearchGetValue = (java.lang.String) viewModelOnSearch.getValue();
                    }
                }
                if ((dirtyFlags & 0x30L) != 0) {

                        if (viewModel != null) {
                            // read (viewModel)::onSearchClick
                            viewModelOnSearchClickAndro0 = mViewModelOnSearchClickAndro0;
                            if (viewModelOnSearchClickAndro0 == null) {
                                viewModelOnSearchClickAndro0 = new OnClickListenerImpl();
                                mViewModelOnSearchClickAndro0 = viewModelOnSearchClickAndro0;
                            }
                            // One OnClickListenerImpl is cached and retargeted at the current
                            // model. When viewModel is null this block is skipped, the local stays
                            // null and the click listener is removed below.
                            viewModelOnSearchClickAndro0 = viewModelOnSearchClickAndro0.setValue(viewModel);
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.queryQuote
                            viewModelQueryQuote = viewModel.getQueryQuote();
                        }
                    updateLiveDataRegistration(1, viewModelQueryQuote);

                    if (viewModelQueryQuote != null) {
                        // read viewModel.queryQuote.getValue()
                        viewModelQueryQuoteGetValue = (java.lang.String) viewModelQueryQuote.getValue();
                    }
                }
                // Example: bottomBar emits and onFlagChanged sets 0x4. 0x4 & 0x34 is nonzero, so
                // only this read and the scrollView visibility update run; 0x4 masked with 0x31,
                // 0x30, 0x32 or 0x38 is zero.
                if ((dirtyFlags & 0x34L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.bottomBar
                            viewModelBottomBar = viewModel.getBottomBar();
                        }
                    updateLiveDataRegistration(2, viewModelBottomBar);

                    if (viewModelBottomBar != null) {
                        // read viewModel.bottomBar.getValue()
                        viewModelBottomBarBoolean = (java.lang.Boolean) viewModelBottomBar.getValue();
                    }
                }
                // filters is a raw LiveData whose value is cast to Map. The value stays null when
                // the model or the LiveData is missing, and it is passed on as null.
                if ((dirtyFlags & 0x38L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.filters
                            viewModelFilters = viewModel.getFilters();
                        }
                    updateLiveDataRegistration(3, viewModelFilters);

                    if (viewModelFilters != null) {
                        // read viewModel.filters.getValue()
                        viewModelFiltersGetValue = (java.util.Map) viewModelFilters.getValue();
                    }
                }
    }
    // Adapters whose arguments are constants run only on a full invalidation: at construction and
    // after invalidateAll. searchTextListener is attached here, so the inverse binding is in place
    // from the first pass.
    if ((dirtyFlags & 0x20L) != 0) {

        com.ixrito.common.inset.InsetterBindingAdaptersKt.bindInsets(this.appBarLayout, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
        com.ixrito.app.ui.binding.EditTextAdaptersKt.closeOnLostFocus(this.searchInput, true);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchTextListener);
        com.ixrito.app.ui.binding.ToolbarBindingsKt.setNavigateUpEnabled(this.toolbar, true);
    }
    if ((dirtyFlags & 0x34L) != 0) {

        com.ixrito.app.ui.binding.ViewBindingAdaptersKt.bindVisibleWhenTrue(this.scrollView, viewModelBottomBarBoolean);
    }
    if ((dirtyFlags & 0x38L) != 0) {

        com.ixrito.app.ui.binding.FilterChipGroupBindingAdapterKt.setNewChipFilter(this.chipGroup, viewModelFiltersGetValue, viewModel);
    }
    if ((dirtyFlags & 0x31L) != 0) {

        com.ixrito.app.ui.binding.EditTextAdaptersKt.submitOnEditorAction(this.searchInput, viewModelOnSearch);
    }
    if ((dirtyFlags & 0x30L) != 0) {

        this.searchInput.setOnClickListener(viewModelOnSearchClickAndro0);
    }
    if ((dirtyFlags & 0x32L) != 0) {

        // Pushes queryQuote's value into the field. TextViewBindingAdapter.setText returns early
        // when the shown text already matches, including a null value against an empty field.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, viewModelQueryQuoteGetValue);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    /**
     * The model that onClick forwards to. onClick does not check it, and the listener is only
     * attached after setValue has received a non-null model.
     */
    private com.ixrito.app.ui.feature.search.SearchViewModel value;
    public OnClickListenerImpl setValue(com.ixrito.app.ui.feature.search.SearchViewModel value) {
      this.value = value;
      // Returning null for a null model lets the caller install no listener at all, rather than
      // one with no target.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      value.onSearchClick(arg0);
    }
}
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): onSearch
      flag 1 (0x2L): queryQuote
      flag 2 (0x4L): bottomBar
      flag 3 (0x8L): filters
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
    flag mapping end*/
}
