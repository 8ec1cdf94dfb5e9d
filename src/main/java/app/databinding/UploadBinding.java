/*
 * Binds an upload screen's views to an UploadViewModel through the data binding library.
 * setUploadViewModel stores the model and marks it dirty, and executeBindings later reads the
 * model's eleven LiveData values and two plain getters and pushes the results into the views. Each
 * LiveData is registered under a local field id from 0 to 10, and when one changes, onFieldChange
 * turns that id into one bit of mDirtyFlags, so the next pass refreshes only the views fed by it.
 * Edits in the description field flow back to the model through inputListener, and four click
 * listeners reach model methods through _internalCallbackOnClick. In this class mDirtyFlags is
 * touched only inside synchronized(this), apart from its initial value.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.ixrito.app.R;
import com.ixrito.app.ui.feature.upload.UploadViewModel;

import app.binding.EditTextBindingKt;
import app.binding.ViewBindingAdapters2;
import app.callback.ClickHandler;

public class UploadBinding extends UploadFragmentBinding2 implements ClickHandler.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * file_icon is found by id and goes to slot 15, the last of the 16 slots that mapBindings
     * allocates.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.file_icon, 15);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    public final com.google.android.material.button.MaterialButton rulesButton;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputEditText;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    // two-way binding of the input text
    public androidx.databinding.InverseBindingListener inputListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.description
            java.lang.String inputTextGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEditText);
            // viewModel
            com.ixrito.app.ui.feature.upload.UploadViewModel viewModel = mUploadViewModel;
            // viewModel.description
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInputText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelInputText = viewModel.getDescription();

                viewModelJavaLangObjectNull = (viewModelInputText) != (null);
                if (viewModelJavaLangObjectNull) {




                    // setValue also marks description dirty (bit 0x4) through its observer, so the
                    // text is bound back into inputEditText on the next pass.
                    viewModelInputText.setValue(((java.lang.String) (inputTextGet)));
                }
            }
        }
    };

    public UploadBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover indices 0 to 15: slot 15 is file_icon and the rest are filled from
        // the root's view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public UploadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 11 reserves one observer slot for each LiveData id, 0 to 10. The casts
        // follow slot indices, not layout order; for example, bindings[14] is the first view
        // handed to the superclass.
        super(bindingComponent, root, 11
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Each view's tag is cleared after mapping, so the views carry no tag once construction
        // ends.
        this.submitButton.setTag(null);
        this.uploadCard.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.rulesButton = (com.google.android.material.button.MaterialButton) bindings[12];
        this.rulesButton.setTag(null);
        this.inputLayout = (com.google.android.material.textfield.TextInputLayout) bindings[7];
        this.inputLayout.setTag(null);
        this.inputEditText = (com.google.android.material.textfield.TextInputEditText) bindings[8];
        this.inputEditText.setTag(null);
        this.titleText.setTag(null);
        this.cancelButton.setTag(null);
        this.previewContainer.setTag(null);
        this.statusText.setTag(null);
        this.hintText.setTag(null);
        this.counterText.setTag(null);
        this.footerContainer.setTag(null);
        this.linkText.setTag(null);
        this.actionsLayout.setTag(null);
        // Links the root to this binding before the click handlers and the first pass are set up.
        this.setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 3);
        mCallback3 = new ClickHandler(this, 1);
        mCallback4 = new ClickHandler(this, 4);
        mCallback5 = new ClickHandler(this, 2);
        // Replaces the all-ones start value with the single bit 0x1000 and requests the first
        // pass, which also attaches every listener.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings. Each case
        // sets the bit 1 << id and returns true so a rebind follows, while an unknown id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAccessData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitleVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelFileContainerVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelStatusText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelIsEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelIsVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelBottomText((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelAccessData(androidx.lifecycle.LiveData<java.lang.Boolean> data, int fieldId) {
        // A LiveData change arrives with fieldId 0. Any other fieldId leaves the flags alone and
        // returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSubtitleVisible(androidx.lifecycle.LiveData<java.lang.Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDescription(androidx.lifecycle.MutableLiveData<java.lang.String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSubtitle(androidx.lifecycle.LiveData<java.lang.String> data, int fieldId) {
        // Id 5 maps to bit 0x20 because 1 << 5 = 0x20. The other handlers follow the same rule,
        // from id 0 (0x1) to id 10 (0x400).
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelFileContainerVisible(androidx.lifecycle.LiveData<java.lang.Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelStatusText(androidx.lifecycle.LiveData<java.lang.String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsVisible(androidx.lifecycle.LiveData<java.lang.Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelBottomText(androidx.lifecycle.LiveData<java.lang.CharSequence> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setUploadViewModel(@Nullable com.ixrito.app.ui.feature.upload.UploadViewModel UploadViewModel) {
        // Bit 0x800 is part of every model mask in executeBindings, so a new model, including
        // null, makes the next pass re-read and re-register all eleven LiveData.
        this.mUploadViewModel = UploadViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Property id 50 is the same id that setVariable accepts for this model.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from any setter, LiveData change or invalidateAll until executeBindings
        // clears the flags.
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
        // Only id 50 is accepted; any other id returns false without touching state.
        if (50 == variableId) {
            setUploadViewModel((com.ixrito.app.ui.feature.upload.UploadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is the only bit that attaches the click listeners and text watcher, and
                // it also forces every model-derived view to refresh.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change arriving mid-pass sets its bit again and
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The model is read once, so every block in this pass uses the same instance.
        UploadViewModel uploadViewModel = mUploadViewModel;
        boolean fileClickable;
        int descriptionMaxLength;
        Boolean subtitleVisible;
        String description;
        String title;
        String statusTextValue;
        CharSequence bottomText;
        Boolean fileContainerVisible;
        Boolean accessData;
        boolean uploadCardVisible;
        Boolean isVisible;
        String subtitle;
        Boolean isLoading;
        // 0x1fff covers bits 0 to 12. If none is set, every local takes its default and no view is
        // touched below.
        if ((dirtyFlags & 0x1fffL) != 0L) {
            // isFileClickable and getMaxFileSize are plain getters, not LiveData, so they refresh
            // only on 0x800 or 0x1000. With no model, they default to false and 0.
            if ((dirtyFlags & 0x1800L) != 0L && uploadViewModel != null) {
                fileClickable = uploadViewModel.isFileClickable();
                descriptionMaxLength = uploadViewModel.getMaxFileSize();
            } else {
                fileClickable = false;
                descriptionMaxLength = 0;
            }
            // Each mask is the field's own bit plus 0x800 and 0x1000. For example, when only
            // description changes, dirtyFlags is 0x4, so only the 0x1804 block reads. The other
            // locals stay null, but their views are skipped because their masks don't match.
            if ((dirtyFlags & 0x1801L) != 0L) {
                LiveData<Boolean> data = uploadViewModel != null ? uploadViewModel.getBanned() : null;
                // Registering null under an id removes the observer that was held there.
                // Registering a different LiveData replaces it, so an old model's data stops
                // triggering rebinds.
                updateLiveDataRegistration(0, data);
                accessData = data != null ? data.getValue() : null;
            } else {
                accessData = null;
            }
            if ((dirtyFlags & 0x1802L) != 0L) {
                LiveData<Boolean> data = uploadViewModel != null ? uploadViewModel.getHasAccess() : null;
                updateLiveDataRegistration(1, data);
                subtitleVisible = data != null ? data.getValue() : null;
            } else {
                subtitleVisible = null;
            }
            if ((dirtyFlags & 0x1804L) != 0L) {
                LiveData<String> data = uploadViewModel != null ? uploadViewModel.getDescription() : null;
                updateLiveDataRegistration(2, data);
                description = data != null ? data.getValue() : null;
            } else {
                description = null;
            }
            if ((dirtyFlags & 0x1808L) != 0L) {
                LiveData<Boolean> data = uploadViewModel != null ? uploadViewModel.getLoading() : null;
                updateLiveDataRegistration(3, data);
                isLoading = data != null ? data.getValue() : null;
            } else {
                isLoading = null;
            }
            if ((dirtyFlags & 0x1810L) != 0L) {
                LiveData<String> data = uploadViewModel != null ? uploadViewModel.getTrustInfo() : null;
                updateLiveDataRegistration(4, data);
                title = data != null ? data.getValue() : null;
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x1820L) != 0L) {
                LiveData<String> data = uploadViewModel != null ? uploadViewModel.getFileSizeText() : null;
                updateLiveDataRegistration(5, data);
                subtitle = data != null ? data.getValue() : null;
            } else {
                subtitle = null;
            }
            if ((dirtyFlags & 0x1840L) != 0L) {
                LiveData<Boolean> data = uploadViewModel != null ? uploadViewModel.getHasFile() : null;
                updateLiveDataRegistration(6, data);
                fileContainerVisible = data != null ? data.getValue() : null;
            } else {
                fileContainerVisible = null;
            }
            if ((dirtyFlags & 0x1880L) != 0L) {
                LiveData<String> data = uploadViewModel != null ? uploadViewModel.getFileSizeLabel() : null;
                updateLiveDataRegistration(7, data);
                statusTextValue = data != null ? data.getValue() : null;
            } else {
                statusTextValue = null;
            }
            if ((dirtyFlags & 0x1900L) != 0L) {
                // getCanUpload feeds bit 8. A null value unboxes to false, so the card shows,
                // while TRUE gives false and hides it.
                LiveData<Boolean> data = uploadViewModel != null ? uploadViewModel.getCanUpload() : null;
                updateLiveDataRegistration(8, data);
                // the card is shown while the flag is not set
                uploadCardVisible = !ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                uploadCardVisible = false;
            }
            if ((dirtyFlags & 0x1a00L) != 0L) {
                LiveData<Boolean> data = uploadViewModel != null ? uploadViewModel.getCanSubmit() : null;
                updateLiveDataRegistration(9, data);
                isVisible = data != null ? data.getValue() : null;
            } else {
                isVisible = null;
            }
            if ((dirtyFlags & 0x1c00L) != 0L) {
                LiveData<CharSequence> data = uploadViewModel != null ? uploadViewModel.getBanMessage() : null;
                updateLiveDataRegistration(10, data);
                bottomText = data != null ? data.getValue() : null;
            } else {
                bottomText = null;
            }
        } else {
            bottomText = null;
            statusTextValue = null;
            isVisible = null;
            fileClickable = false;
            descriptionMaxLength = 0;
            subtitleVisible = null;
            description = null;
            isLoading = null;
            title = null;
            uploadCardVisible = false;
            subtitle = null;
            accessData = null;
            fileContainerVisible = null;
        }
        // Only a full refresh attaches these listeners, so setting a new model keeps the existing
        // ones.
        if ((dirtyFlags & 0x1000L) != 0L) {
            submitButton.setOnClickListener(mCallback4);
            rulesButton.setOnClickListener(mCallback2);
            EditTextBindingKt.setDoneAction(inputEditText, Boolean.TRUE);
            // inputListener is the text-change listener, so every edit in inputEditText runs its
            // onChange and updates the model.
            TextViewBindingAdapter.setTextWatcher(inputEditText, null, null, null, inputListener);
            cancelButton.setOnClickListener(mCallback5);
            previewContainer.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x1900L) != 0L) {
            ViewBindingAdapters2.setGoneUnless(uploadCard, uploadCardVisible);
        }
        // The counter limit and the edit text's length filter take the same value, so they stay in
        // step, and both get 0 when there is no model.
        if ((dirtyFlags & 0x1800L) != 0L) {
            inputLayout.setCounterMaxLength(descriptionMaxLength);
            TextViewBindingAdapter.setMaxLength(inputEditText, descriptionMaxLength);
            cancelButton.setEnabled(fileClickable);
            previewContainer.setEnabled(fileClickable);
        }
        // Writes the model's description into the field on a description change, a new model or a
        // full refresh.
        if ((dirtyFlags & 0x1804L) != 0L) {
            TextViewBindingAdapter.setText(inputEditText, description);
        }
        if ((dirtyFlags & 0x1810L) != 0L) {
            TextViewBindingAdapter.setText(titleText, title);
        }
        // Shows or hides the preview container from getHasFile; its enabled state comes from the
        // 0x1800 block above.
        if ((dirtyFlags & 0x1840L) != 0L) {
            ViewBindingAdapters2.setGoneUnless(previewContainer, fileContainerVisible);
        }
        if ((dirtyFlags & 0x1801L) != 0L) {
            // statusText takes its visibility from accessData and its text from bottomText; the two
            // bits update independently.
            ViewBindingAdapters2.setGoneUnless(statusText, accessData);
        }
        if ((dirtyFlags & 0x1c00L) != 0L) {
            TextViewBindingAdapter.setText(statusText, bottomText);
        }
        // The hint follows getHasAccess, the counter text follows getFileSizeLabel, and the footer
        // follows getLoading, each under its own mask.
        if ((dirtyFlags & 0x1802L) != 0L) {
            ViewBindingAdapters2.setGoneUnless(hintText, subtitleVisible);
        }
        if ((dirtyFlags & 0x1880L) != 0L) {
            TextViewBindingAdapter.setText(this.counterText, statusTextValue);
        }
        if ((dirtyFlags & 0x1808L) != 0L) {
            ViewBindingAdapters2.setGoneUnless(footerContainer, isLoading);
        }
        if ((dirtyFlags & 0x1820L) != 0L) {
            TextViewBindingAdapter.setText(linkText, subtitle);
        }
        // The actions layout follows getCanSubmit under bit 9 (0x200).
        if ((dirtyFlags & 0x1a00L) != 0L) {
            ViewBindingAdapters2.setGoneUnless(actionsLayout, isVisible);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg_0) {
        // The model is read at tap time, and with no model the tap does nothing. Cases 1 and 2
        // both open the upload dialog; they come from previewContainer and cancelButton.
        switch(callbackId) {
            case 1: {
                // localize variables for thread safety
                // uploadViewModel
                com.ixrito.app.ui.feature.upload.UploadViewModel uploadViewModel = mUploadViewModel;
                if (uploadViewModel != null) {
                    uploadViewModel.showUploadDialog();
                }
                break;
            }
                // Id 4 comes from submitButton's listener and calls showLogin.
                case 4: {
                    // localize variables for thread safety
                    // uploadViewModel
                    com.ixrito.app.ui.feature.upload.UploadViewModel uploadViewModel = mUploadViewModel;
                    // uploadViewModel != null
                    boolean uploadViewModelJavaLangObjectNull = false;



                    uploadViewModelJavaLangObjectNull = (uploadViewModel) != (null);
                    if (uploadViewModelJavaLangObjectNull) {




                        uploadViewModel.showLogin();
                    }
                    break;
                }
                // Id 3 comes from rulesButton's listener and calls showRules.
                case 3: {
                    // localize variables for thread safety
                    // uploadViewModel != null
                    boolean uploadViewModelJavaLangObjectNull = false;
                    // uploadViewModel
                    com.ixrito.app.ui.feature.upload.UploadViewModel uploadViewModel = mUploadViewModel;



                    uploadViewModelJavaLangObjectNull = (uploadViewModel) != (null);
                    if (uploadViewModelJavaLangObjectNull) {




                        uploadViewModel.showRules();
                    }
                    break;
                }
                // Id 2 comes from cancelButton's listener.
                case 2: {
                    // localize variables for thread safety
                    // uploadViewModel
                    com.ixrito.app.ui.feature.upload.UploadViewModel uploadViewModel = mUploadViewModel;
                    if (uploadViewModel != null) {
                        uploadViewModel.showUploadDialog();
                    }
                    break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uploadViewModel.accessData
        flag 1 (0x2L): uploadViewModel.subtitleVisible
        flag 2 (0x4L): uploadViewModel.description
        flag 3 (0x8L): uploadViewModel.isLoading
        flag 4 (0x10L): uploadViewModel.title
        flag 5 (0x20L): uploadViewModel.subtitle
        flag 6 (0x40L): uploadViewModel.fileContainerVisible
        flag 7 (0x80L): uploadViewModel.statusText
        flag 8 (0x100L): uploadViewModel.isEnabled
        flag 9 (0x200L): uploadViewModel.isVisible
        flag 10 (0x400L): uploadViewModel.bottomText
        flag 11 (0x800L): uploadViewModel
        flag 12 (0x1000L): null
    flag mapping end*/
}
