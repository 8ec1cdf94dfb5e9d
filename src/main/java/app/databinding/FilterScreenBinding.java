/*
 * Binds a collapsing app-bar filter screen to a FilterHeaderViewModel and forwards that view model
 * into an included header binding. Setters, LiveData callbacks and invalidateAll only set bits in
 * mDirtyFlags and schedule a rebind. executeBindings later takes and clears those bits under the
 * lock and pushes only the affected values into the views. Three LiveData objects from the view
 * model are observed in local slots 1 to 3, and slot 0 belongs to the header binding. The app bar
 * state flows both ways: executeBindings writes it into the view, and appBarStateListener writes
 * changes back into the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FilterScreenBinding extends FilterFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots in total. The view at slot 2 hosts the fragment_filter_header
        // include, whose binding is placed in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2, 
            new String[] {"fragment_filter_header"},
            new int[] {5},
            new int[] {com.ixrito.app.R.layout.fragment_filter_header});
        // Views that have an id but no binding expression; mapBindings puts the placeholder view
        // at slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixrito.app.R.id.placeholder_content_filter, 6);
    }
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener appBarStateListener = new androidx.databinding.InverseBindingListener() {
        // Attached only on full invalidation in executeBindings. The state is written only when
        // both headerViewModel and its getExpandedState() LiveData are non-null. Otherwise the
        // change is dropped. Setting the LiveData marks bit 0x2 through onChangeFilterState, so
        // the next pass writes that state back to appBarLayout.
        @Override
        public void onChange() {
            // Writes the app bar state back into headerViewModel.filterState
            app.user.AppBarStateListener.State callbackArg_0 = com.ixrito.app.ui.binding.AppBarLayoutBinding.getAppBarState(appBarLayout);
            // localize variables for thread safety
            com.ixrito.app.ui.feature.filter.FilterHeaderViewModel viewModel = headerViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<app.user.AppBarStateListener.State> viewModelFilterState = viewModel.getExpandedState();
                if (viewModelFilterState != null) {
                    viewModelFilterState.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bits: 0x1 header binding, 0x2 expanded-state LiveData, 0x4 getTitle() LiveData, 0x8
     * getExpandedTitle() LiveData, 0x20 headerViewModel, 0x40 full invalidation. The -1 start
     * value is replaced by invalidateAll before the constructor returns.
     */
    public long mDirtyFlags = -1;
    public FilterScreenBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 7-element array using sIncludes and
        // sViewsWithIds. The second constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FilterScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable local fields, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (com.ixrito.app.ui.binding.AppBarLayoutBinding) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (FilterHeaderBinding) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
            );
        // Clears the tags that mapBindings read to find these views.
        this.appBarLayout.setTag(null);
        this.toolbarLayout.setTag(null);
        this.coordinator.setTag(null);
        // Makes this binding the parent of the header binding, so the header's rebind requests go
        // through this binding.
        setContainedBinding(this.contentScroll);
        this.rootCoordinator.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 is part of every mask executeBindings tests, so
                // this one bit makes the next pass refresh everything.
                mDirtyFlags = 0x40L;
        }
        // The header keeps its own flags, so it has to be invalidated separately.
        contentScroll.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without an owner, the header's LiveData registrations would not be observed.
        contentScroll.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts, because this binding's pass ends by running the
        // child's bindings.
        if (contentScroll.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 and 14 are the only ids accepted. Any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (22 == variableId) {
            setNavController((androidx.navigation.NavController) variable);
        }
        else if (14 == variableId) {
            setHeaderViewModel((com.ixrito.app.ui.feature.filter.FilterHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeaderViewModel(@Nullable com.ixrito.app.ui.feature.filter.FilterHeaderViewModel HeaderViewModel) {
        // Only sets bit 0x20. The view model's LiveData are registered later, in executeBindings.
        // notifyPropertyChanged uses the same id, 14, as setVariable.
        this.headerViewModel = HeaderViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true return asks the base class to schedule a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeFilterHeader((FilterHeaderBinding) object, fieldId);
            case 1 :
                return onChangeFilterState((androidx.lifecycle.MutableLiveData<app.user.AppBarStateListener.State>) object, fieldId);
            case 2 :
                return onChangeSubtitleLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeTitleLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeFilterHeader(FilterHeaderBinding FilterHeader, int fieldId) {
        // fieldId 0 means the observed object itself changed; any other property id is ignored.
        // The three methods below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 matches none of the masks in executeBindings. The pass it triggers
                    // therefore only reaches executeBindingsOn(contentScroll).
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFilterState(androidx.lifecycle.MutableLiveData<app.user.AppBarStateListener.State> FilterState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubtitleLiveData(androidx.lifecycle.LiveData<java.lang.String> SubtitleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 makes the next pass reread getTitle() and reset the coordinator's
                    // transition name.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleLiveData(androidx.lifecycle.LiveData<java.lang.String> TitleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags inside the lock means a change that lands during this
            // pass sets fresh bits and gets its own pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.ixrito.app.ui.feature.filter.FilterHeaderViewModel headerViewModel = this.headerViewModel;
        androidx.lifecycle.LiveData<java.lang.String> headerViewModelTitleLiveData = null;
        androidx.lifecycle.MutableLiveData<app.user.AppBarStateListener.State> headerViewModelFilterState = null;
        app.user.AppBarStateListener.State headerViewModelFilterStateGetValue = null;
        java.lang.String headerViewModelTitleLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> headerViewModelSubtitleLiveData = null;
        java.lang.String headerViewModelSubtitleLiveDataGetValue = null;

        // 0x6e is the union of the three LiveData masks below, so these reads are skipped when
        // only 0x1 is set.
        if ((dirtyFlags & 0x6eL) != 0) {
            // Runs on full invalidation, a new view model, or a state change. Example: a state
            // change alone sets 0x2, and 0x2 & 0x62 is non-zero, so this block and its view update
            // run while the title blocks are skipped.
            if ((dirtyFlags & 0x62L) != 0) {

                if (headerViewModel != null) {
                        // read headerViewModel.filterState
                        headerViewModelFilterState = headerViewModel.getExpandedState();
                }
                // Registering the current LiveData moves the slot-1 observer off any previous one.
                // When there is no view model it registers null, which drops the observer.
                updateLiveDataRegistration(1, headerViewModelFilterState);

                if (headerViewModelFilterState != null) {
                        // read headerViewModel.filterState.getValue()
                        headerViewModelFilterStateGetValue = headerViewModelFilterState.getValue();
                }
            }
            // Slot 2 holds getTitle(), whose value becomes the coordinator's transition name.
            if ((dirtyFlags & 0x64L) != 0) {

                if (headerViewModel != null) {
                        // read headerViewModel.subtitleLiveData
                        headerViewModelSubtitleLiveData = headerViewModel.getTitle();
                }
                updateLiveDataRegistration(2, headerViewModelSubtitleLiveData);

                if (headerViewModelSubtitleLiveData != null) {
                        // read headerViewModel.subtitleLiveData.getValue()
                        headerViewModelSubtitleLiveDataGetValue = headerViewModelSubtitleLiveData.getValue();
                }
            }
            // Slot 3 holds getExpandedTitle(), whose value becomes the toolbar title.
            if ((dirtyFlags & 0x68L) != 0) {

                if (headerViewModel != null) {
                        // read headerViewModel.titleLiveData
                        headerViewModelTitleLiveData = headerViewModel.getExpandedTitle();
                }
                updateLiveDataRegistration(3, headerViewModelTitleLiveData);

                if (headerViewModelTitleLiveData != null) {
                        // read headerViewModel.titleLiveData.getValue()
                        headerViewModelTitleLiveDataGetValue = headerViewModelTitleLiveData.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x62L) != 0) {

            // A null state, from a missing view model or LiveData, is still passed to the adapter.
            com.ixrito.app.ui.binding.AppBarLayoutBinding.setAppBarState(this.appBarLayout, headerViewModelFilterStateGetValue);
        }
        // The listener, insets and navigate-up are set only on full invalidation: once after
        // construction and again after each invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {

            com.ixrito.app.ui.binding.AppBarLayoutBinding.setAppBarStateAttrChanged(this.appBarLayout, appBarStateListener);
            // Of the sixteen flags, only the second is true here. For rootCoordinator below, only
            // the twelfth is true.
            com.ixrito.common.inset.InsetterBindingAdaptersKt.bindInsets(this.appBarLayout, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
            com.ixrito.common.inset.InsetterBindingAdaptersKt.bindInsets(this.rootCoordinator, false, false, false, false, false, false, false, false, false, false, false, true, false, false, false, false);
            app.binding.ViewBindingAdapters.setNavigateUp(this.toolbar, true);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // setTransitionName exists on View only from API 21, so older devices skip this step.
            if (getBuildSdkInt() >= 21) {
                this.coordinator.setTransitionName(headerViewModelSubtitleLiveDataGetValue);
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Hands the same view model to the header binding and the toolbar menu, including
            // null.
            this.contentScroll.setViewModel(headerViewModel);
            app.binding.ViewBindingAdapters.setMenuItemClickListener(this.toolbar, headerViewModel);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.toolbar.setTitle(headerViewModelTitleLiveDataGetValue);
        }
        // Runs after setViewModel above, so the header binds against the new view model within
        // this same pass.
        executeBindingsOn(contentScroll);
    }

    @Override
    public void setNavController(@Nullable androidx.navigation.NavController NavController) {
        // Only stores the controller. It sets no dirty bit and requests no rebind, so calling it
        // alone starts no pass.
        this.navController = NavController;
    }
}
