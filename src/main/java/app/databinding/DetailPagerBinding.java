/*
 * Binds a DetailViewModel to a ViewPager2 and a FrameLayout container, two-way for the pager's
 * position and state. setViewModel and four LiveData observers each set a dirty bit.
 * executeBindings reads those bits to refresh only the affected values, and two inverse listeners
 * write pager changes back into the same LiveData objects. Bits 0x1, 0x2, 0x4 and 0x8 belong to
 * the LiveData at local field ids 0 to 3, 0x10 to the view model and 0x20 to a full invalidate. So
 * a mask such as 0x31 means that value, a new view model or a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.PagerBindingAdapters;
import app.binding.ViewBindingAdapters2;
import com.ixrito.common.inset.InsetterBindingAdaptersKt;

import com.ixrito.app.ui.feature.detail.DetailViewModel;

public class DetailPagerBinding extends FragmentDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Every bit is set at construction; invalidateAll replaces this with 0x20 before the first
     * bind.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout mboundView0;

    public DetailPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: the root at index 0, the pager at 1 and the container at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public DetailPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field slots hold the observed LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (FrameLayout) bindings[2]
            , (ViewPager2) bindings[1]
            );
        this.frameContainer.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the tags drops the markers mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.pager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (50 == variableId) {
            setViewModel((DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed LiveData reports under the local field id it was registered with in
        // executeBindings, so these cases must match the updateLiveDataRegistration calls.
        switch (localFieldId) {
            case 0 :
                return onChangeCurrentPageValue((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeAppBarHeaderActive((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelOffscreenLimitValue((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeVisibilityParentVisible((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVisibilityParentVisible(LiveData<Boolean> ViewModelVisibilityParentVisible, int fieldId) {
        // fieldId 0 is a change of the whole value; returning true makes the library request a
        // rebind, while other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 makes the next bind re-read getBannerVisible and update the container.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAppBarHeaderActive(MutableLiveData<Boolean> ViewModelAppBarHeaderActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 re-reads getEnablePagerLive and re-applies the pager's user-input flag.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCurrentPageValue(MutableLiveData<Integer> ViewModelCurrentPageValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 re-reads getSelectedPosition and moves the pager.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelOffscreenLimitValue(MutableLiveData<Integer> ViewModelOffscreenLimitValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 re-reads getPagerState and pushes it to the pager.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes arriving during the bind set fresh bits
        // and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> viewModelVisibilityParentVisible = null;
        int viewModelOffscreenLimitValueGet = 0;
        LiveData<Integer> viewModelOffscreenLimitValue = null;
        MutableLiveData<Integer> viewModelCurrentPageValue = null;
        MutableLiveData<Boolean> viewModelAppBarHeaderActive = null;
        DetailViewModel viewModel = mViewModel;
        Integer viewModelCurrentPageValueGet = null;
        Boolean viewModelAppBarHeaderActiveGet = null;
        Boolean viewModelVisibilityParentVisibleGet = null;
        Integer viewModelOffscreenLimitValueGet1 = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentPageValueGet = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAppBarHeaderActiveGet = false;

        // 0x3f matches any bit; inside, each block runs for its own bit, a new view model or a
        // full rebind.
        if ((dirtyFlags & 0x3fL) != 0) {
            // For example, a new selected position sets only 0x1: 0x31 matches while 0x32, 0x34
            // and 0x38 do not, so only this block and the setPagerPosition call below run.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        viewModelCurrentPageValue = viewModel.getSelectedPosition();
                    }
                    // Registering a null LiveData, as when there is no view model, drops the
                    // observer held in slot 0.
                    updateLiveDataRegistration(0, viewModelCurrentPageValue);

                    if (viewModelCurrentPageValue != null) {
                        viewModelCurrentPageValueGet = viewModelCurrentPageValue.getValue();
                    }

                    // safeUnbox turns a missing value into 0, so with no view model or no value
                    // yet the pager is sent to position 0.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentPageValueGet = ViewDataBinding.safeUnbox(viewModelCurrentPageValueGet);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        viewModelAppBarHeaderActive = viewModel.getEnablePagerLive();
                    }
                    updateLiveDataRegistration(1, viewModelAppBarHeaderActive);

                    if (viewModelAppBarHeaderActive != null) {
                        viewModelAppBarHeaderActiveGet = viewModelAppBarHeaderActive.getValue();
                    }
                    // A null value unboxes to false, which disables user swiping.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelAppBarHeaderActiveGet = ViewDataBinding.safeUnbox(viewModelAppBarHeaderActiveGet);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        viewModelOffscreenLimitValue = viewModel.getPagerState();
                    }
                    updateLiveDataRegistration(2, viewModelOffscreenLimitValue);

                    if (viewModelOffscreenLimitValue != null) {
                        viewModelOffscreenLimitValueGet1 = viewModelOffscreenLimitValue.getValue();
                    }

                    // A missing pager state likewise becomes 0.
                    viewModelOffscreenLimitValueGet = ViewDataBinding.safeUnbox(viewModelOffscreenLimitValueGet1);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        viewModelVisibilityParentVisible = viewModel.getBannerVisible();
                    }
                    updateLiveDataRegistration(3, viewModelVisibilityParentVisible);

                    // This Boolean is not unboxed; the container adapter receives null when there
                    // is no view model or no value.
                    if (viewModelVisibilityParentVisible != null) {
                        viewModelVisibilityParentVisibleGet = viewModelVisibilityParentVisible.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ViewBindingAdapters2.setGoneUnlessAnimatedZ(this.frameContainer, viewModelVisibilityParentVisibleGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.pager.setUserInputEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelAppBarHeaderActiveGet);
        }
        // Only a full rebind applies the insets and installs the inverse listeners; later view
        // model swaps need no reinstall, because both listeners read mViewModel when they fire.
        if ((dirtyFlags & 0x20L) != 0) {
            InsetterBindingAdaptersKt.bindInsets(this.frameContainer, false, false, false, false, false, false, false, false, false, false, false, true, false, false, false, false);
            PagerBindingAdapters.setPagerPositionAttrChanged(this.pager, currentPageHelper);
            PagerBindingAdapters.setPagerStateAttrChanged(this.pager, offscreenLimitHelper);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            PagerBindingAdapters.setPagerPosition(this.pager, androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentPageValueGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            PagerBindingAdapters.setPagerState(this.pager, viewModelOffscreenLimitValueGet);
        }
    }

    // Writes the pager's position back to the view model
    public InverseBindingListener currentPageHelper = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the pager's current position through the adapter and stores it in
            // getSelectedPosition, whose observer then sets 0x1 and binds it back to the pager.
            int pagerPosition = PagerBindingAdapters.getPagerPosition(pager);
            DetailViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model or no LiveData, the user's page change is not stored.
            if (viewModelJavaLangObjectNull) {
                MutableLiveData<Integer> viewModelCurrentPage = viewModel.getSelectedPosition();
                if (viewModelCurrentPage != null) { viewModelCurrentPage.setValue(pagerPosition); }
            }
        }
    };
    // Writes the pager's state back to the view model
    public InverseBindingListener offscreenLimitHelper = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path for the pager state, feeding getPagerState and bit 0x4.
            int pagerState = PagerBindingAdapters.getPagerState(pager);
            // viewModel
            DetailViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                MutableLiveData<Integer> viewModelOffscreenLimitValue = viewModel.getPagerState();
                if (viewModelOffscreenLimitValue != null) { viewModelOffscreenLimitValue.setValue(pagerState); }
            }
        }
    };
}
