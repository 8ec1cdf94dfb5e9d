/*
 * Binds the profile layout's app bar state both ways with the home model, and its tab mode one way
 * from the profile model. Setters and the two LiveData observers set bits in mDirtyFlags.
 * executeBindings takes the mask under the lock, rereads only the flagged LiveData, re-points the
 * observer slots and writes the views. The activity model setter only stores its reference, so
 * setting it marks nothing and requests no rebind.
 */
package com.ixrito.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ixrito.app.ui.binding.AppBarLayoutBinding;
import com.ixrito.app.ui.binding.ViewBindingAdaptersKt;
import com.ixrito.app.ui.feature.home.HomeViewModel;
import com.ixrito.app.ui.feature.home.profile.HomeProfileViewModel;
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel;
import com.ixrito.app.util.AppBarStateChangeListener;
import com.ixrito.quotes.R;

public class FragmentHomeProfileBindingImpl extends FragmentHomeProfileBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 0 to 3 hold the coordinator, app bar, top placeholder and tab layout; slots 4 and 5,
    // the collapsing toolbar and content placeholder, are found by these ids.
    sViewsWithIds.put(R.id.collapsing_toolbar, 4);
    sViewsWithIds.put(R.id.placeholder_content_profile, 5);
  }
  /**
   * Inverse side of the app bar binding: the view's new state is written into
   * homeViewModel.appBarState, which fires the slot 0 observer and sets bit 0x1. With no model or
   * no LiveData, the state is dropped.
   */
  private InverseBindingListener appBarStateListener = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of: homeViewModel.appBarState
          AppBarStateChangeListener.State change = AppBarLayoutBinding.getAppBarState(appBarLayoutBinding);
          // localize variables for thread safety
          boolean homeViewModelNotNull = false;
          MutableLiveData<AppBarStateChangeListener.State> homeViewModelAppBarState = null;
          HomeViewModel homeViewModel = mHomeViewModel;

          homeViewModelNotNull = (homeViewModel) != (null);
          if (homeViewModelNotNull) {
              homeViewModelAppBarState = homeViewModel.getAppBarState();
              if (homeViewModelAppBarState != null) {
                  homeViewModelAppBarState.setValue(change);
              }
          }
      }
  };

  public FragmentHomeProfileBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentHomeProfileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 2: observer slot 0 is appBarState and slot 1 is tabMode.
    super(bindingComponent, root, 2
      , (AppBarLayoutBinding) bindings[1]
      , (CollapsingToolbarLayout) bindings[4]
      , (CoordinatorLayout) bindings[0]
      , (FrameLayout) bindings[2]
      , (FrameLayout) bindings[5]
      , (TabLayout) bindings[3]
      );
    this.appBarLayoutBinding.setTag(null);
    this.coordinatorLayout.setTag(null);
    this.topPlaceholder.setTag(null);
    this.tabLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is inside masks 0x29 and 0x32 and alone guards the setup block, so invalidation
        // rereads both sources.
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
      // Ids 16, 45 and 28 pick the activity, home and profile models; other ids return false.
      if (16 == variableId) {
          setHomeActivityViewModel((HomeActivityViewModel) variable);
      }
      else if (45 == variableId) {
          setHomeViewModel((HomeViewModel) variable);
      }
      else if (28 == variableId) {
          setHomeProfileViewModel((HomeProfileViewModel) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setHomeActivityViewModel(HomeActivityViewModel HomeActivityViewModel) {
      mHomeActivityViewModel = HomeActivityViewModel;
  }
  @Override
  public void setHomeProfileViewModel(HomeProfileViewModel HomeProfileViewModel) {
      mHomeProfileViewModel = HomeProfileViewModel;
      synchronized(this) {
          // Bit 0x10 falls only in mask 0x32, so a new profile model rereads tabMode alone.
          mDirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(28);
      super.requestRebind();
  }
  @Override
  public void setHomeViewModel(HomeViewModel HomeViewModel) {
      mHomeViewModel = HomeViewModel;
      synchronized(this) {
          // Bit 0x8 falls only in mask 0x29, so a new home model rereads appBarState alone.
          mDirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(45);
      super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot n sets bit 1 << n: slot 0 sets 0x1 and slot 1 sets 0x2, each only for fieldId 0.
    switch (localFieldId) {
      case 0 :
        return onAppBarStateChanged((MutableLiveData<AppBarStateChangeListener.State>) object, fieldId);
      case 1 :
        return onTabModeChanged((LiveData<Integer>) object, fieldId);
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
  private boolean onTabModeChanged(LiveData<Integer> HomeProfileViewModelTabMode, int fieldId) {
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

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taken and cleared under the lock so bits set during the pass wait for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AppBarStateChangeListener.State homeViewModelAppBarStateGetValue = null;
    MutableLiveData<AppBarStateChangeListener.State> homeViewModelAppBarState = null;
    HomeViewModel homeViewModel = mHomeViewModel;
    // Starts at 0, so with no profile model or no tabMode LiveData, setTabMode gets 0. A LiveData
    // holding null makes this null, which safeUnbox also turns into 0.
    Integer homeProfileViewModelTabModeGetValue = 0;
    LiveData<Integer> homeProfileViewModelTabMode = null;
    HomeProfileViewModel homeProfileViewModel = mHomeProfileViewModel;

    // Example: appBarState emits and bit 0x1 is set. Since 0x1 & 0x29 is nonzero it is reread; 0x1
    // & 0x32 is 0, so tabMode is not.
    if ((dirtyFlags & 0x29L) != 0) {
        if (homeViewModel != null) {
            // read homeViewModel.appBarState
            homeViewModelAppBarState = homeViewModel.getAppBarState();
        }
        // Called even with null so slot 0 follows the current model's LiveData or observes
        // nothing.
        updateLiveDataRegistration(0, homeViewModelAppBarState);

        if (homeViewModelAppBarState != null) {
            // read homeViewModel.appBarState.getValue()
            homeViewModelAppBarStateGetValue = homeViewModelAppBarState.getValue();
        }
    }
    if ((dirtyFlags & 0x32L) != 0) {
            if (homeProfileViewModel != null) {
                // read homeProfileViewModel.tabMode
                homeProfileViewModelTabMode = homeProfileViewModel.getTabMode();
            }
            updateLiveDataRegistration(1, homeProfileViewModelTabMode);

            if (homeProfileViewModelTabMode != null) {
                // read homeProfileViewModel.tabMode.getValue()
                homeProfileViewModelTabModeGetValue = homeProfileViewModelTabMode.getValue();
            }
    }
    if ((dirtyFlags & 0x29L) != 0) {
        AppBarLayoutBinding.setAppBarState(this.appBarLayoutBinding, homeViewModelAppBarStateGetValue);
    }
    // Runs only on invalidation, at construction or via invalidateAll. It attaches the inverse
    // listener and marks the top placeholder active, and neither step depends on a view model.
    if ((dirtyFlags & 0x20L) != 0) {
        AppBarLayoutBinding.setAppBarStateListener(this.appBarLayoutBinding, appBarStateListener);
        ViewBindingAdaptersKt.setActive(this.topPlaceholder, true);
    }
    if ((dirtyFlags & 0x32L) != 0) {
        // safeUnbox turns the boxed value into a plain int.
        this.tabLayout.setTabMode(ViewDataBinding.safeUnbox(homeProfileViewModelTabModeGetValue));
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): homeViewModel.appBarState
      flag 1 (0x2L): homeProfileViewModel.tabMode
      flag 3 (0x8L): homeViewModel
      flag 4 (0x10L): homeProfileViewModel
      flag 5 (0x20L): invalidate all
    flag mapping end*/
}
