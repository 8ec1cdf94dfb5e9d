/*
 * Binds the popular toolbar's views to LiveData held by the home and activity view models, plus a
 * one-time setup of listeners, logo image and insets. Setters and LiveData observers only OR bits
 * into mDirtyFlags. executeBindings then takes the mask, rereads just the sources whose bits are
 * set, re-points the four observer slots at them and writes the values to the views. App bar state
 * runs both ways: appBarStateListener copies the view's state back into the home model's
 * MutableLiveData. Clicks on the activity row and logo arrive in _internalCallbackOnClick under
 * source ids 1 and 2.
 */
package com.ixrito.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ixrito.app.generated.callback.OnClickListener;
import com.ixrito.app.ui.binding.AppBarLayoutBinding;
import com.ixrito.app.ui.binding.ImageBindingKt;
import com.ixrito.app.ui.binding.ViewBindingAdaptersKt;
import com.ixrito.app.ui.feature.home.HomeViewModel;
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel;
import com.ixrito.app.util.AppBarStateChangeListener;
import com.ixrito.common.inset.InsetterBindingAdaptersKt;
import com.ixrito.common.widget.EmojiTextView;
import com.ixrito.quotes.R;

public class FragmentHomePopularToolbarBindingImpl extends FragmentHomePopularToolbarBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no nested layouts; only the tab strip is found by id, into slot 5. Slots 0 to
        // 4 hold the app bar, collapsing toolbar, activity row, title and logo.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sliding_tabs, 5);
    }
    private final LinearLayout activityLayout;
    private final EmojiTextView titleView;
    /**
     * Built in the constructor with ids 1 and 2, which must match the cases in
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener activityClickListener;
    private final View.OnClickListener logoClickListener;
    /**
     * Inverse side of the app bar binding: when the view reports a new state, it is stored into
     * homeViewModel.appBarState. mHomeViewModel is read once into a local so the null check and
     * the use see the same object. With no model or no LiveData, the new state is dropped.
     */
    private InverseBindingListener appBarStateListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of: homeViewModel.appBarState
            AppBarStateChangeListener.State change = AppBarLayoutBinding.getAppBarState(appBarLayoutBinding);
           // localize variables for thread safety
           HomeViewModel homeViewModel = mHomeViewModel;
           boolean homeViewModelNotNull = false;
           MutableLiveData<AppBarStateChangeListener.State> homeViewModelAppBarState = null;
           homeViewModelNotNull = (homeViewModel) != (null);
           if (homeViewModelNotNull) {
               homeViewModelAppBarState = homeViewModel.getAppBarState();
               if (homeViewModelAppBarState != null) {
                   // setValue is LiveData's main-thread write. It also fires the observer in slot
                   // 0, which sets bit 0x1, so the next pass hands the same state back to
                   // setAppBarState.
                   homeViewModelAppBarState.setValue(change);
               }
           }
        }
    };

    public FragmentHomePopularToolbarBindingImpl(DataBindingComponent bindingComponent,
          View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHomePopularToolbarBindingImpl(DataBindingComponent bindingComponent, View[] roots,
            Object[] bindings) {
        // Local field count 4 gives the four LiveData observer slots: 0 appBarState, 1
        // activityData, 2 title, 3 tabsVisible.
        super(bindingComponent, roots[0], 4
            , (AppBarLayoutBinding) bindings[0]
            , (AppCompatImageButton) bindings[4]
            , (CollapsingToolbarLayout) bindings[1]
            , (TabLayout) bindings[5]
            );
        this.appBarLayoutBinding.setTag(null);
        this.logoButton.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.activityLayout = (LinearLayout) bindings[2];
        this.activityLayout.setTag(null);
        this.titleView = (EmojiTextView) bindings[3];
        this.titleView.setTag(null);
        setRootTag(roots);
        activityClickListener = new OnClickListener(this, 1);
        logoClickListener = new OnClickListener(this, 2);
        // Sets bit 0x40 so the first pass reads every source and runs the one-time setup block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 sits inside every mask in executeBindings (0x52, 0x6d, 0x61, 0x64, 0x68)
                // and alone guards the setup block, so one invalidation rereads and rewrites
                // everything.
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
        // Unlike the parent binding there is no nested binding to ask; only this mask counts.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setHomeActivityViewModel((HomeActivityViewModel) variable);
        }
        else if (45 == variableId) {
            setHomeViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHomeActivityViewModel(HomeActivityViewModel HomeActivityViewModel) {
        mHomeActivityViewModel = HomeActivityViewModel;
        synchronized(this) {
            // Bit 0x10 is part of mask 0x52 only, so a new activity model rereads activityData and
            // nothing else.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setHomeViewModel(HomeViewModel HomeViewModel) {
        mHomeViewModel = HomeViewModel;
        synchronized(this) {
            // Bit 0x20 is in masks 0x61, 0x64 and 0x68, so a new home model rereads app bar state,
            // title and tabsVisible.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and each handler acts only
        // on fieldId 0. Slot n sets bit 1 << n: slot 0 sets 0x1, slot 1 sets 0x2, slot 2 sets 0x4
        // and slot 3 sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onAppBarStateChanged((MutableLiveData<AppBarStateChangeListener.State>) object, fieldId);
            case 1 :
                return onActivityDataChanged((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onTitleChanged((LiveData<?>) object, fieldId);
            case 3 :
                return onTabsVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onAppBarStateChanged(MutableLiveData<AppBarStateChangeListener.State> HomeViewModelAppBarState, int fieldId) {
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
    private boolean onActivityDataChanged(LiveData<Boolean> homeActivityViewModelActivityData, int fieldId) {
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
    private boolean onTitleChanged(LiveData<?> HomeViewModelTitle, int fieldId) {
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
    private boolean onTabsVisibleChanged(MutableLiveData<Boolean> HomeViewModelTabsVisible, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock so bits set by setters or observers during this
            // pass survive for the next one.
            mDirtyFlags = 0;
        }
        HomeActivityViewModel homeActivityViewModel = mHomeActivityViewModel;
        Boolean homeActivityViewModelActivityDataGetValue = null;
        AppBarStateChangeListener.State homeViewModelAppBarStateGetValue = null;
        Boolean homeViewModelTabsVisibleGetValue = null;
        HomeViewModel homeViewModel = mHomeViewModel;
        MutableLiveData<Boolean> homeViewModelTabsVisible = null;
        Object homeViewModelTitleGetValue = null;
        LiveData<Boolean> homeActivityViewModelActivityData = null;
        LiveData<?> homeViewModelTitle = null;
        MutableLiveData<AppBarStateChangeListener.State> homeViewModelAppBarState = null;

        // Example: when activityData emits, its observer sets 0x2. Since 0x2 & 0x52 is nonzero,
        // this block rereads it and the row's visibility is rewritten; 0x2 & 0x6d is 0, so the
        // home model is left alone.
        if ((dirtyFlags & 0x52L) != 0) {
                if (homeActivityViewModel != null) {
                    // read homeActivityViewModel.activityData
                    homeActivityViewModelActivityData = homeActivityViewModel.getActivityData();
                }
                // Called even with null, so slot 1 follows whatever LiveData the current model
                // returns, or observes nothing when there is no model; the value then stays null
                // for setVisible.
                updateLiveDataRegistration(1, homeActivityViewModelActivityData);

                if (homeActivityViewModelActivityData != null) {
                    // read homeActivityViewModel.activityData.getValue()
                    homeActivityViewModelActivityDataGetValue = homeActivityViewModelActivityData.getValue();
                }
        }
        // 0x6d is the union of the three inner masks, so the whole block is skipped when no
        // home-model bit is set.
        if ((dirtyFlags & 0x6dL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                    if (homeViewModel != null) {
                        // read homeViewModel.appBarState
                        homeViewModelAppBarState = homeViewModel.getAppBarState();
                    }
                    updateLiveDataRegistration(0, homeViewModelAppBarState);

                    if (homeViewModelAppBarState != null) {
                        // read homeViewModel.appBarState.getValue()
                        homeViewModelAppBarStateGetValue = homeViewModelAppBarState.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {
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
            if ((dirtyFlags & 0x68L) != 0) {
                    if (homeViewModel != null) {
                        // read homeViewModel.tabsVisible
                        homeViewModelTabsVisible = homeViewModel.getTabsVisible();
                    }
                    updateLiveDataRegistration(3, homeViewModelTabsVisible);

                    if (homeViewModelTabsVisible != null) {
                        // read homeViewModel.tabsVisible.getValue()
                        homeViewModelTabsVisibleGetValue = homeViewModelTabsVisible.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Receives null when there is no home model or no appBarState LiveData.
            AppBarLayoutBinding.setAppBarState(this.appBarLayoutBinding, homeViewModelAppBarStateGetValue);
        }
        // Runs only when 0x40 is set, at construction or after invalidateAll; none of these values
        // depend on either view model.
        if ((dirtyFlags & 0x40L) != 0) {
            AppBarLayoutBinding.setAppBarStateListener(this.appBarLayoutBinding, appBarStateListener);
            ImageBindingKt.setImageResource(this.logoButton, R.drawable.top_logo);
            this.logoButton.setOnClickListener(logoClickListener);
            InsetterBindingAdaptersKt.bindInsets(this.collapsingToolbar, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
            this.activityLayout.setOnClickListener(activityClickListener);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            ViewBindingAdaptersKt.setVisible(this.activityLayout, homeActivityViewModelActivityDataGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Text follows title (bit 0x4) and visibility follows tabsVisible (bit 0x8), so a
            // change to one leaves the other untouched.
            ViewBindingAdaptersKt.setText(this.titleView, homeViewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            ViewBindingAdaptersKt.setVisible(this.titleView, homeViewModelTabsVisibleGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        HomeViewModel homeViewModel = mHomeViewModel;
        HomeActivityViewModel homeActivityViewModel = mHomeActivityViewModel;
        boolean homeActivityViewModelNotNull = false;
        boolean homeViewModelNotNull = false;

        // sourceId is the id given to each OnClickListener: 1 is the activity row and 2 the logo,
        // which also receives the clicked view. Without the matching view model the click is
        // ignored. The fields were copied to locals first so a concurrent setter cannot change
        // them between check and call.
        switch(sourceId) {
            case 1: {
                homeActivityViewModelNotNull = (homeActivityViewModel) != (null);
                if (homeActivityViewModelNotNull) {
                    homeActivityViewModel.onActivityClick();
                }
                break;
            }
            case 2: {
                homeViewModelNotNull = (homeViewModel) != (null);
                if (homeViewModelNotNull) {
                    homeViewModel.onLogoClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeViewModel.appBarState
        flag 1 (0x2L): homeActivityViewModel.activityData
        flag 2 (0x4L): homeViewModel.title
        flag 3 (0x8L): homeViewModel.tabsVisible
        flag 4 (0x10L): homeActivityViewModel
        flag 5 (0x20L): homeViewModel
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
