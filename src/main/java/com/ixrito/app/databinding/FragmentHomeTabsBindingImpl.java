/*
 * Two-way binds a ViewPager2's current page to the `tabSelection` LiveData of a
 * `HomeTabsViewModel`. Setting the view model or a change in `tabSelection` ORs a bit into
 * `mDirtyFlags` and requests a rebind. `executeBindings` then snapshots and clears those bits,
 * re-registers the LiveData observer and pushes the value into the pager. On a full invalidation
 * it also attaches `pageChangeListener`, which carries page changes back into the same LiveData.
 * The bits are 0x1 for a `tabSelection` value change, 0x2 for a replaced view model and 0x4 for a
 * full rebind.
 */
package com.ixrito.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

public class FragmentHomeTabsBindingImpl extends FragmentHomeTabsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // Writes the pager's current page back into homeTabsViewModel.tabSelection
    private InverseBindingListener pageChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int currentItem = com.ixrito.app.ui.binding.ViewPager2BindingsKt.getPagerItem(viewPager);
            // homeTabsViewModel.tabSelection
            androidx.lifecycle.MutableLiveData<java.lang.Integer> homeTabsViewModelTabSelection = null;
            // homeTabsViewModel
            com.ixrito.common.tabsfragment.HomeTabsViewModel homeTabsViewModel = mHomeTabsViewModel;

            if ((homeTabsViewModel) != (null)) {
                homeTabsViewModelTabSelection = homeTabsViewModel.getTabSelection();

                if ((homeTabsViewModelTabSelection) != (null)) {
                    homeTabsViewModelTabSelection.setValue(currentItem);
                }
            }
        }
    };

    public FragmentHomeTabsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot: the root ViewPager2 at index 0, with no included layouts and no
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentHomeTabsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observer slot 0, which `executeBindings` uses for
        // `tabSelection`.
        super(bindingComponent, root, 1
            , (androidx.viewpager2.widget.ViewPager2) bindings[0]
            );
        this.viewPager.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the pager is set and the listener attached before
        // first use.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough: 0x4 alone passes both masks tested in
                // `executeBindings` (0x7 and 0x4), so it covers any pending bits.
                mDirtyFlags = 0x4L;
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
        // Only id 45 is handled. Any other id returns false, so the caller can tell that the
        // variable was not taken.
        if (45 == variableId) {
            setHomeTabsViewModel((com.ixrito.common.tabsfragment.HomeTabsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeTabsViewModel(@Nullable com.ixrito.common.tabsfragment.HomeTabsViewModel ViewModel) {
        this.mHomeTabsViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read `tabSelection` from the new view model and move
            // the observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the `tabSelection` LiveData registered in `executeBindings`. Other slots
        // return false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeHomeTabsViewModelTabSelection((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeTabsViewModelTabSelection(androidx.lifecycle.MutableLiveData<java.lang.Integer> HomeTabsViewModelTabSelection, int fieldId) {
        // `fieldId` 0 signals that the LiveData value changed; returning true tells the base class
        // to schedule a rebind.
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
        // Reading and clearing under the lock means a change that arrives mid-bind sets fresh bits
        // and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int homeTabsViewModelTabSelectionGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> homeTabsViewModelTabSelection = null;
        java.lang.Integer homeTabsViewModelTabSelectionInt0Value = null;
        com.ixrito.common.tabsfragment.HomeTabsViewModel homeTabsViewModel = mHomeTabsViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (homeTabsViewModel != null) {
                    // read homeTabsViewModel.tabSelection
                    homeTabsViewModelTabSelection = homeTabsViewModel.getTabSelection();
                }
                // Moves observer slot 0 to the current LiveData. Passing null, when there is no
                // view model, drops the previous observer.
                updateLiveDataRegistration(0, homeTabsViewModelTabSelection);


                if (homeTabsViewModelTabSelection != null) {
                    // read homeTabsViewModel.tabSelection.getValue()
                    homeTabsViewModelTabSelectionInt0Value = homeTabsViewModelTabSelection.getValue();
                }


                // `safeUnbox` turns a null Integer into 0. For example, a null view model or an
                // unset value selects page 0.
                homeTabsViewModelTabSelectionGetValue = androidx.databinding.ViewDataBinding.safeUnbox(homeTabsViewModelTabSelectionInt0Value);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.ixrito.app.ui.binding.ViewPager2BindingsKt.setPagerItem(this.viewPager, homeTabsViewModelTabSelectionGetValue);
        }
        // Only the full-rebind bit attaches the listener, so ordinary value changes never
        // re-install it.
        if ((dirtyFlags & 0x4L) != 0) {

            com.ixrito.app.ui.binding.ViewPager2BindingsKt.setPagerSelectedListener(this.viewPager, pageChangeListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
