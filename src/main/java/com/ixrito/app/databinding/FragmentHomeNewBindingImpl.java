/*
 * Passes the two view models down to the included toolbar binding and keeps that child in step
 * with this parent. Setting either model raises its own bit and requests a rebind. executeBindings
 * forwards only the changed model, then runs the child's pending bindings in the same pass.
 * Invalidation, pending checks and the lifecycle owner are all mirrored onto the child.
 */
package com.ixrito.app.databinding;

import com.ixrito.quotes.R;

public class FragmentHomeNewBindingImpl extends FragmentHomeNewBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The root, at slot 0, includes fragment_home_toolbar, which is bound into slot 1; the
        // placeholder card is found by id at slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"fragment_home_toolbar"},
            new int[] {1},
            new int[] {com.ixrito.quotes.R.layout.fragment_home_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.placeholder_card_new, 2);
    }
    // pending change bits; -1 marks everything dirty until the first binding pass
    private long mDirtyFlags = -1L;

    public FragmentHomeNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentHomeNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // A local field count of 1, because slot 0 is the toolbar binding itself, observed as a
        // child binding.
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            , (com.ixrito.app.databinding.FragmentHomeToolbarBinding) bindings[1]
            );
        this.rootCoordinator.setTag(null);
        // Registers the toolbar binding as a child so its changes come back through onFieldChange
        // as slot 0.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Also invalidates the child, so a full rebind of this layout redraws the toolbar too.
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
        // Reports pending work while the child still has some, even if this binding's own flags
        // are clear.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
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
        this.mHomeActivityViewModel = HomeActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setHomeViewModel(com.ixrito.app.ui.feature.home.HomeViewModel HomeViewModel) {
        this.mHomeViewModel = HomeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarBindingChanged((com.ixrito.app.databinding.FragmentHomeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarBindingChanged(com.ixrito.app.databinding.FragmentHomeToolbarBinding Binding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A change in the child sets 0x1, which is in neither forwarding mask; the
                        // child's own work is then done by executeBindingsOn.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel homeActivityViewModel = mHomeActivityViewModel;
        com.ixrito.app.ui.feature.home.HomeViewModel homeViewModel = mHomeViewModel;
        // 0xa is 0x8 plus 0x2 and 0xc is 0x8 plus 0x4: setting only the home model leaves 0x4, so
        // only setHomeViewModel is forwarded, while a full invalidation forwards both.
        if ((dirtyFlags & 0xaL) != 0) {
            this.toolbarBinding.setActivityViewModel(homeActivityViewModel);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.toolbarBinding.setHomeViewModel(homeViewModel);
        }
        // Flushes the child's pending bindings within this pass, so it shows the forwarded models
        // right away.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the child the same owner, so its LiveData observers follow this view's lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }
}
