/*
 * Binds the home screen's floating button and bottom navigation to HomeViewModel through a
 * dirty-bit scheme. Setters and LiveData observers OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, rereads only the LiveData
 * whose masks match, and pushes the values into the views through binding adapters. Bits 0x1, 0x2
 * and 0x4 follow the three observed LiveData, 0x10 a new HomeViewModel and 0x20 a full
 * invalidation, which every mask includes. Clicks on the button come back through
 * _internalCallbackOnClick.
 */
package com.ixrito.app.databinding;

import com.ixrito.quotes.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding implements com.ixrito.app.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the placeholder is found by id, at slot 4 of the five-slot array that mapBindings
        // fills.
        sViewsWithIds.put(R.id.placeholder_nav_home, 4);
    }
    // pending change bits; -1 marks everything dirty until the first binding pass
    private long mDirtyFlags = -1L;
    private final android.view.View.OnClickListener mCallback3;

    public FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot order differs from parameter order: 0 is the root, 2 the button, 1 the navigation,
        // 4 the placeholder and 3 the content; the 3 passed first is the count of LiveData slots
        // watched below.
        super(bindingComponent, root, 3
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[2]
            , (com.ixrito.common.widget.NoBoldBottomNavigationView) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            );
        // Clears each located view's tag once mapping is done.
        this.rootCoordinator.setTag(null);
        this.extendedFab.setTag(null);
        this.bottomNavigation.setTag(null);
        this.contentCoordinator.setTag(null);
        setRootTag(root);
        // A single click callback, with source id 1, that routes the button's clicks into
        // _internalCallbackOnClick.
        mCallback3 = new com.ixrito.app.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass, so listeners and insets are applied even before any view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the -1 start value with just the full-invalidation bit; because 0x20 is
                // in every mask, this one bit is enough to reread all three LiveData and redo the
                // one-time setup.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setHomeActivityViewModel((com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel) variable);
        }
        else if (45 == variableId) {
            setHomeViewModel((com.ixrito.app.ui.feature.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeActivityViewModel(com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel HomeActivityViewModel) {
        // Only stores the model: no dirty bit is raised, no rebind is requested, and
        // executeBindings never reads this field, so assigning it changes no view.
        this.mHomeActivityViewModel = HomeActivityViewModel;
    }
    @Override
    public void setHomeViewModel(com.ixrito.app.ui.feature.home.HomeViewModel HomeViewModel) {
        this.mHomeViewModel = HomeViewModel;
        synchronized(this) {
            // Bit 0x10 is in the 0x31, 0x32 and 0x34 masks, so a new model rereads all three
            // LiveData and moves the observers onto the new model's instances.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: slot 0
        // is the toolbar state, 1 the badge counter and 2 the button visibility.
        switch (localFieldId) {
            case 0 :
                return onCombinedStateChanged((com.ixrito.app.util.ext.CombinedLiveData) object, fieldId);
            case 1 :
                return onNewItemCountChanged((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onToolbarStateChanged((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onCombinedStateChanged(com.ixrito.app.util.ext.CombinedLiveData ViewModel, int fieldId) {
        // Only fieldId 0 marks the bit and returns true, which asks for a rebind; any other id is
        // ignored and returns false, and the two handlers below follow the same rule for 0x2 and
        // 0x4.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onNewItemCountChanged(androidx.lifecycle.LiveData<com.ixrito.app.net.data.container.NewItemCounter> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onToolbarStateChanged(androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that lands during this pass sets
            // fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData viewModelToolbarState = null;
        java.lang.Boolean viewModelToolbarStateValue = null;
        float viewModelExtendedFabBottomMargin = 0.0F;
        androidx.lifecycle.LiveData viewModelExtendedFabIsVisible = null;
        java.lang.Boolean viewModelExtendedFabIsVisibleValue = null;
        androidx.lifecycle.LiveData viewModelNewItemsBottomNavBadge = null;
        com.ixrito.app.net.data.container.NewItemCounter viewModelNewItemsBottomNavBadgeGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelWithinExtendedFabIsExpanded = false;
        com.ixrito.app.ui.feature.home.HomeViewModel viewModel = mHomeViewModel;

        // For example, a toolbar state change leaves only 0x1 set: 0x1 & 0x37 and 0x1 & 0x31 are
        // nonzero, so only the toolbar state is reread, while 0x1 & 0x32 and 0x1 & 0x34 are zero
        // and the badge and visibility are left untouched.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarState
                        viewModelToolbarState = viewModel.getToolbarState();
                    }
                    // Moves the slot-0 observer to the current LiveData; with no view model, the
                    // null argument drops the old observer.
                    updateLiveDataRegistration(0, viewModelToolbarState);


                    if (viewModelToolbarState != null) {
                        // read viewModel.toolbarState.value
                        viewModelToolbarStateValue = (java.lang.Boolean) viewModelToolbarState.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newItemsBottomNavBadge
                        viewModelNewItemsBottomNavBadge = viewModel.getNewItemsBottomNavBadge();
                    }
                    updateLiveDataRegistration(1, viewModelNewItemsBottomNavBadge);


                    if (viewModelNewItemsBottomNavBadge != null) {
                        // read viewModel.newItemsBottomNavBadge.value
                        viewModelNewItemsBottomNavBadgeGet = (com.ixrito.app.net.data.container.NewItemCounter) viewModelNewItemsBottomNavBadge.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.extendedFab
                        viewModelExtendedFabIsVisible = viewModel.isVisible();
                    }
                    updateLiveDataRegistration(2, viewModelExtendedFabIsVisible);


                    if (viewModelExtendedFabIsVisible != null) {
                        // read viewModel.extendedFab.value
                        viewModelExtendedFabIsVisibleValue = (java.lang.Boolean) viewModelExtendedFabIsVisible.getValue();
                    }


                    // safeUnbox turns a null value into false, so an unset visibility is treated
                    // as hidden and gives a zero bottom margin.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelWithinExtendedFabIsExpanded = androidx.databinding.ViewDataBinding.safeUnbox(viewModelExtendedFabIsVisibleValue);
                    if((dirtyFlags & 0x34L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelWithinExtendedFabIsExpanded) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelWithinExtendedFabIsExpanded) {
                            // When visible, the button is lifted by the spacing_xxl_2_5 dimension,
                            // read in pixels from the button's resources.
                            viewModelExtendedFabBottomMargin = this.extendedFab.getResources().getDimension(R.dimen.spacing_xxl_2_5);
                    }
                    else {
                            viewModelExtendedFabBottomMargin = 0.0F;
                    }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The nullable Boolean, not the unboxed one, goes to the two visibility adapters, so
            // they receive null when no value exists.
            com.ixrito.app.ui.binding.ToolbarBindingsKt.setExtendedFabVisible(this.extendedFab, viewModelExtendedFabIsVisibleValue);
            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.setBottomMargin(this.extendedFab, viewModelExtendedFabBottomMargin);
            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.setBottomNavigationVisible(this.bottomNavigation, viewModelExtendedFabIsVisibleValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            com.ixrito.app.ui.binding.ToolbarBindingsKt.setExtendedFabState(this.extendedFab, viewModelToolbarStateValue);
            // bindScrollingViews receives the content coordinator along with the button and the
            // navigation, all keyed to the same toolbar state.
            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.bindScrollingViews(this.contentCoordinator, viewModelToolbarStateValue, this.extendedFab, this.bottomNavigation);
        }
        // Constant setup runs only on full invalidation, because the click listener and the inset
        // flags don't depend on any model value.
        if ((dirtyFlags & 0x20L) != 0) {
            this.extendedFab.setOnClickListener(mCallback3);
            com.ixrito.common.inset.InsetterBindingAdaptersKt.bindInsets(this.bottomNavigation, false, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false);
            com.ixrito.common.inset.InsetterBindingAdaptersKt.bindInsets(this.contentCoordinator, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The badge adapter gets the counter value, which is null when there is no model or no
            // value yet.
            com.ixrito.app.ui.binding.BottomNavigationBindingKt.setNewItemBadges(this.bottomNavigation, viewModelNewItemsBottomNavBadgeGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixrito.app.ui.feature.home.HomeViewModel viewModel = mHomeViewModel;
        boolean viewModelJavaLangObjectNull = false;



        // Reads the field once into a local; a click before any HomeViewModel is set is dropped,
        // and sourceId is not checked because there is a single callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onExtendedFabClick(callbackArg_0);
        }
    }
}
