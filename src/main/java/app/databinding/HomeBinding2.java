/*
 * Binds a CoordinatorLayout screen that contains an included toolbar binding and hands two view
 * models down to that toolbar. The root is at index 0, the toolbar at index 1 and the placeholder
 * card at index 2 of the mapped array. The included binding is observed as local field 0, so its
 * changes arrive through onFieldChange. invalidateAll, hasPendingBindings and setLifecycleOwner
 * each forward to the toolbar, and executeBindings pushes changed view models into it before
 * running the toolbar's own pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixrito.app.R;
import com.ixrito.app.ui.feature.home.HomeViewModel;
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel;

public class HomeBinding2 extends HomePopularBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // The toolbar layout is included in the root (index 0) and bound at index 1;
        // IncludedLayouts is sized 3 to match the mapped array.
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        INCLUDES.setIncludes(0, 
            new String[] {"fragment_home_popular_toolbar"},
            new int[] {1},
            new int[] {R.layout.fragment_home_popular_toolbar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.placeholder_card_new, 2);
    }

    public HomeBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }
    public HomeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed slot, used for the included toolbar.
        super(bindingComponent, root, 1
            , (CoordinatorLayout) bindings[0]
            , (FrameLayout) bindings[2]
            , (ActivityHomeBinding2) bindings[1]
            );
        this.coordinatorLayout.setTag(null);
        // Registers the toolbar as observed field 0, so a change in it calls onFieldChange here.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The toolbar is refreshed fully as well, so both bindings redraw together.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts too, even when this binding's own flags are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setHomeActivityViewModel((HomeActivityViewModel) variable);
        }
        else if (50 == variableId) {
            setHomeViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeActivityViewModel(@Nullable HomeActivityViewModel HomeActivityViewModel) {
        this.mHomeActivityViewModel = HomeActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setHomeViewModel(@Nullable HomeViewModel HomeViewModel) {
        this.mHomeViewModel = HomeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding can observe LiveData with the same owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMboundView01((ActivityHomeBinding2) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMboundView01(ActivityHomeBinding2 MboundView01, int fieldId) {
        // fieldId 0 means the whole object changed; bit 0x1 matches no mask below, but
        // executeBindingsOn still runs the toolbar's pass each time.
        if (fieldId == 0) {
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
        HomeActivityViewModel homeActivityViewModel = mHomeActivityViewModel;
        HomeViewModel homeViewModel = mHomeViewModel;
        // 0xa is 0x8 | 0x2, so the activity view model is pushed on a full refresh or when it was
        // set; 0xc does the same for the home view model with bit 0x4.
        if ((dirtyFlags & 0xaL) != 0) {

            this.toolbar.setActivityViewModel(homeActivityViewModel);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.toolbar.setHomeViewModel(homeViewModel);
        }
        // Runs the toolbar's pending bindings after the new view models are handed to it, so it
        // binds them in the same frame.
        executeBindingsOn(toolbar);
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): homeActivityViewModel
        flag 2 (0x4L): homeViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
