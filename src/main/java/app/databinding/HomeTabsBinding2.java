/*
 * Two-way binds a ViewPager2's page to the view model's selectedTab MutableLiveData. Forward, a
 * change to that LiveData (bit 1), a new model (bit 2) or a full rebind (bit 4) makes
 * executeBindings read the value and set the pager position. Backward, valueListener, attached on
 * a full rebind, reads the pager's position and writes it into selectedTab. Both directions meet
 * in the same LiveData, which slot 0 observes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.PagerBindingAdapters;
import com.ixrito.app.ui.feature.home.tabs.HomeTabsViewModel;

public class HomeTabsBinding2 extends HomeTabsBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIndexes = null;
    // dirty flag
    public long mDirtyFlags = -1L;

    /**
     * Inverse listener: it reads the pager's current position and stores it in selectedTab,
     * skipping the write when the model or its LiveData is null. setValue has to run on the main
     * thread, as MutableLiveData requires.
     */
    public InverseBindingListener valueListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.selectedTab
            // Get the current value of the variable
            int pagerGetPagerPosition = PagerBindingAdapters.getPagerPosition(pager);
            // Read at change time, so the listener follows model swaps without being reattached.
            HomeTabsViewModel viewModel = HomeTabsBinding2.this.mViewModel;

            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                MutableLiveData<java.lang.Integer> viewModelSelectedTab = viewModel.getSelectedTab();

                boolean viewModelSelectedTabJavaLangObjectNull = (viewModelSelectedTab) != (null);
                if (viewModelSelectedTabJavaLangObjectNull) {
                    viewModelSelectedTab.setValue(pagerGetPagerPosition);
                }
            }
        }
    };
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 is the only one that attaches valueListener.
            mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 50 is accepted, and setViewModel announces the same id.
        if (50 == variableId) {
            this.setViewModel((HomeTabsViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeTabsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 2 makes the next pass fetch selectedTab from the new model and re-register slot
            // 0.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return onSelectedTabChanged((MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 sets bit 1 and asks for a rebind.
     */
    public final boolean onSelectedTabChanged(MutableLiveData<java.lang.Integer> CardListViewModelSelectedTab, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    public HomeTabsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewIndexes));
    }

    public HomeTabsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, for selectedTab; bindings[0] is the pager, which is also the root view.
        super(bindingComponent, root, 1
            , (ViewPager2) bindings[0]
            );
        this.pager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<java.lang.Integer> viewModelSelectedTab = null;
        int viewModelSelectedTabGetValueUnboxViewModelSelectedTabGetValue = 0;
        java.lang.Integer viewModelSelectedTabGetValue = null;
        HomeTabsViewModel viewModel = this.mViewModel;

        // 0x7 covers all three bits, so any change re-reads the value and sets the pager position.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.selectedTab
                viewModelSelectedTab = viewModel.getSelectedTab();
            }
            updateLiveDataRegistration(0, viewModelSelectedTab);

            if (viewModelSelectedTab != null) {
                // read viewModel.selectedTab.getValue()
                viewModelSelectedTabGetValue = viewModelSelectedTab.getValue();
            }

            // safeUnbox maps a null Integer to 0, so an unset selectedTab moves the pager to page
            // 0.
            viewModelSelectedTabGetValueUnboxViewModelSelectedTabGetValue = ViewDataBinding.safeUnbox(viewModelSelectedTabGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            PagerBindingAdapters.setPagerPosition(this.pager, viewModelSelectedTabGetValueUnboxViewModelSelectedTabGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full rebind, so value changes do not register the listener again.
            PagerBindingAdapters.setPagerPositionAttrChanged(this.pager, valueListener);
        }
    }
}
