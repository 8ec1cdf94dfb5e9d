/*
 * Binds a home screen layout whose toolbar comes from an included layout, held as the
 * HomeToolbarBinding homeContent. The two view models set here are stored, flagged dirty and
 * forwarded to the included binding in executeBindings, which then runs the included binding's own
 * pending work. invalidateAll, hasPendingBindings and setLifecycleOwner each cover the included
 * binding too, so both act as one unit.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HomeFragmentBinding2 extends app.databinding.HomeActivityBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 3 is the slot count; the include puts fragment_home_toolbar in slot 1 under the root
        // in slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_home_toolbar"},
            new int[] {1},
            new int[] {com.ixrito.app.R.layout.fragment_home_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The placeholder card is found by id and lands in slot 2.
        sViewsWithIds.put(com.ixrito.app.R.id.placeholder_card_top, 2);
    }

    public HomeFragmentBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public HomeFragmentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, 0, is used for the included binding.
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            , (app.databinding.HomeToolbarBinding) bindings[1]
            );
        this.coordinatorLayout.setTag(null);
        // Links the included binding to this one as its container.
        setContainedBinding(this.homeContent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, because a pass here only pushes view models and
        // leaves its views to it.
        homeContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the included binding also counts.
        if (homeContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the activity view model's id and 50 the home view model's; other ids return false.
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

    public void setActivityViewModel(@Nullable com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel ActivityViewModel) {
        this.mHomeActivityViewModel = ActivityViewModel;
        synchronized(this) {
            // Bit 0x2 is matched by the 0xa mask, so the next pass forwards this view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setHomeViewModel(@Nullable com.ixrito.app.ui.feature.home.HomeViewModel HomeViewModel) {
        this.mHomeViewModel = HomeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData in the included binding is observed with the same owner.
        homeContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarViewModel((app.databinding.HomeToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbarViewModel(app.databinding.HomeToolbarBinding ToolbarViewModel, int fieldId) {
        // Only whole-object changes of the included binding set bit 0x1.
        if (fieldId == com.ixrito.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel activityViewModel = mHomeActivityViewModel;
        com.ixrito.app.ui.feature.home.HomeViewModel homeViewModel = mHomeViewModel;
        // 0xa is 0x8 (full refresh) plus 0x2; setting only the home view model gives 0x4 & 0xa =
        // 0, so the activity view model is not pushed again.
        if ((dirtyFlags & 0xaL) != 0) {

            this.homeContent.setHomeActivityViewModel(activityViewModel);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.homeContent.setHomeViewModel(homeViewModel);
        }
        // Runs on every pass, whichever bits were set, so pending work in the included binding is
        // flushed with this one.
        executeBindingsOn(homeContent);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarViewModel
        flag 1 (0x2L): activityViewModel
        flag 2 (0x4L): homeViewModel
        flag 3 (0x8L): null
      flag mapping end*/
}
