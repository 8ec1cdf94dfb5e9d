/*
 * Binds the tag header views to a TagHeaderViewModel and sends clicks on the action button back to
 * the model. setViewModel and the LiveData observers set bits in mDirtyFlags. executeBindings
 * clears the bits, re-reads and re-registers only the LiveData sources whose bits are set, and
 * updates the title, subtitle, description, progress indicator and action button. The click
 * listener is created once in the constructor and attached only on a full pass. The listener
 * reports back through _internalCallbackOnClick, which calls toggleCurrentTagNotification on the
 * current model.
 */
package com.ixrito.app.databinding;

import android.view.View;

public class FragmentTagHeaderBindingImpl extends FragmentTagHeaderBinding implements com.ixrito.app.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts, so there is no include table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The barrier has no binding expressions, so it is found by id and stored at index 6.
        sViewsWithIds.put(com.ixrito.quotes.R.id.barrier_below_content, 6);
    }
    // views
    private final com.google.android.material.progressindicator.CircularProgressIndicator mProgressIndicator;
    // listeners
    private final android.view.View.OnClickListener mActionClickListener;
    /**
     * Bits 0x1 to 0x100 belong to observable slots 0 to 8, 0x200 to the view model and 0x400 to a
     * full rebind. The starting value -1 is replaced with 0x400 by the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public FragmentTagHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Collects the 7 views (indices 0 to 6) that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentTagHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 observable slots are allocated, one for each LiveData read in executeBindings.
        super(bindingComponent, root, 9
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views.
        this.fragmentTagContentButtonAction.setTag(null);
        this.fragmentTagContentLayout.setTag(null);
        this.fragmentTagContentTitle.setTag(null);
        this.mProgressIndicator = (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[5];
        this.mProgressIndicator.setTag(null);
        this.fragmentTagHeaderContentDescription.setTag(null);
        this.fragmentTagHeaderContentSubtitle.setTag(null);
        setRootTag(root);
        // listeners
        mActionClickListener = new com.ixrito.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1024 is 0x400, and every mask in executeBindings includes it, so this alone
                // re-reads all sources and re-attaches the click listener.
                mDirtyFlags = 1024L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 45 is accepted. Any other id returns false so the caller knows the variable was
        // not consumed.
        if (45 == variableId) {
            setViewModel((com.ixrito.app.ui.feature.tag.details.TagHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.ixrito.app.ui.feature.tag.details.TagHeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is set under the lock before the rebind is requested. 0x200 appears in every
            // LiveData mask (0x601 through 0x700), so a new model re-registers all nine slots.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 1 is cast to MediatorLiveData, so whatever getNotifyEnabled returns must be one, or
        // a change notification throws ClassCastException.
        switch (localFieldId) {
            case 0 :
                return onField0Changed((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onField1Changed((androidx.lifecycle.MediatorLiveData) object, fieldId);
            case 2 :
                return onField2Changed((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onField3Changed((androidx.lifecycle.LiveData) object, fieldId);
            case 4 :
                return onField4Changed((androidx.lifecycle.LiveData) object, fieldId);
            case 5 :
                return onField5Changed((androidx.lifecycle.LiveData) object, fieldId);
            case 6 :
                return onField6Changed((androidx.lifecycle.LiveData) object, fieldId);
            case 7 :
                return onField7Changed((androidx.lifecycle.LiveData) object, fieldId);
            case 8 :
                return onField8Changed((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Example: the getDataAvailable source observed in slot 0 changes and sets 0x1. The next pass
     * enters the 0x601 block and re-applies the visibility of the action button and the
     * description.
     */
    private boolean onField0Changed(androidx.lifecycle.LiveData viewModelContentVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onField1Changed(androidx.lifecycle.MediatorLiveData viewModelActionChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onField2Changed(androidx.lifecycle.LiveData viewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onField3Changed(androidx.lifecycle.LiveData viewModelSubtitleSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onField4Changed(androidx.lifecycle.LiveData viewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onField5Changed(androidx.lifecycle.LiveData viewModelTitleVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onField6Changed(androidx.lifecycle.LiveData viewModelActionIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onField7Changed(androidx.lifecycle.LiveData viewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onField8Changed(androidx.lifecycle.LiveData viewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so bits set while the pass runs are kept for the
        // following pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelLoading = null;
        java.lang.String viewModelTitle = null;
        java.lang.Integer viewModelActionIcon = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSubtitleSelected = false;
        java.lang.Boolean viewModelTitleVisible = null;
        java.lang.String viewModelSubtitle = null;
        java.lang.String viewModelDescription = null;
        java.lang.Boolean viewModelContentVisible = null;
        java.lang.Boolean viewModelActionChecked = null;
        // The model is read once, so every block below uses the same instance even if setViewModel
        // runs meanwhile.
        com.ixrito.app.ui.feature.tag.details.TagHeaderViewModel viewModel = mViewModel;

        // 0x7ff covers every bit from 0x1 to 0x400, so any pending change goes through the read
        // phase. Each inner block then checks its own bit plus 0x200 and 0x400.
        if ((dirtyFlags & 0x7ffL) != 0) {
            if ((dirtyFlags & 0x601L) != 0) {
                    androidx.lifecycle.LiveData viewModelContentVisibleData = null;
                    if (viewModel != null) {
                        // read viewModel.getDataAvailable()
                        viewModelContentVisibleData = viewModel.getDataAvailable();
                    }
                    // Replaces the observer in slot 0. A null source removes it, so a cleared
                    // model stops further updates.
                    updateLiveDataRegistration(0, viewModelContentVisibleData);
                    if (viewModelContentVisibleData != null) {
                        viewModelContentVisible = (java.lang.Boolean) viewModelContentVisibleData.getValue();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                    androidx.lifecycle.LiveData viewModelActionCheckedData = null;
                    if (viewModel != null) {
                        // read viewModel.getNotifyEnabled()
                        viewModelActionCheckedData = viewModel.getNotifyEnabled();
                    }
                    // Slot 1 observes whatever getNotifyEnabled returns, and its value sets the
                    // button's checked state further down.
                    updateLiveDataRegistration(1, viewModelActionCheckedData);
                    if (viewModelActionCheckedData != null) {
                        viewModelActionChecked = (java.lang.Boolean) viewModelActionCheckedData.getValue();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                    androidx.lifecycle.LiveData viewModelLoadingData = null;
                    if (viewModel != null) {
                        // read viewModel.getLoadingSource()
                        viewModelLoadingData = viewModel.getLoadingSource();
                    }
                    updateLiveDataRegistration(2, viewModelLoadingData);
                    if (viewModelLoadingData != null) {
                        viewModelLoading = (java.lang.Boolean) viewModelLoadingData.getValue();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                    androidx.lifecycle.LiveData viewModelSubtitleSelectedData = null;
                    // getDataAvailable is read again here and registered in its own slot, 3, so a
                    // change to it can set 0x1, 0x8 and 0x20 independently and drive separate
                    // updates.
                    java.lang.Boolean viewModelSubtitleSelected = null;
                    if (viewModel != null) {
                        // read viewModel.getDataAvailable()
                        viewModelSubtitleSelectedData = viewModel.getDataAvailable();
                    }
                    updateLiveDataRegistration(3, viewModelSubtitleSelectedData);
                    if (viewModelSubtitleSelectedData != null) {
                        viewModelSubtitleSelected = (java.lang.Boolean) viewModelSubtitleSelectedData.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getDataAvailable().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSubtitleSelected = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSubtitleSelected);
            }
            if ((dirtyFlags & 0x610L) != 0) {
                    androidx.lifecycle.LiveData viewModelDescriptionData = null;
                    if (viewModel != null) {
                        // read viewModel.getDesc()
                        viewModelDescriptionData = viewModel.getDesc();
                    }
                    updateLiveDataRegistration(4, viewModelDescriptionData);
                    if (viewModelDescriptionData != null) {
                        viewModelDescription = (java.lang.String) viewModelDescriptionData.getValue();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                    androidx.lifecycle.LiveData viewModelTitleVisibleData = null;
                    if (viewModel != null) {
                        // read viewModel.getDataAvailable()
                        viewModelTitleVisibleData = viewModel.getDataAvailable();
                    }
                    updateLiveDataRegistration(5, viewModelTitleVisibleData);
                    if (viewModelTitleVisibleData != null) {
                        viewModelTitleVisible = (java.lang.Boolean) viewModelTitleVisibleData.getValue();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                    androidx.lifecycle.LiveData viewModelActionIconData = null;
                    if (viewModel != null) {
                        // read viewModel.getFollowButtonText()
                        viewModelActionIconData = viewModel.getFollowButtonText();
                    }
                    // The value is cast to Integer and passed to the button's text adapter as a
                    // resource value.
                    updateLiveDataRegistration(6, viewModelActionIconData);
                    if (viewModelActionIconData != null) {
                        viewModelActionIcon = (java.lang.Integer) viewModelActionIconData.getValue();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                    androidx.lifecycle.LiveData viewModelTitleData = null;
                    if (viewModel != null) {
                        // read viewModel.getName()
                        viewModelTitleData = viewModel.getName();
                    }
                    updateLiveDataRegistration(7, viewModelTitleData);
                    if (viewModelTitleData != null) {
                        viewModelTitle = (java.lang.String) viewModelTitleData.getValue();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                    androidx.lifecycle.LiveData viewModelSubtitleData = null;
                    if (viewModel != null) {
                        // read viewModel.getPosts()
                        viewModelSubtitleData = viewModel.getPosts();
                    }
                    updateLiveDataRegistration(8, viewModelSubtitleData);
                    if (viewModelSubtitleData != null) {
                        viewModelSubtitle = (java.lang.String) viewModelSubtitleData.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // The label is a string resource id that may be null, and bindTextResource falls back to R.string.empty.
            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.bindTextResource(this.fragmentTagContentButtonAction, viewModelActionIcon);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.bindVisibleWhenTrue(this.fragmentTagContentButtonAction, viewModelContentVisible);
            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.bindVisibleWhenTrue(this.fragmentTagHeaderContentDescription, viewModelContentVisible);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // Sets the checked state only through the adapter named for change checks, so the
            // button is not updated when the value stays the same.
            com.ixrito.app.ui.binding.InverseCheckableMaterialButtonKt.setCheckedIfChanged(this.fragmentTagContentButtonAction, viewModelActionChecked);
        }
        // The click listener is attached only on a full pass, since the same listener object is
        // reused for the lifetime of the binding.
        if ((dirtyFlags & 0x400L) != 0) {

            this.fragmentTagContentButtonAction.setOnClickListener(mActionClickListener);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.bindVisibleWhenTrue(this.fragmentTagContentTitle, viewModelTitleVisible);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentTagContentTitle, viewModelTitle);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // The private progress indicator follows the loading source and is hidden or shown by
            // the same visibility adapter as the other views.
            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.bindVisibleWhenTrue(this.mProgressIndicator, viewModelLoading);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentTagHeaderContentDescription, viewModelDescription);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // Uses the unboxed flag computed in the 0x608 block, so a null value leaves the
            // subtitle unselected.
            this.fragmentTagHeaderContentSubtitle.setSelected(androidxDatabindingViewDataBindingSafeUnboxViewModelSubtitleSelected);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentTagHeaderContentSubtitle, viewModelSubtitle);
        }
    }
    /**
     * Called by the listener created with id 1 when the action button is clicked. The model is
     * read into a local, and a click with no model set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixrito.app.ui.feature.tag.details.TagHeaderViewModel viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.toggleCurrentTagNotification();
        }
    }
}
