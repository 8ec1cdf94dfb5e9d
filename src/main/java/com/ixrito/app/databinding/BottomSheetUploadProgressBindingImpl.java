/*
 * Shows upload progress from an UploadUtilViewModel. Four LiveData values (percent text, progress,
 * indeterminate flag and bytes-sent text) drive the count text, the progress indicator and the
 * footer text. Each LiveData is observed in its own slot 0 to 3, and a change in slot n comes back
 * through onFieldChange as dirty bit 1 << n; setViewModel sets 0x10 and invalidateAll sets 0x20.
 * executeBindings re-reads and re-registers only the LiveData whose own bit, the view-model bit or
 * the full bit is set, then applies those values to the views.
 */
package com.ixrito.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ixrito.app.ui.feature.upload.uploadutil.UploadUtilViewModel;
import com.ixrito.quotes.R;

public class BottomSheetUploadProgressBindingImpl extends BottomSheetUploadProgressBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These four views are found by id and land at indices 4 to 7. The count, progress and
        // footer views are the tagged ones at 1 to 3, and the root is 0.
        sViewsWithIds.put(R.id.upload_title, 4);
        sViewsWithIds.put(R.id.upload_body, 5);
        sViewsWithIds.put(R.id.guide_start, 6);
        sViewsWithIds.put(R.id.guide_end, 7);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomSheetUploadProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BottomSheetUploadProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local observable fields, one per LiveData read in executeBindings. bindings[7]
        // (guide_end) becomes endGuide and bindings[6] (guide_start) becomes startGuide.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        this.countView.setTag(null);
        this.footerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressIndicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in all four masks, so the first pass reads every LiveData, registers all
                // four slots and sets every view.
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
        if (com.ixrito.app.BR.viewModel == variableId) {
            setViewModel((UploadUtilViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable UploadUtilViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is also in every mask, so a new view model causes all four LiveData objects to
            // be re-read and re-registered from it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.ixrito.app.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
            case 1 :
            case 2 :
            case 3 :
                // Only a fieldId equal to BR._all marks the slot dirty. For example, slot 2 sets
                // bit 0x4, which only the 0x34 mask matches, so just the indeterminate flag is
                // re-read and applied.
                if (fieldId == com.ixrito.app.BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 1L << localFieldId;
                    }
                    return true;
                }
                return false;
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
        LiveData<String> viewModelPercentText = null;
        String viewModelPercentTextGetValue = null;
        LiveData<Integer> viewModelProgressInternal = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelProgressInternalGetValue = 0;
        LiveData<Boolean> viewModelIsIndeterminate = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsIndeterminateGetValue = false;
        LiveData<String> viewModelBytesSentText = null;
        String viewModelBytesSentTextGetValue = null;
        UploadUtilViewModel viewModel = mViewModel;

        // 0x3f covers any bit; each inner block then checks its own slot bit plus 0x10 and 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.percentText
                        viewModelPercentText = viewModel.getPercentText();
                    }
                    // Keeps slot 0 on the current view model's LiveData; with no view model, null
                    // is registered and the count text below is set to null.
                    updateLiveDataRegistration(0, viewModelPercentText);
                    if (viewModelPercentText != null) {
                        viewModelPercentTextGetValue = viewModelPercentText.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.progressInternal
                        viewModelProgressInternal = viewModel.getProgressInternal();
                    }
                    updateLiveDataRegistration(1, viewModelProgressInternal);
                    if (viewModelProgressInternal != null) {
                        // A null progress value unboxes to 0, so the indicator falls back to zero
                        // progress.
                        androidxDatabindingViewDataBindingSafeUnboxViewModelProgressInternalGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressInternal.getValue());
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isIndeterminate
                        viewModelIsIndeterminate = viewModel.isIndeterminate();
                    }
                    updateLiveDataRegistration(2, viewModelIsIndeterminate);
                    if (viewModelIsIndeterminate != null) {
                        // A missing LiveData or a null flag becomes false, leaving the indicator
                        // determinate.
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsIndeterminateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsIndeterminate.getValue());
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bytesSentText
                        viewModelBytesSentText = viewModel.getBytesSentText();
                    }
                    updateLiveDataRegistration(3, viewModelBytesSentText);
                    if (viewModelBytesSentText != null) {
                        viewModelBytesSentTextGetValue = viewModelBytesSentText.getValue();
                    }
            }
        }
        // Views are set only for the slots read in this pass, so a view whose LiveData did not
        // change keeps its current content.
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, viewModelPercentTextGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerView, viewModelBytesSentTextGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // When both are dirty, as on a full pass, indeterminate mode is set before the
            // progress value.
            this.progressIndicator.setIndeterminate(androidxDatabindingViewDataBindingSafeUnboxViewModelIsIndeterminateGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.progressIndicator.setProgress(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressInternalGetValue);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.percentText
        flag 1 (0x2L): viewModel.progressInternal
        flag 2 (0x4L): viewModel.isIndeterminate
        flag 3 (0x8L): viewModel.bytesSentText
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
