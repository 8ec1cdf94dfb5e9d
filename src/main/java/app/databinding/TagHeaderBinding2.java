/*
 * Binds a tag header layout to a TagHeaderViewModel. Eight LiveData values from the view model
 * drive the action button's text and checked state, the visibility of a group, a text view and a
 * progress indicator, and the text of three text views. A click on the action button calls
 * toggleNotificationForCurrentTag. Each LiveData has its own observer slot and dirty bit.
 * setViewModel and the change handlers set bits under the binding's lock, and executeBindings
 * takes and clears them, then rereads and applies only the values whose masks match.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.ixrito.app.R;
import app.binding.MaterialButtonBindingAdapters;
import app.binding.ViewBindingAdapters2;
import app.callback.ClickHandler;

public class TagHeaderBinding2 extends TagHeaderBinding implements ClickHandler.ClickCallback {

    @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Only the barrier is found by id, in slot 7; the other seven views, in slots 0 to 6, are
    // located through their binding tags.
    sViewsWithIds.put(R.id.barrier_below_content, 7);
  }
    /**
     * This is the progress indicator in slot 6. Its visibility follows subscribeLoading.
     */
    @NonNull
  public final com.google.android.material.progressindicator.CircularProgressIndicator mboundView6;
    @Nullable
  public final android.view.View.OnClickListener mCallback3;

    /**
     * This is the Group in slot 1, whose visibility follows tagVisible. A ConstraintLayout Group
     * passes its visibility on to the views it references.
     */
    @NonNull
    public final Group group;

    public TagHeaderBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
    public TagHeaderBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 8 gives one observer slot for each LiveData read in
        // executeBindings. The casts follow the superclass parameter order, beginning with the
        // barrier in slot 7 and then the button in slot 5.
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        // Clearing the tags removes the binding markers now that each view is held in a field.
        this.actionButton.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.group = (Group) bindings[1];
        this.group.setTag(null);
        this.mboundView6 = (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[6];
        this.mboundView6.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // One click handler with source id 1 serves the action button; _internalCallbackOnClick
        // ignores the id.
        mCallback3 = new ClickHandler(this, 1);
        // This must run last, so the first pass sees bit 9, reads every value and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 9 alone is enough: every mask in executeBindings includes 0x200, so the next
                // pass rereads all eight values and reattaches the click listener, which no other
                // bit triggers.
                mDirtyFlags = 0x200L;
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
        // 50 is the id of the view-model variable, the same one passed to notifyPropertyChanged;
        // any other id returns false.
        if (50 == variableId) {
            setViewModel((com.ixrito.app.ui.feature.tag.TagHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixrito.app.ui.feature.tag.TagHeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 8 (0x100) is in every value mask but not in 0x200. A new view model therefore
            // rereads and re-registers all eight LiveData objects without resetting the click
            // listener, which reads mViewModel when clicked.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot's handler sets the dirty bit with the same number (slot 3 sets 0x8, slot 7
        // sets 0x80), and the slots match those used with updateLiveDataRegistration in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeCombined((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCombined(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelCombined, int fieldId) {
        // Only fieldId 0 counts as a change; any other id returns false, so no rebind is
        // scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSubscribeLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * This handles slot 2, which executeBindings fills from getTagVisible, and sets bit 2.
     */
    public final boolean onChangeEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelTagVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * This handles slot 3, which executeBindings fills from getPostsAmount, a String LiveData.
     */
    public final boolean onChangeTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelPostsAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * This handles slot 4, filled from getHasDesc.
     */
    public final boolean onChangeVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * This handles slot 5, filled from getFollowButtonText, an Integer LiveData.
     */
    public final boolean onChangeCount(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelFollowButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubtitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTagDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLabel(androidx.lifecycle.LiveData<java.lang.String> ViewModelTagName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLabel = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVisible = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelCombined = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasDesc = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCount = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSubtitle = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Integer viewModelCountGetValue = null;
        java.lang.Boolean viewModelVisibleGetValue = null;
        java.lang.Boolean viewModelCombinedGetValue = null;
        com.ixrito.app.ui.feature.tag.TagHeaderViewModel viewModel = this.mViewModel;
        java.lang.String viewModelSubtitleGetValue = null;
        java.lang.String viewModelLabelGetValue = null;
        java.lang.String viewModelTitleGetValue = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        java.lang.Boolean viewModelHasDescGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGetValue = false;

        // For example, tagDesc emitting sets 0x40. 0x40 & 0x340 is nonzero, so tagDesc is reread
        // and the text of titleText updated. 0x40 & 0x310 is 0, so the visibility of titleText,
        // which hasDesc drives, is left as it was.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.combined
                        viewModelCombined = viewModel.getCombined();
                    }
                    // Registering a null LiveData still removes the observer from whatever was in
                    // slot 0, so an old view model stops triggering rebinds.
                    updateLiveDataRegistration(0, viewModelCombined);


                    if (viewModelCombined != null) {
                        // read viewModel.combined.getValue()
                        viewModelCombinedGetValue = viewModelCombined.getValue();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subscribeLoading
                        viewModelLoading = viewModel.getSubscribeLoading();
                    }
                    updateLiveDataRegistration(1, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.subscribeLoading.getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }
            }
            // tagVisible is the only value unboxed here: a null or missing Boolean becomes false
            // before it reaches setInvisibleUnless.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tagVisible
                        viewModelVisible = viewModel.getTagVisible();
                    }
                    updateLiveDataRegistration(2, viewModelVisible);


                    if (viewModelVisible != null) {
                        // read viewModel.tagVisible.getValue()
                        viewModelVisibleGetValue = viewModelVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.tagVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibleGetValue);
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    // postsAmount is read into viewModelTitle and later becomes the text of
                    // subtitleText.
                    if (viewModel != null) {
                        // read viewModel.postsAmount
                        viewModelTitle = viewModel.getPostsAmount();
                    }
                    updateLiveDataRegistration(3, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.postsAmount.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasDesc
                        viewModelHasDesc = viewModel.getHasDesc();
                    }
                    updateLiveDataRegistration(4, viewModelHasDesc);


                    if (viewModelHasDesc != null) {
                        // read viewModel.hasDesc.getValue()
                        viewModelHasDescGetValue = viewModelHasDesc.getValue();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    // The Integer from followButtonText goes to setAnyText for the action button
                    // rather than to setText.
                    if (viewModel != null) {
                        // read viewModel.followButtonText
                        viewModelCount = viewModel.getFollowButtonText();
                    }
                    updateLiveDataRegistration(5, viewModelCount);


                    if (viewModelCount != null) {
                        // read viewModel.followButtonText.getValue()
                        viewModelCountGetValue = viewModelCount.getValue();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tagDesc
                        viewModelSubtitle = viewModel.getTagDesc();
                    }
                    updateLiveDataRegistration(6, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.tagDesc.getValue()
                        viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                    }
            }
            // tagName is read into viewModelLabel and later becomes the text of descriptionText.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tagName
                        viewModelLabel = viewModel.getTagName();
                    }
                    updateLiveDataRegistration(7, viewModelLabel);


                    if (viewModelLabel != null) {
                        // read viewModel.tagName.getValue()
                        viewModelLabelGetValue = viewModelLabel.getValue();
                    }
            }
        }
        // The action button receives three bindings, each under its own bit: its text from
        // followButtonText, its checked state from combined, and its click listener on a full
        // rebind only.
        if ((dirtyFlags & 0x320L) != 0) {

            ViewBindingAdapters2.setAnyText(this.actionButton, viewModelCountGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // The combined value is passed boxed and may be null when the view model or its
            // LiveData is missing.
            MaterialButtonBindingAdapters.setStateChecked(this.actionButton, viewModelCombinedGetValue);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            this.actionButton.setOnClickListener(mCallback3);
        }
        // titleText takes two bindings: hasDesc drives its visibility and tagDesc its text, so
        // either can update without the other.
        if ((dirtyFlags & 0x310L) != 0) {

            ViewBindingAdapters2.setGoneUnless(this.titleText, viewModelHasDescGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            ViewBindingAdapters2.setInvisibleUnless(this.group, androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // The loading value is passed boxed, so a null from a missing LiveData reaches the
            // adapter as null.
            ViewBindingAdapters2.setGoneUnless(this.mboundView6, viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelLabelGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixrito.app.ui.feature.tag.TagHeaderViewModel viewModel = this.mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Clicks do nothing while no view model is set.
        if (viewModelJavaLangObjectNull) {



            viewModel.toggleNotificationForCurrentTag();
        }
    }
    /**
     * Every bit starts set, but the constructor's invalidateAll replaces the value with bit 9
     * alone.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag bit 0 combined
        flag bit 1 subscribeLoading
        flag bit 2 tagVisible
        flag bit 3 postsAmount
        flag bit 4 hasDesc
        flag bit 5 followButtonText
        flag bit 6 tagDesc
        flag bit 7 tagName
        flag bit 8 viewModel
        flag bit 9 full rebind (set by invalidateAll)
    flag mapping end*/
}
