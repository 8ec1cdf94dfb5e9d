/*
 * Keeps the tag screen's app bar, toolbar, filter chips, coordinator transition name and included
 * header in step with a TagHeaderViewModel and a menu click listener. Setters and LiveData change
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, re-reads and re-registers only the LiveData whose bits are
 * set, and pushes the values into the views. A full pass (bit 0x800, set by invalidateAll) also
 * installs one-time adapters and the app bar listener that writes the bar's state back into the
 * view model. The included header binding is invalidated with this one, shares its lifecycle
 * owner, receives the same view model and is executed at the end of every pass.
 */
package com.ixrito.app.databinding;

import android.view.View;

public class FragmentTagBindingImpl extends FragmentTagBinding {

    /**
     * Tells mapBindings that the view collected at index 2 holds the included header layout, whose
     * binding goes into index 7 of the 9-entry bindings array.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2, 
            new String[] {"fragment_tag_header"},
            new int[] {7},
            new int[] {com.ixrito.quotes.R.layout.fragment_tag_header});
        sViewsWithIds = new android.util.SparseIntArray();
        // This id-only view has no binding expressions, so mapBindings finds it by id and stores
        // it at index 8.
        sViewsWithIds.put(com.ixrito.quotes.R.id.placeholder_content_tag, 8);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener appBarStateListener = new androidx.databinding.InverseBindingListener() {
        // Runs when the app bar adapter reports a state change. If there is no view model, or
        // getAppBarState returns null, the new state is dropped. Setting the value fires the
        // observer on slot 2, which marks bit 0x4, so the next pass pushes the same state back
        // into the bar through setAppBarState.
        @Override
        public void onChange() {
            // Writes the app bar state back into viewModel.getAppBarState()
            app.user.AppBarStateListener.State appBarState = com.ixrito.app.ui.binding.AppBarLayoutBinding.getAppBarState(appBarLayout);
            // localize variables for thread safety
            // viewModel.getAppBarState()
            androidx.lifecycle.MutableLiveData<app.user.AppBarStateListener.State> viewModelAppBarState = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getAppBarState() != null
            boolean viewModelAppBarStateJavaLangObjectNull = false;
            // viewModel
            com.ixrito.app.ui.feature.tag.details.TagHeaderViewModel viewModel = mTagHeaderViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelAppBarState = viewModel.getAppBarState();

                viewModelAppBarStateJavaLangObjectNull = (viewModelAppBarState) != (null);
                if (viewModelAppBarStateJavaLangObjectNull) {

                    // LiveData.setValue must run on the main thread, so this listener depends on
                    // being called from the view's own callbacks.
                    viewModelAppBarState.setValue(((app.user.AppBarStateListener.State) (appBarState)));
                }
            }
        }
    };
    /**
     * Bit map: 0x1 to 0x40 belong to observable slots 0 to 6, 0x100 to the menu listener, 0x400 to
     * the view model and 0x800 to a full rebind. The value starts at -1, but the constructor's
     * call to invalidateAll replaces it with 0x800.
     */
    private long mDirtyFlags = -1L;
    public FragmentTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and collects the 9 views (including the
        // included header binding) into the array that the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, 0 through 6, that updateLiveDataRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 7
            , (com.ixrito.app.ui.binding.AppBarLayoutBinding) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.HorizontalScrollView) bindings[4]
            , (com.google.android.material.chip.ChipGroup) bindings[5]
            , (com.ixrito.app.databinding.FragmentTagHeaderBinding) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views, so the tags hold nothing
        // after construction.
        this.appBarLayout.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.coordinator.setTag(null);
        this.tagScrollView.setTag(null);
        this.tagChips.setTag(null);
        // Links the included header binding to this one, so the header's rebind requests are
        // routed through this binding's pass.
        setContainedBinding(this.tagHeader);
        this.contentFrame.setTag(null);
        this.toolbar.setTag(null);
        // Stores this binding on the root view so it can be looked up from the root later.
        setRootTag(root);
        // Schedules the first full pass. Until it runs, no LiveData is observed and no adapter is
        // installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x800 is set, but every mask tested in executeBindings includes 0x800, so
                // this one bit makes the next pass re-read every LiveData and re-apply every view.
                mDirtyFlags = 2048L;
        }
        // The header is invalidated as well, so a full rebind of this screen also rebuilds the
        // header's state.
        tagHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if any local bit is set, or if the included header still has its
            // own bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tagHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its typed setter. An id not listed here returns false, which
        // tells the caller that the variable does not belong to this layout. A value of the wrong
        // type for a matching id fails the cast.
        if (21 == variableId) {
            setNavController((androidx.navigation.NavController) variable);
        }
        else if (25 == variableId) {
            setMenuItemClickListener((androidx.appcompat.widget.Toolbar.OnMenuItemClickListener) variable);
        }
        else if (16 == variableId) {
            setHomeViewModel((com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel) variable);
        }
        else if (39 == variableId) {
            setTagHeaderViewModel((com.ixrito.app.ui.feature.tag.details.TagHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNavController(androidx.navigation.NavController NavController) {
        this.mNavController = NavController;
    }
    @Override
    public void setMenuItemClickListener(androidx.appcompat.widget.Toolbar.OnMenuItemClickListener MenuItemClickListener) {
        // The bit is set under the lock before the rebind is requested, so the scheduled pass sees
        // it. 0x100 together with 0x800 forms the mask 0x900 that re-applies the toolbar listener.
        this.mMenuItemClickListener = MenuItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding that property 25 changed.
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setHomeViewModel(com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel HomeViewModel) {
        this.mHomeViewModel = HomeViewModel;
    }
    @Override
    public void setTagHeaderViewModel(com.ixrito.app.ui.feature.tag.details.TagHeaderViewModel ViewModel) {
        // 0x400 is in every LiveData mask, so a new view model makes the next pass re-read and
        // re-register all six LiveData sources. It is also in mask 0xc00, which hands the model to
        // the header.
        this.mTagHeaderViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the header too, so the header's LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        tagHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. Returning true
        // marks the change as needing a rebind. Slots outside 0 to 6 return false and are ignored.
        switch (localFieldId) {
            case 0 :
                return onField0Changed((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onField1Changed((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onField2Changed((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onField3Changed((androidx.lifecycle.LiveData) object, fieldId);
            case 4 :
                return onField4Changed((androidx.lifecycle.LiveData) object, fieldId);
            case 5 :
                return onHeaderChanged((com.ixrito.app.databinding.FragmentTagHeaderBinding) object, fieldId);
            case 6 :
                return onField6Changed((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Example: a new value for getShowFilters arrives with fieldId 0 and sets 0x1. The next pass
     * then enters the 0xc01 block, re-reads the Boolean and toggles the visibility of
     * tagScrollView.
     */
    private boolean onField0Changed(androidx.lifecycle.LiveData viewModelFiltersVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onField1Changed(androidx.lifecycle.LiveData viewModelFilters, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onField2Changed(androidx.lifecycle.MutableLiveData viewModelAppBarState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onField3Changed(androidx.lifecycle.LiveData viewModelToolbarSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onField4Changed(androidx.lifecycle.LiveData viewModelToolbarTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 watches the included header binding as an observable, recording its changes as bit
     * 0x20.
     */
    private boolean onHeaderChanged(com.ixrito.app.databinding.FragmentTagHeaderBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onField6Changed(androidx.lifecycle.LiveData viewModelTransitionName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and zeroed in one locked step. A change that arrives during the pass
        // sets fresh bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read into locals once, so every step of this pass works with the same
        // listener and view model even if a setter runs meanwhile.
        androidx.appcompat.widget.Toolbar.OnMenuItemClickListener menuItemClickListener = mMenuItemClickListener;
        com.ixrito.app.ui.feature.tag.details.TagHeaderViewModel viewModel = mTagHeaderViewModel;
        java.lang.String viewModelTransitionName = null;
        java.lang.Boolean viewModelFiltersVisible = null;
        app.user.AppBarStateListener.State viewModelAppBarState = null;
        java.lang.String viewModelToolbarTitle = null;
        java.util.Map viewModelFilters = null;
        java.lang.String viewModelToolbarSubtitle = null;

        // 0xc5f is the union of all six LiveData masks (0x1, 0x2, 0x4, 0x8, 0x10, 0x40 plus 0x400
        // and 0x800), so the reads are skipped when only the menu listener or the header changed.
        if ((dirtyFlags & 0xc5fL) != 0) {
            if ((dirtyFlags & 0xc01L) != 0) {
                    androidx.lifecycle.LiveData viewModelFiltersVisibleData = null;
                    if (viewModel != null) {
                        // read viewModel.getShowFilters()
                        viewModelFiltersVisibleData = viewModel.getShowFilters();
                    }
                    // Replaces whatever was observed in slot 0 with the current LiveData. Passing
                    // null removes the old observer, so switching or clearing the view model stops
                    // updates from the previous source.
                    updateLiveDataRegistration(0, viewModelFiltersVisibleData);
                    if (viewModelFiltersVisibleData != null) {
                        // If the LiveData holds no value yet, the local stays null and the
                        // visibility adapter receives null.
                        viewModelFiltersVisible = (java.lang.Boolean) viewModelFiltersVisibleData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                    androidx.lifecycle.LiveData viewModelFiltersData = null;
                    if (viewModel != null) {
                        // read viewModel.filters
                        viewModelFiltersData = viewModel.getFilters();
                    }
                    updateLiveDataRegistration(1, viewModelFiltersData);
                    if (viewModelFiltersData != null) {
                        viewModelFilters = (java.util.Map) viewModelFiltersData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                    androidx.lifecycle.LiveData viewModelAppBarStateData = null;
                    if (viewModel != null) {
                        // read viewModel.getAppBarState()
                        viewModelAppBarStateData = viewModel.getAppBarState();
                    }
                    updateLiveDataRegistration(2, viewModelAppBarStateData);
                    if (viewModelAppBarStateData != null) {
                        viewModelAppBarState = (app.user.AppBarStateListener.State) viewModelAppBarStateData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                    androidx.lifecycle.LiveData viewModelToolbarSubtitleData = null;
                    if (viewModel != null) {
                        // read viewModel.getPostsToolbar()
                        viewModelToolbarSubtitleData = viewModel.getPostsToolbar();
                    }
                    updateLiveDataRegistration(3, viewModelToolbarSubtitleData);
                    if (viewModelToolbarSubtitleData != null) {
                        viewModelToolbarSubtitle = (java.lang.String) viewModelToolbarSubtitleData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                    androidx.lifecycle.LiveData viewModelToolbarTitleData = null;
                    if (viewModel != null) {
                        // read viewModel.getNameToolbar()
                        viewModelToolbarTitleData = viewModel.getNameToolbar();
                    }
                    updateLiveDataRegistration(4, viewModelToolbarTitleData);
                    if (viewModelToolbarTitleData != null) {
                        viewModelToolbarTitle = (java.lang.String) viewModelToolbarTitleData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                    androidx.lifecycle.LiveData viewModelTransitionNameData = null;
                    if (viewModel != null) {
                        // read viewModel.getTagNameSource()
                        viewModelTransitionNameData = viewModel.getTagNameSource();
                    }
                    updateLiveDataRegistration(6, viewModelTransitionNameData);
                    if (viewModelTransitionNameData != null) {
                        viewModelTransitionName = (java.lang.String) viewModelTransitionNameData.getValue();
                    }
            }
        }
        // Pushes the model's app bar state into the bar whenever the state or the view model
        // changed, or on a full pass.
        if ((dirtyFlags & 0xc04L) != 0) {

            com.ixrito.app.ui.binding.AppBarLayoutBinding.setAppBarState(this.appBarLayout, viewModelAppBarState);
        }
        // Done only on a full pass: the app bar write-back listener, the fixed inset settings for
        // the app bar and the content frame, and the up-navigation flag are set once rather than
        // on every change.
        if ((dirtyFlags & 0x800L) != 0) {

            com.ixrito.app.ui.binding.AppBarLayoutBinding.setAppBarStateAttrChanged(this.appBarLayout, appBarStateListener);
            com.ixrito.common.inset.InsetterBindingAdaptersKt.bindInsets(this.appBarLayout, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
            com.ixrito.common.inset.InsetterBindingAdaptersKt.bindInsets(this.contentFrame, false, false, false, false, false, false, false, false, false, false, false, true, false, false, false, false);
            com.ixrito.app.ui.binding.ToolbarBindingsKt.setNavigateUpEnabled(this.toolbar, true);
        }
        // The transition name is skipped on SDK levels below 21.
        if ((dirtyFlags & 0xc40L) != 0) {
            // transition names need API 21

            if(getBuildSdkInt() >= 21) {
                this.coordinator.setTransitionName(viewModelTransitionName);
            }
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.bindVisibleWhenTrue(this.tagScrollView, viewModelFiltersVisible);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // The chip group receives the filter map and the view model together, and is rebuilt
            // whenever either one changes.
            com.ixrito.app.ui.binding.FilterChipGroupBindingAdapterKt.setNewChipFilter(this.tagChips, viewModelFilters, viewModel);
        }
        // Hands the current view model, which may be null, to the header whenever the model
        // changes or on a full pass.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.tagHeader.setViewModel(viewModel);
        }
        // Mask 0x900 re-applies the listener when setMenuItemClickListener ran or on a full pass.
        if ((dirtyFlags & 0x900L) != 0) {

            com.ixrito.app.ui.binding.ToolbarBindingsKt.setMenuItemClickListener(this.toolbar, menuItemClickListener);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            this.toolbar.setSubtitle(viewModelToolbarSubtitle);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            this.toolbar.setTitle(viewModelToolbarTitle);
        }
        // Runs the header's pending bindings within this pass, after setViewModel above, so the
        // header renders the new model in the same frame.
        executeBindingsOn(tagHeader);
    }
}
