/*
 * Keeps the popular-tab layout in step with two view models through a dirty-bit mask. Each setter
 * stores its view model, ORs a bit into mDirtyFlags, notifies and requests a rebind. Later,
 * executeBindings takes and clears the mask under the lock and hands only the changed view models
 * to the nested toolbar binding. It then runs that binding's pending work in the same pass.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each reach into the toolbar binding as
 * well, so the two stay consistent.
 */
package com.ixrito.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixrito.app.ui.feature.home.HomeViewModel;
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel;
import com.ixrito.quotes.R;

public class FragmentHomePopularBindingImpl extends FragmentHomePopularBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Three binding slots: 0 is the root coordinator, 1 the included toolbar layout and 2 the
    // placeholder that mapBindings finds by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
      new String[] {"fragment_home_popular_toolbar"},
      new int[] {1},
      new int[] {R.layout.fragment_home_popular_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.placeholder_card_new, 2);
  }

  public FragmentHomePopularBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentHomePopularBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1 reserves observer slot 0, which onFieldChange treats as the toolbar
    // binding.
    super(bindingComponent, root, 1
      , (CoordinatorLayout) bindings[0]
      , (FrameLayout) bindings[2]
      , (FragmentHomePopularToolbarBinding) bindings[1]
      );
    this.coordinatorLayout.setTag(null);
    setContainedBinding(this.toolbarBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned, not ORed: pending bits are replaced by 0x8, which both masks in
        // executeBindings (0xa and 0xc) contain, so the next pass pushes both view models.
        mDirtyFlags = 0x8L;
    }
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Ids 16 and 45 select the activity and home view models; any other id is left unhandled and
    // reported as false.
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
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(16);
      super.requestRebind();
  }
  @Override
  public void setHomeViewModel(HomeViewModel HomeViewModel) {
      mHomeViewModel = HomeViewModel;
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(45);
      super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onToolbarChanged((FragmentHomePopularToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onToolbarChanged(FragmentHomePopularToolbarBinding Toolbar, int fieldId) {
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

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear inside the lock, so a setter running meanwhile sets its bit for the
      // following pass instead of having it wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HomeActivityViewModel homeActivityViewModel = mHomeActivityViewModel;
    HomeViewModel homeViewModel = mHomeViewModel;
    // For example, after only setHomeActivityViewModel the mask is 0x2. Since 0x2 & 0xa is
    // nonzero, the toolbar gets the activity model; 0x2 & 0xc is 0, so the home model is not
    // resent.
    if ((dirtyFlags & 0xaL) != 0) {
      this.toolbarBinding.setHomeActivityViewModel(homeActivityViewModel);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.toolbarBinding.setHomeViewModel(homeViewModel);
    }
    // Runs the toolbar binding now so the values set just above reach its views in this same pass.
    executeBindingsOn(toolbarBinding);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): homeActivityViewModel
      flag 2 (0x4L): homeViewModel
      flag 3 (0x8L): invalidate all
    flag mapping end*/
}
