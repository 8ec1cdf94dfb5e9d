/*
 * Concrete binding for a preview item: a root ConstraintLayout, a button and a PreviewImageView,
 * all driven by one DetailItemViewHolder. The model's loading LiveData controls GIF playback on
 * the image, and the button's click callback, installed on full invalidation, clears the model's
 * comment draft. The dirty bits are 0x1 for loading, 0x2 for the model and 0x4 for full
 * invalidation, and executeBindings takes and clears them under the lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.ixrito.common.widget.PreviewImageView;

import app.binding.ImageViewBindingKt;
import app.callback.ClickCallback;
import app.ui.detail.DetailItemViewHolder;

public class ItemPreviewBinding extends PreviewBinding implements ClickCallback.Listener {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  public static final SparseIntArray sparseIds;

  @NonNull
  public final ConstraintLayout mboundView0;

  @Nullable
  public final View.OnClickListener mCallback1;

  public long mDirtyFlags = -1L;

  static {
    // There are no included layouts and no id-only views, so all three views are found through
    // their binding tags.
    includes = null;
    sparseIds = null;
  }

  public ItemPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sparseIds));
  }

  public ItemPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 means only the loading LiveData is observed, in slot 0.
    super(bindingComponent, root, 1
        , (MaterialButton) bindings[2]
        , (PreviewImageView) bindings[1]
        );
    this.button.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.previewImage.setTag(null);
    setRootTag(root);
    // Created once per binding and reused on every full rebind; it carries source id 1.
    mCallback1 = new ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 alone matches both masks below, so the first pass installs the click listener and
        // reads loading.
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
      // Only id 49 is accepted; any other id returns false and leaves the binding unchanged.
      if (49 == variableId) {
          setSourceViewModel((DetailItemViewHolder) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setSourceViewModel(@Nullable DetailItemViewHolder sourceViewModel) {
    this.mSourceViewModel = sourceViewModel;
    synchronized(this) {
        // Bit 0x2 falls within mask 0x7, so a new model re-registers its loading LiveData and
        // updates playback but leaves the click listener alone.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeLoading((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeLoading(LiveData<Boolean> loading, int fieldId) {
    // LiveData changes arrive with field id 0; other ids are ignored.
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
    LiveData<Boolean> sourceViewModelLoading = null;
    Boolean sourceViewModelLoadingGetValue = null;
    DetailItemViewHolder sourceViewModel = mSourceViewModel;

    // For example, a loading change sets 0x1: 0x1 & 0x7 is nonzero, so the value is re-read and
    // playback updated, while 0x1 & 0x4 is zero, so the listener is not reset.
    if ((dirtyFlags & 0x7L) != 0) {

                if (sourceViewModel != null) {
                    // read sourceViewModel.loading
                    sourceViewModelLoading = sourceViewModel.getLoading();
                }
                updateLiveDataRegistration(0, sourceViewModelLoading);


                if (sourceViewModelLoading != null) {
                    // read sourceViewModel.loading.getValue()
                    sourceViewModelLoadingGetValue = sourceViewModelLoading.getValue();
                }
    }
    if ((dirtyFlags & 0x4L) != 0) {

        this.button.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // A null model or a null LiveData value passes null to controlGifPlayback.
        ImageViewBindingKt.controlGifPlayback(this.previewImage, sourceViewModelLoadingGetValue);
    }
}
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // The model is read at click time rather than bind time, so a click while no model is set does
    // nothing; sourceId is not consulted.
    DetailItemViewHolder sourceViewModel = mSourceViewModel;

    if (sourceViewModel != null) {

        sourceViewModel.clearCommentDraft();
    }
  }
}
