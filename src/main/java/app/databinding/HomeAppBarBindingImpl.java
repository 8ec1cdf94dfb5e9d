/*
 * Binds a HomeViewModel and a HomeProfileViewModel to an app bar screen in both directions.
 * executeBindings pushes the HomeViewModel's expand-state LiveData into the app bar and the
 * profile model's tab-count LiveData into the TabLayout's mode. Each is re-read only when its own
 * bit, its model's bit or the all bit is set. In the other direction, appBarAppBarStateAttrChanged
 * reads the state back from the app bar and writes it into the same MutableLiveData that slot 0
 * observes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ixrito.app.R;
import com.ixrito.app.ui.binding.AppBarLayoutBinding;
import com.ixrito.app.ui.feature.home.HomeViewModel;
import com.ixrito.app.ui.feature.home.profile.HomeProfileViewModel;
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel;
import app.user.AppBarStateListener;
import app.binding.ViewBindingAdapters2;

public class HomeAppBarBindingImpl extends FragmentHomeProfileBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two views are found by id rather than by tag: the collapsing toolbar lands at
        // index 4 and the placeholder frame at index 5 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collapsing_toolbar, 4);
        sViewsWithIds.put(R.id.placeholder_content_profile, 5);
    }


    public HomeAppBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six array slots, indexes 0 to 5, hold the root coordinator and the five child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public HomeAppBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 for the app bar state LiveData and 1 for the tab count LiveData.
        super(bindingComponent, root, 2
            , (AppBarLayoutBinding) bindings[1]
            , (CollapsingToolbarLayout) bindings[4]
            , (CoordinatorLayout) bindings[0]
            , (FrameLayout) bindings[2]
            , (FrameLayout) bindings[5]
            , (TabLayout) bindings[3]
            );
        this.appBar.setTag(null);
        this.coordinator.setTag(null);
        this.contentFrame.setTag(null);
        this.tabs.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 5 (0x20) is in both read masks and also guards the one-time adapter setup,
                // so the first pass binds everything.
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
        // Unknown ids return false. A variable of the wrong type throws ClassCastException at its
        // cast.
        if (17 == variableId) {
            setActivityViewModel((HomeActivityViewModel) variable);
        }
        else if (50 == variableId) {
            setHomeViewModel((HomeViewModel) variable);
        }
        else if (30 == variableId) {
            setProfileViewModel((HomeProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivityViewModel(@Nullable HomeActivityViewModel ActivityViewModel) {
        // Only stores the model; no bit is set, and executeBindings never reads this field.
        this.mActivityViewModel = ActivityViewModel;
    }
    @Override
    public void setHomeViewModel(@Nullable HomeViewModel HomeViewModel) {
        // Bit 3 (0x8) is in the 0x29 mask only. A new HomeViewModel re-registers slot 0 on its
        // expand-state LiveData and re-applies the app bar state, leaving the tab mode as it is.
        this.mHomeViewModel = HomeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setProfileViewModel(@Nullable HomeProfileViewModel ProfileViewModel) {
        // Bit 4 (0x10) sits only in the 0x32 mask, so a new profile model re-reads just the tab
        // count.
        this.mProfileViewModel = ProfileViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 sets bit 0x1 and slot 1 sets bit 0x2, each only for fieldId 0, the id a LiveData
        // change arrives with.
        switch (localFieldId) {
            case 0 :
                return onChangeAppBarStateData((MutableLiveData<AppBarStateListener.State>) object, fieldId);
            case 1 :
                return onChangeTabModeData((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAppBarStateData(MutableLiveData<AppBarStateListener.State> MutableOneD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTabModeData(LiveData<Integer> OneD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set by changes during this pass trigger a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeViewModel homeViewModel = this.mHomeViewModel;
        MutableLiveData<AppBarStateListener.State> homeViewModelAppBar = null;
        HomeProfileViewModel profileViewModel = this.mProfileViewModel;
        LiveData<Integer> profileViewModelTabCountLiveData = null;
        AppBarStateListener.State homeViewModelAppBarStateDataGetValue = null;
        // Starts at 0. If the profile model, its LiveData or its value is null, safeUnbox also
        // yields 0, and that 0 goes to setTabMode.
        int profileViewModelTabCountLiveDataGetValue = 0;
        Integer profileViewModelTabCountValue = null;

        // 0x29 is bit 0 (state changed), bit 3 (new HomeViewModel) and bit 5 (all). The nested
        // test repeats the same mask.
        if ((dirtyFlags & 0x29L) != 0) {


            if ((dirtyFlags & 0x29L) != 0) {
                        if (homeViewModel != null) {
                            // read homeViewModel.appBar
                            homeViewModelAppBar = homeViewModel.getExpandState();
                        }
                        // After a model swap, re-registering moves observation to the new model's
                        // expand-state LiveData; a null model leaves the slot observing nothing.
                        updateLiveDataRegistration(0, homeViewModelAppBar);


                        if (homeViewModelAppBar != null) {
                            // read homeViewModel.appBar.value
                            homeViewModelAppBarStateDataGetValue = homeViewModelAppBar.getValue();
                        }
            }
        }
        // 0x32 is bit 1 (tab count changed), bit 4 (new profile model) and bit 5 (all).
        if ((dirtyFlags & 0x32L) != 0) {


            if ((dirtyFlags & 0x32L) != 0) {
                        if (profileViewModel != null) {
                            // read profileViewModel.tabCountLiveData
                            profileViewModelTabCountLiveData = profileViewModel.getTabCountLiveData();
                        }
                        updateLiveDataRegistration(1, profileViewModelTabCountLiveData);


                        if (profileViewModelTabCountLiveData != null) {
                            // read profileViewModel.tabCountLiveData.value
                            profileViewModelTabCountValue = profileViewModelTabCountLiveData.getValue();
                        }


                        // read safeUnbox(profileViewModel.tabCountLiveData.value)
                        profileViewModelTabCountLiveDataGetValue = ViewDataBinding.safeUnbox(profileViewModelTabCountValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x29L) != 0) {
            // A null state, from a null model or an unset LiveData, is passed through to
            // setAppBarState unchanged.
            AppBarLayoutBinding.setAppBarState(this.appBar, homeViewModelAppBarStateDataGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The inverse listener and the frame's min-height inset are set up only on the
            // full-invalidate pass.
            AppBarLayoutBinding.setAppBarStateAttrChanged(this.appBar, appBarAppBarStateAttrChanged);
            ViewBindingAdapters2.setFrameMinHeightInset(this.contentFrame, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The unboxed value goes straight to setTabMode, so the LiveData must hold a valid
            // TabLayout mode.
            this.tabs.setTabMode(profileViewModelTabCountLiveDataGetValue);
        }
    }
    // Inverse Binding Event Handlers
    public InverseBindingListener appBarAppBarStateAttrChanged = new InverseBindingListener() {
        // Called when the app bar reports a state change. Reads the state from the view and sets
        // it on the HomeViewModel's expand-state LiveData, doing nothing if the model or that
        // LiveData is null.
        @Override
        public void onChange() {
            // Inverse of homeViewModel.appBar.value
            //         is homeViewModel.appBar.setValue((AppBarState) callbackArg_0)
            AppBarStateListener.State appBarStateGetAppBarState = AppBarLayoutBinding.getAppBarState(appBar);
            // homeViewModel != null
            boolean homeViewModelJavaLangObjectNull = false;
            // homeViewModel
            HomeViewModel homeViewModel = HomeAppBarBindingImpl.this.mHomeViewModel;
            // homeViewModel.appBar
            MutableLiveData<AppBarStateListener.State> homeViewModelAppBar = null;
            // homeViewModel.appBar != null
            boolean homeViewModelAppBarJavaLangObjectNull = false;



            homeViewModelJavaLangObjectNull = (homeViewModel) != (null);
            if (homeViewModelJavaLangObjectNull) {




                homeViewModelAppBar = homeViewModel.getExpandState();
                homeViewModelAppBarJavaLangObjectNull = (homeViewModelAppBar) != (null);
                if (homeViewModelAppBarJavaLangObjectNull) {




                    // setValue is LiveData's main-thread setter. If slot 0 is observing this
                    // LiveData, the change sets bit 0x1 and the next pass applies the same state
                    // back to the app bar.
                    homeViewModelAppBar.setValue(appBarStateGetAppBarState);
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeViewModel.appBar
        flag 1 (0x2L): profileViewModel.tabCountLiveData
        flag 3 (0x8L): homeViewModel
        flag 4 (0x10L): profileViewModel
        flag 5 (0x20L): all
    flag mapping end*/
}
