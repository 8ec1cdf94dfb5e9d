/*
 * Binds the home toolbar layout to a `HomeViewModel`, a `HomeActivityViewModel` and a
 * recycler-visibility flag. Each setter, and each change in one of the four observed LiveData, ORs
 * one bit into `mDirtyFlags` and requests a rebind. `executeBindings` snapshots and clears the
 * bits, then re-reads and re-registers only the LiveData whose own bit, owning-variable bit or
 * full-rebind bit is set. It then pushes the values into views through binding adapters. The app
 * bar state is two-way through `appBarStateListener`. The two click listeners reach view-model
 * methods via `_internalCallbackOnClick`, keyed by source id.
 */
package com.ixrito.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.ixrito.quotes.R;

public class FragmentHomeToolbarBindingImpl extends FragmentHomeToolbarBinding implements com.ixrito.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Private because these views have no ids; they are reached only through their binding slots,
     * 2 and 3.
     */
    @NonNull
    private final android.widget.LinearLayout appNameLayout;
    @NonNull
    private final com.ixrito.common.widget.EmojiTextView titleView;
    /**
     * Both are created in the constructor with source ids (1 for the app name, 2 for the menu
     * button) that `_internalCallbackOnClick` switches on.
     */
    private final android.view.View.OnClickListener appNameClickListener;
    private final android.view.View.OnClickListener menuButtonClickListener;
    // Writes the app bar's current state back into homeViewModel.appBarState
    private InverseBindingListener appBarStateListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            app.user.AppBarStateListener.State currentState = com.ixrito.app.ui.binding.AppBarLayoutBinding.getAppBarState(appBarLayoutBinding);
            // homeViewModel
            com.ixrito.app.ui.feature.home.HomeViewModel homeViewModel = mHomeViewModel;
            // homeViewModel.appBarState
            androidx.lifecycle.MutableLiveData<app.user.AppBarStateListener.State> homeViewModelAppBarState = null;

            if ((homeViewModel) != (null)) {
                homeViewModelAppBarState = homeViewModel.getExpandState();

                if ((homeViewModelAppBarState) != (null)) {
                    homeViewModelAppBarState.setValue(currentState);
                }
            }
        }
    };

    public FragmentHomeToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The layout has several root views; its 6 tagged views are mapped into slots 0 to 5.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHomeToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 4 observer slots are 0 for app bar state, 1 for `showToolbarAppName`, 2 for title
        // and 3 for `titleVisible`, matching `onFieldChange`.
        super(bindingComponent, roots[0], 4
            , (com.ixrito.app.ui.binding.AppBarLayoutBinding) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            );
        this.appBarLayoutBinding.setTag(null);
        this.menuButton.setTag(null);
        this.recyclerView.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.appNameLayout = (android.widget.LinearLayout) bindings[2];
        this.appNameLayout.setTag(null);
        this.titleView = (com.ixrito.common.widget.EmojiTextView) bindings[3];
        this.titleView.setTag(null);
        // Tags every root view so the binding can be found from any of them.
        setRootTag(roots);
        menuButtonClickListener = new com.ixrito.app.generated.callback.OnClickListener(this, 2);
        appNameClickListener = new com.ixrito.app.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, which also installs the click and two-way listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is contained in every mask `executeBindings` tests (0xa2, 0xcd, 0xc1, 0xc4,
                // 0xc8, 0x90 and 0x80), so it alone forces every read and every view update.
                mDirtyFlags = 0x80L;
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
        // Accepts ids 35, 16 and 45. Any other id returns false and changes nothing.
        if (35 == variableId) {
            setRecyclerVisible((java.lang.Boolean) variable);
        }
        else if (16 == variableId) {
            setActivityViewModel((com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel) variable);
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
    public void setRecyclerVisible(@Nullable Boolean RecyclerVisible) {
        this.mRecyclerEnabledFlag = RecyclerVisible;
        synchronized(this) {
            // Bit 0x10 appears only in mask 0x90, so only the recycler's visibility is
            // re-evaluated.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setActivityViewModel(@Nullable com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel ViewModel) {
        this.mActivityViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in mask 0xa2, so `showToolbarAppName` is re-read from the new activity
            // view model and its observer moved.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setHomeViewModel(@Nullable com.ixrito.app.ui.feature.home.HomeViewModel ViewModel) {
        this.mHomeViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in masks 0xc1, 0xc4 and 0xc8, so all three LiveData of the home view
            // model are re-read and re-registered.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot ids match the `updateLiveDataRegistration` calls in `executeBindings`. An
        // unknown slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeHomeViewModelAppBarState((androidx.lifecycle.MutableLiveData<app.user.AppBarStateListener.State>) object, fieldId);
            case 1 :
                return onChangeActivityViewModelShowToolbarAppName((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeHomeViewModelTitle((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onChangeHomeViewModelTitleVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Like the three handlers below, it only reacts to `fieldId` 0, a value change, by OR-ing its
     * own bit. Returning true makes the base class schedule a rebind.
     */
    private boolean onChangeHomeViewModelAppBarState(androidx.lifecycle.MutableLiveData<app.user.AppBarStateListener.State> HomeViewModelAppBarState, int fieldId) {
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
    private boolean onChangeActivityViewModelShowToolbarAppName(androidx.lifecycle.LiveData<java.lang.Boolean> ActivityViewModelShowToolbarAppName, int fieldId) {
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
    private boolean onChangeHomeViewModelTitle(androidx.lifecycle.LiveData HomeViewModelTitle, int fieldId) {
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
    private boolean onChangeHomeViewModelTitleVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> HomeViewModelTitleVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock keeps changes made during binding for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean recyclerEnabledFlag = mRecyclerEnabledFlag;
        com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel activityViewModel = mActivityViewModel;
        com.ixrito.app.ui.feature.home.HomeViewModel homeViewModel = mHomeViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> activityViewModelShowToolbarAppName = null;
        java.lang.Boolean activityViewModelShowToolbarAppNameGetValue = null;
        androidx.lifecycle.MutableLiveData<app.user.AppBarStateListener.State> homeViewModelAppBarState = null;
        app.user.AppBarStateListener.State homeViewModelAppBarStateGetValue = null;
        androidx.lifecycle.LiveData homeViewModelTitle = null;
        java.lang.Object homeViewModelTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> homeViewModelTitleVisible = null;
        java.lang.Boolean homeViewModelTitleVisibleGetValue = null;

        // 0xa2 is 0x80, 0x20 and 0x02 combined: a full rebind, a new activity view model, or a new
        // `showToolbarAppName` value.
        if ((dirtyFlags & 0xa2L) != 0) {

                if (activityViewModel != null) {
                    // read activityViewModel.showToolbarAppName
                    activityViewModelShowToolbarAppName = activityViewModel.getShowToolbarAppName();
                }
                // Registering null, when there is no activity view model, removes the previous
                // observer from slot 1.
                updateLiveDataRegistration(1, activityViewModelShowToolbarAppName);


                if (activityViewModelShowToolbarAppName != null) {
                    // read activityViewModel.showToolbarAppName.getValue()
                    activityViewModelShowToolbarAppNameGetValue = activityViewModelShowToolbarAppName.getValue();
                }
        }
        // 0xcd is the union of 0xc1, 0xc4 and 0xc8, so the whole home-view-model block is skipped
        // unless one of its parts is dirty.
        if ((dirtyFlags & 0xcdL) != 0) {
            // For example, a title change alone gives `dirtyFlags` 0x4. It fails 0xc1, passes 0xc4
            // and fails 0xc8, so only the title is re-read.
            if ((dirtyFlags & 0xc1L) != 0) {

                if (homeViewModel != null) {
                    // read homeViewModel.appBarState
                    homeViewModelAppBarState = homeViewModel.getExpandState();
                }
                updateLiveDataRegistration(0, homeViewModelAppBarState);


                if (homeViewModelAppBarState != null) {
                    // read homeViewModel.appBarState.getValue()
                    homeViewModelAppBarStateGetValue = homeViewModelAppBarState.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                if (homeViewModel != null) {
                    // read homeViewModel.title
                    homeViewModelTitle = homeViewModel.getTitle();
                }
                updateLiveDataRegistration(2, homeViewModelTitle);


                if (homeViewModelTitle != null) {
                    // read homeViewModel.title.getValue()
                    homeViewModelTitleGetValue = homeViewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                if (homeViewModel != null) {
                    // read homeViewModel.titleVisible
                    homeViewModelTitleVisible = homeViewModel.getTitleVisible();
                }
                updateLiveDataRegistration(3, homeViewModelTitleVisible);


                if (homeViewModelTitleVisible != null) {
                    // read homeViewModel.titleVisible.getValue()
                    homeViewModelTitleVisibleGetValue = homeViewModelTitleVisible.getValue();
                }
            }
        }
        // With no view model, `homeViewModelAppBarStateGetValue` stays null and is still passed to
        // `setAppBarState`.
        if ((dirtyFlags & 0xc1L) != 0) {

            com.ixrito.app.ui.binding.AppBarLayoutBinding.setAppBarState(this.appBarLayoutBinding, homeViewModelAppBarStateGetValue);
        }
        // One-time setup on a full rebind: the two-way state listener, the menu icon, both click
        // listeners and the inset binding for the collapsing toolbar.
        if ((dirtyFlags & 0x80L) != 0) {

            com.ixrito.app.ui.binding.AppBarLayoutBinding.setAppBarStateAttrChanged(this.appBarLayoutBinding, this.appBarStateListener);
            com.ixrito.app.ui.binding.ImageBindingKt.setButtonImageResource(this.menuButton, R.drawable.top_logo);
            this.menuButton.setOnClickListener(menuButtonClickListener);
            com.ixrito.common.inset.InsetterBindingAdaptersKt.bindInsets(this.collapsingToolbar, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
            this.appNameLayout.setOnClickListener(appNameClickListener);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            // `recyclerEnabledFlag` may be null if `setRecyclerVisible` was never called or was
            // given null.
            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.bindVisibleWhenTrue(this.recyclerView, recyclerEnabledFlag);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            // Stays null when there is no activity view model or no value yet, and is passed on as
            // null.
            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.bindVisibleWhenTrue(this.appNameLayout, activityViewModelShowToolbarAppNameGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The title LiveData is raw, so its value is an `Object` and is handed to
            // `bindTextOrResId` as-is.
            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.bindTextOrResId(this.titleView, homeViewModelTitleGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.bindVisibleWhenTrue(this.titleView, homeViewModelTitleVisibleGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        switch(sourceId) {
            case 1: {
                // activityViewModel
                com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel activityViewModel = mActivityViewModel;

                if (activityViewModel != null) {
                    activityViewModel.onToolbarAppNameClicked();
                }
                break;
            }
            case 2: {
                // homeViewModel
                com.ixrito.app.ui.feature.home.HomeViewModel homeViewModel = mHomeViewModel;

                if (homeViewModel != null) {
                    homeViewModel.onMenuButtonClicked(view);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
