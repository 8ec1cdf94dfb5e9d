/*
 * Binds the home app bar layout to a home view model and an activity view model, using a bit set
 * of dirty flags to decide which views to refresh. Setters and LiveData change callbacks set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, re-registers the LiveData sources they touch, reads current values and pushes them to the
 * views. The app bar state goes both ways: executeBindings pushes expandState into the app bar,
 * and appBarStateAttrChanged writes the app bar's state back into that LiveData. Clicks on the
 * tabs container and back button reach _internalCallbackOnClick through ClickHandler instances
 * carrying source ids 1 and 2.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrito.app.R;

import app.binding.ImageBindingAdapters;
import app.binding.ViewBindingAdapters2;
import com.ixrito.common.inset.InsetterBindingAdaptersKt;

public class HomeAppBarBindingImpl2 extends ActivityHomeBinding2 implements app.callback.ClickHandler.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only sliding_tabs is listed by id, so mapBindings puts it in slot 5 of the six-slot
        // bindings array; slots 0 to 4 hold the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.sliding_tabs, 5);
    }
    @NonNull
    public final android.widget.LinearLayout tabsContainer;
    @NonNull
    public final com.ixrito.common.widget.EmojiTextView titleView;
    @Nullable
    public final android.view.View.OnClickListener mCallback23;
    @Nullable
    public final android.view.View.OnClickListener mCallback22;
    // writes the app bar state back into homeViewModel.expandState
    public androidx.databinding.InverseBindingListener appBarStateAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the app bar reports a state change; the state read here is dropped if
            // either the home view model or its expandState LiveData is null, since there is
            // nowhere to store it.
            app.user.AppBarStateListener.State appBarStateValue = com.ixrito.app.ui.binding.AppBarLayoutBinding.getAppBarState(appBar);
            boolean homeViewModelGetExpandStateJavaLangObjectNull = false;
            boolean homeViewModelJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<app.user.AppBarStateListener.State> homeViewModelExpandState = null;
            com.ixrito.app.ui.feature.home.HomeViewModel homeViewModel = mHomeViewModel;

            homeViewModelJavaLangObjectNull = (homeViewModel) != (null);
            if (homeViewModelJavaLangObjectNull) {
                homeViewModelExpandState = homeViewModel.getExpandState();

                homeViewModelGetExpandStateJavaLangObjectNull = (homeViewModelExpandState) != (null);
                if (homeViewModelGetExpandStateJavaLangObjectNull) {
                    // Once this LiveData is registered as local field 0, the change marks bit 0x1,
                    // and the next executeBindings calls setAppBarState with this same value.
                    homeViewModelExpandState.setValue(appBarStateValue);
                }
            }
        }
    };

    public HomeAppBarBindingImpl2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Six slots: indexes 0 to 4 are cast in the next constructor, and index 5 comes from
        // sViewsWithIds.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    public HomeAppBarBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The count 4 is the number of LiveData fields observed, matching localFieldId 0 to 3 in
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, roots[0], 4
            , (com.ixrito.app.ui.binding.AppBarLayoutBinding) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            );
        this.appBar.setTag(null);
        this.backButton.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.tabsContainer = (android.widget.LinearLayout) bindings[2];
        this.tabsContainer.setTag(null);
        this.titleView = (com.ixrito.common.widget.EmojiTextView) bindings[3];
        this.titleView.setTag(null);
        setRootTag(roots);
        // The integer given to each ClickHandler is the sourceId that _internalCallbackOnClick
        // switches on: 2 for the back button listener and 1 for the tabs container listener.
        mCallback23 = new app.callback.ClickHandler(this, 2);
        mCallback22 = new app.callback.ClickHandler(this, 1);
        // Runs last, after views and callbacks exist, so the first executeBindings sees bit 0x40
        // and does the full setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping other pending bits; nothing is lost because
                // every mask tested in executeBindings includes 0x40.
                mDirtyFlags = 0x40L;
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
        // Ids 17 and 50 select the activity and home view models; any other id returns false and
        // changes nothing.
        if (17 == variableId) {
            setActivityViewModel((com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel) variable);
        }
        else if (50 == variableId) {
            setHomeViewModel((com.ixrito.app.ui.feature.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivityViewModel(@Nullable com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel ActivityViewModel) {
        this.mActivityViewModel = ActivityViewModel;
        synchronized(this) {
            // Bit 0x10 falls only in mask 0x52, so a new activity view model re-reads just
            // showUpdate and the tabs container visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setHomeViewModel(@Nullable com.ixrito.app.ui.feature.home.HomeViewModel HomeViewModel) {
        this.mHomeViewModel = HomeViewModel;
        synchronized(this) {
            // Bit 0x20 falls in masks 0x6d, 0x61, 0x64 and 0x68, so a new home view model
            // re-registers and re-reads all three of its LiveData sources.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration in executeBindings; each
        // case casts the object back to the type it was registered with.
        switch (localFieldId) {
            case 0 :
                return onChangeHomeViewModelExpandState((androidx.lifecycle.MutableLiveData<app.user.AppBarStateListener.State>) object, fieldId);
            case 1 :
                return onChangeActivityViewModelShowUpdate((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeHomeViewModelGoPremiumText((androidx.lifecycle.LiveData<java.lang.Object>) object, fieldId);
            case 3 :
                return onChangeHomeViewModelGoPremiumVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeHomeViewModelExpandState(androidx.lifecycle.MutableLiveData<app.user.AppBarStateListener.State> homeViewModelExpandState, int fieldId) {
        // fieldId 0 means the LiveData value changed; any other id returns false and queues no
        // rebind. The three handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeActivityViewModelShowUpdate(androidx.lifecycle.LiveData<java.lang.Boolean> activityViewModelShowUpdate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHomeViewModelGoPremiumText(androidx.lifecycle.LiveData<java.lang.Object> homeViewModelGoPremiumText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHomeViewModelGoPremiumVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> homeViewModelGoPremiumVisible, int fieldId) {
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
            // Copying and clearing under the lock means a change that arrives while views are
            // updated sets fresh bits and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Object> homeViewModelGoPremiumText = null;
        java.lang.Boolean activityViewModelShowUpdateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> homeViewModelGoPremiumVisible = null;
        com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel activityViewModel = mActivityViewModel;
        androidx.lifecycle.MutableLiveData<app.user.AppBarStateListener.State> homeViewModelExpandState = null;
        com.ixrito.app.ui.feature.home.HomeViewModel homeViewModel = mHomeViewModel;
        java.lang.Object homeViewModelGoPremiumTextGetValue = null;
        java.lang.Boolean homeViewModelGoPremiumVisibleGetValue = null;
        app.user.AppBarStateListener.State homeViewModelExpandStateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> activityViewModelShowUpdate = null;

        // 0x52 is full rebind, activity view model or showUpdate; e.g. a showUpdate change sets
        // 0x2, so only this read and the tabs container visibility run.
        if ((dirtyFlags & 0x52L) != 0) {
                if (activityViewModel != null) {
                    activityViewModelShowUpdate = activityViewModel.getShowUpdate();
                }
                // Called even with null so a LiveData from a replaced view model stops being
                // observed in slot 1.
                updateLiveDataRegistration(1, activityViewModelShowUpdate);

                if (activityViewModelShowUpdate != null) {
                    activityViewModelShowUpdateGetValue = activityViewModelShowUpdate.getValue();
                }
        }
        // 0x6d is the union of the three home view model masks below, so this block is skipped
        // when only activity view model bits are set.
        if ((dirtyFlags & 0x6dL) != 0) {

            // E.g. an expandState change sets 0x1: 0x1 & 0x61 is non-zero while 0x1 & 0x64 and 0x1
            // & 0x68 are zero, so only expandState is re-read.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (homeViewModel != null) {
                        homeViewModelExpandState = homeViewModel.getExpandState();
                    }
                    updateLiveDataRegistration(0, homeViewModelExpandState);

                    if (homeViewModelExpandState != null) {
                        homeViewModelExpandStateGetValue = homeViewModelExpandState.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (homeViewModel != null) {
                        homeViewModelGoPremiumText = homeViewModel.getGoPremiumExtendedText();
                    }
                    updateLiveDataRegistration(2, homeViewModelGoPremiumText);

                    if (homeViewModelGoPremiumText != null) {
                        homeViewModelGoPremiumTextGetValue = homeViewModelGoPremiumText.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (homeViewModel != null) {
                        homeViewModelGoPremiumVisible = homeViewModel.getGoPremiumVisible();
                    }
                    updateLiveDataRegistration(3, homeViewModelGoPremiumVisible);

                    if (homeViewModelGoPremiumVisible != null) {
                        homeViewModelGoPremiumVisibleGetValue = homeViewModelGoPremiumVisible.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The state may be null when the view model or LiveData is missing; the attribute
            // listener set below carries changes the other way.
            com.ixrito.app.ui.binding.AppBarLayoutBinding.setAppBarState(this.appBar, homeViewModelExpandStateGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Bit 0x40 alone gates this block, so listeners, the back button drawable and the
            // inset settings are applied only on a full rebind.
            com.ixrito.app.ui.binding.AppBarLayoutBinding.setAppBarStateAttrChanged(this.appBar, appBarStateAttrChanged);
            ImageBindingAdapters.setDrawableRes(this.backButton, R.drawable.top_logo);
            this.backButton.setOnClickListener(mCallback23);
            InsetterBindingAdaptersKt.bindInsets(this.collapsingToolbar, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
            this.tabsContainer.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // The value is null when no activity view model or showUpdate LiveData is set, and is
            // passed on as is.
            ViewBindingAdapters2.setGoneUnless(this.tabsContainer, activityViewModelShowUpdateGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            ViewBindingAdapters2.setAnyText(this.titleView, homeViewModelGoPremiumTextGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            ViewBindingAdapters2.setGoneUnless(this.titleView, homeViewModelGoPremiumVisibleGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads the view model at click time, so one set after binding is used without a
        // rebind, and a null one makes the click do nothing.
        switch(sourceId) {
            case 1: {
                        com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel homeActivity = mActivityViewModel;
                        boolean homeActivityJavaLangObjectNull1 = (homeActivity) != (null);
                        if (homeActivityJavaLangObjectNull1) {
                            homeActivity.showGoPremium();
                        }
                    break;
            }
            case 2: {
                        com.ixrito.app.ui.feature.home.HomeViewModel homeViewModel = mHomeViewModel;
                        boolean homeViewModelJavaLangObjectNull1 = (homeViewModel) != (null);
                        if (homeViewModelJavaLangObjectNull1) {
                            homeViewModel.showInvite(callbackArg_0);
                        }
                    break;
            }
        }
    }
    /* dirty flag bits:
        0x1 homeViewModel.expandState, 0x2 activityViewModel.showUpdate,
        0x4 homeViewModel go-premium text, 0x8 homeViewModel.goPremiumVisible,
        0x10 activityViewModel, 0x20 homeViewModel, 0x40 full rebind */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
