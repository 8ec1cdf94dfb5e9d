/*
 * Binds a container, a button and an indicator from the filter action view. The constructor maps
 * them, wraps itself in a ClickHandler and calls invalidateAll; a new view model or a hasFilters
 * change then sets a dirty bit and asks for a rebind. executeBindings takes the bits under the
 * lock, re-registers slot 0 on the current LiveData and sets the indicator from its value, and
 * clicks come back to the view model's loadFilters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import app.binding.ViewBindingAdapters2;
import app.callback.ClickHandler;
import app.ui.filter.FilterViewModel;

/**
 * Binds the menu_filter action view: the indicator shows while the view model has filters, and a
 * click on the button opens the filter dialog.
 */
public class MenuFilterBinding2 extends MenuFilterBinding implements ClickHandler.ClickCallback {

    /**
     * Both are null, so mapBindings has no included layouts or id-only views to resolve and
     * gathers just the three views this binding reads.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final AppCompatImageView filterIndicator;
    @Nullable
    public final View.OnClickListener mCallback1;

    public MenuFilterBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the array: index 0 is the container, 1 the button handed to the base
        // class, 2 the indicator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public MenuFilterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: slot 0 is the view model's hasFilters LiveData.
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[1]
            );
        this.button.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.filterIndicator = (AppCompatImageView) bindings[2];
        this.filterIndicator.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickHandler(this, 1);
        // Sets bit 0x4 only; since 0x4 & 0x7 is nonzero, the first pass both attaches the click
        // listener and sets the indicator.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1 or 0x2 bit, which loses nothing, since
                // 0x4 alone passes both tests in executeBindings.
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
        // Only the viewModel id is handled; other ids return false, and a value of another type
        // under this id fails the cast.
        if (com.ixrito.app.BR.viewModel == variableId) {
            setViewModel((FilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FilterViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 lies inside mask 0x7, so the next pass reads hasFilters from the new view
            // model and moves slot 0 to that LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.ixrito.app.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasFilters((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelHasFilters(LiveData<Boolean> viewModelHasFilters, int fieldId) {
        // Field id 0 stands for any change to the observed object; other ids are ignored and
        // return false.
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
            // Reading and clearing under the same lock means a bit set while the views update is
            // kept for the next pass, not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean viewModelHasFiltersGetValue = null;
        FilterViewModel viewModel = mViewModel;
        LiveData<Boolean> viewModelHasFilters = null;

        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getHasFilters()
                        viewModelHasFilters = viewModel.getHasFilters();
                    }
                    // Runs even with a null LiveData, so clearing the view model also stops slot 0
                    // from following the old one.
                    updateLiveDataRegistration(0, viewModelHasFilters);


                    if (viewModelHasFilters != null) {
                        // read viewModel.getHasFilters().getValue()
                        viewModelHasFiltersGetValue = viewModelHasFilters.getValue();
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.button.setOnClickListener(mCallback1);
        }
        // For example, bit 0x1 after a hasFilters change passes this test but not the 0x4 one, so
        // only the indicator is updated.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            ViewBindingAdapters2.setGoneUnless(this.filterIndicator, viewModelHasFiltersGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Clicks before a view model is set are ignored.
        FilterViewModel viewModel = mViewModel;
        if (viewModel != null) {


            viewModel.loadFilters();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getHasFilters()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
