/*
 * Shows a CardViewModel's error text in a label and drives a retry button's visibility from a
 * second LiveData; a click calls retry on the model. The two LiveData slots feed dirty bits 1 and
 * 2, a new model sets 4 and invalidateAll sets 8. executeBindings takes and clears these bits and
 * refreshes only the views whose masks match. The click listener is created once in the
 * constructor, attached only on a full rebind, and reads the model at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.ixrito.app.R;

import app.binding.ViewBindingAdapters2;
import app.callback.ClickHandler;
import com.ixrito.common.cardfragment.CardViewModel;

/**
 * Binds the error label and retry button to a CardViewModel. Dirty bits: 1 errorMessage
 * changed, 2 contentVisible changed, 4 view model replaced, 8 full rebind.
 */
public class ErrorStateBinding extends ActionItemBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // Maps the image's id to index 3, so mapBindings finds that view by id and places it in
        // bindings[3], the AppCompatImageView passed to the superclass.
        viewIndexes.put(R.id.error_img, 3);
    }

    /**
     * Index 0 of the bindings array, held in this class rather than the superclass.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Built once with source id 1 and this binding as its callback.
     */
    @Nullable
    public final View.OnClickListener clickListener;
    // dirty flag
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full-rebind bit; both the 0xd and 0xe masks include it.
            mDirtyFlags = 8L;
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
        // The one accepted variable id, which setViewModel also announces.
        if (50 == variableId) {
            this.setViewModel((CardViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CardViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Slot 0 is the error text and slot 1 the retry visibility, matching
                // updateLiveDataRegistration in executeBindings.
                return onTextChanged((LiveData) object, fieldId);
            case 1:
                return onEnabledChanged((LiveData) object, fieldId);
        }
        return false;
    }

    public final boolean onTextChanged(LiveData<String> CardListViewModelErrorMessage, int fieldId) {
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

    public final boolean onEnabledChanged(LiveData<Boolean> CardListViewModelContentVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }

    public ErrorStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: three by binding tag and one through viewIndexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIndexes));
    }

    public ErrorStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives one observer slot per LiveData.
        super(bindingComponent, root, 2
            , (MaterialButton) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[1]
            );
        this.button.setTag(null);
        this.label.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        CardViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // The model is read when the click happens, so a replaced model is used without
        // reattaching the listener; with no model bound the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.retry();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelErrorMessageGetValue = null;
        LiveData<String> viewModelErrorMessage = null;
        java.lang.Boolean viewModelContentVisibleGetValue = null;
        LiveData<Boolean> viewModelContentVisible = null;
        CardViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd = 8|4|1, so the error text is re-read on its own change, on a new model or on a
            // full rebind.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.errorMessage
                    viewModelErrorMessage = viewModel.getErrorText();
                }
                updateLiveDataRegistration(0, viewModelErrorMessage);

                if (viewModelErrorMessage != null) {
                    // read viewModel.errorMessage.getValue()
                    viewModelErrorMessageGetValue = viewModelErrorMessage.getValue();
                }
            }
            // 0xe = 8|4|2, the same pattern for the retry visibility.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.contentVisible
                    viewModelContentVisible = viewModel.getShowTryAgain();
                }
                updateLiveDataRegistration(1, viewModelContentVisible);

                if (viewModelContentVisible != null) {
                    // read viewModel.contentVisible.getValue()
                    viewModelContentVisibleGetValue = viewModelContentVisible.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only a full rebind attaches the listener, because it does not depend on which model
            // is bound.
            this.button.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A missing LiveData or a null value reaches setGoneUnless as null.
            ViewBindingAdapters2.setGoneUnless(this.button, viewModelContentVisibleGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.label, viewModelErrorMessageGetValue);
        }
    }
}
