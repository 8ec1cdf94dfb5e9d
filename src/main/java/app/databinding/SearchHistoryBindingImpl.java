/*
 * Binds a search history layout to a view model, showing or hiding the clear button and title from
 * one Boolean LiveData that the view model returns from getLoading. Setting the view model, or a
 * change in that LiveData, sets a dirty bit and requests a rebind. executeBindings then
 * re-registers the LiveData as local field 0, reads its value and applies it to both views. The
 * RecyclerView is only mapped and handed to the base class.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewBindingAdapters2;
import com.ixrito.app.R;

public class SearchHistoryBindingImpl extends SearchHistoryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // recycler_view is found by id and placed in slot 3 of the four-slot array; slots 0 to 2
        // are the root layout, clear button and title.
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SearchHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SearchHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, for the LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.clearButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable id 50 is the only one accepted; any other id returns false.
        if (50 == variableId) {
            setViewModel((com.ixrito.app.ui.feature.searchhistory.SearchHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixrito.app.ui.feature.searchhistory.SearchHistoryViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Case 0 matches the index passed to updateLiveDataRegistration.
                return onChangeViewModelData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelData, int fieldId) {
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
        java.lang.Boolean viewModelDataValue = null;
        com.ixrito.app.ui.feature.searchhistory.SearchHistoryViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelData = null;

        // Mask 0x7 covers all three bits, so a full rebind, a new view model or a LiveData change
        // take the same path; e.g. a change sets 0x1 and 0x1 & 0x7 is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelData = viewModel.getLoading();
                }
                // Called even with null so a LiveData from a replaced view model stops being
                // observed.
                updateLiveDataRegistration(0, viewModelData);

                if (viewModelData != null) {
                    viewModelDataValue = viewModelData.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Both views get the same value, which is null when there is no view model or
            // LiveData.
            ViewBindingAdapters2.setGoneUnless(this.clearButton, viewModelDataValue);
            ViewBindingAdapters2.setGoneUnless(this.titleView, viewModelDataValue);
        }
    }
    // dirty flag bits: 0x1 viewModel live data, 0x2 viewModel, 0x4 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
