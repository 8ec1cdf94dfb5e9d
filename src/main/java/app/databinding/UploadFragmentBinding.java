/*
 * Binds the upload screen's views to an UploadViewModel and a NavController, extending
 * FragmentUploadBinding with a preview image view and an included intro layout. Setters and
 * LiveData callbacks only OR bits into mDirtyFlags and request a rebind; executeBindings later
 * snapshots those bits, re-reads just the LiveData whose bits are set, keeps its observers
 * registered on the current LiveData and pushes the values into the views and the included
 * binding. Clicks go through four ClickCallback objects to _internalCallbackOnClick, which looks
 * up the view model or nav controller at click time. The app bar's state also flows back into the
 * view model through appBarStateListener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;

import com.ixrito.app.BR;
import com.ixrito.app.R;
import com.ixrito.app.ui.binding.AppBarLayoutBinding;
import com.ixrito.app.ui.feature.upload.UploadViewModel;
import app.user.AppBarStateListener;
import app.binding.ViewBindingAdapters;
import com.ixrito.common.inset.InsetterBindingAdaptersKt;
import app.callback.ClickCallback;
import com.ixrito.app.util.ext.CombinedLiveData;

/**
 * Implements ClickCallback.Listener so each ClickCallback built in the constructor, given this
 * binding and an id from 1 to 4, calls back into _internalCallbackOnClick.
 */
public class UploadFragmentBinding extends FragmentUploadBinding implements ClickCallback.Listener {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Eleven slots, matching the count passed to mapBindings and the bindings[0] to bindings[10]
    // indexes the constructor reads.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    // The view in slot 8, later cast to NestedScrollView, hosts the included upload_intro layout,
    // whose binding is placed in slot 10 and becomes introBinding.
    sIncludes.setIncludes(8, 
        new String[] {"upload_intro"},
        new int[] {10},
        new int[] {R.layout.upload_intro});
    // Null means no views are gathered by id alone.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView previewImage;

  /**
   * Binding of the upload_intro include; invalidateAll, hasPendingBindings, setLifecycleOwner and
   * executeBindings all forward to it.
   */
  @Nullable
  public final UploadFragmentBinding2 introBinding;

  /**
   * The four click listeners are created once in the constructor and attached only on the first
   * binding pass; their ids 3, 1, 4 and 2 choose the branch in _internalCallbackOnClick.
   */
  @Nullable
  public final android.view.View.OnClickListener navigateUpListener;

  @Nullable
  public final android.view.View.OnClickListener firstActionListener;

  @Nullable
  public final android.view.View.OnClickListener thirdActionListener;

  @Nullable
  public final android.view.View.OnClickListener secondActionListener;

  /**
   * Handed to appBar through setAppBarStateAttrChanged on the first pass only, making the app
   * bar's state a two-way binding with the view model's expandedState.
   */
  public InverseBindingListener appBarStateListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Pushes the app bar state from the view back into the view model
                AppBarStateListener.State expandedStateValue = AppBarLayoutBinding.getAppBarState(UploadFragmentBinding.this.appBar);
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                UploadViewModel viewModel = UploadFragmentBinding.this.mViewModel;

                // The state is dropped when no view model is set or it returns no expandedState
                // LiveData, so changes made before setViewModel are not recorded.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // viewModel.getExpandedState() != null
                    boolean viewModelGetExpandedStateJavaLangObjectNull = false;
                    // viewModel.getExpandedState()
                    MutableLiveData<AppBarStateListener.State> viewModelGetExpandedState = viewModel.getExpandedState();

                    viewModelGetExpandedStateJavaLangObjectNull = (viewModelGetExpandedState) != (null);
                    if (viewModelGetExpandedStateJavaLangObjectNull) {




                        // Because executeBindings observes this same LiveData as local field 0,
                        // the write can come back as flag 0x1 and be pushed to appBar again
                        // through setAppBarState.
                        viewModelGetExpandedState.setValue(((AppBarStateListener.State) expandedStateValue));
                    }
                }
            }
        };

  // Callbacks
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
      // sourceId is the id each ClickCallback was built with: 1 for collapsingToolbar, 2 for
      // secondaryButton, 3 for primaryButton and 4 for fab, as attached in executeBindings. Every
      // case reads its target field at click time, so a view model or nav controller set after the
      // listeners were attached is still used, and a click while it is null does nothing.
      switch(sourceId) {
          case 1: {
              // viewModel != null
              boolean viewModelJavaLangObjectNull = false;
              // viewModel
              UploadViewModel viewModel = this.mViewModel;

              viewModelJavaLangObjectNull = (viewModel) != (null);
              if (viewModelJavaLangObjectNull) {


                  viewModel.resetSelection();
              }
              break;
          }
          case 2: {
              // viewModel != null
              boolean viewModelJavaLangObjectNull = false;
              // viewModel
              UploadViewModel viewModel = this.mViewModel;

              viewModelJavaLangObjectNull = (viewModel) != (null);
              if (viewModelJavaLangObjectNull) {


                  viewModel.showUploadDialog();
              }
              break;
          }
          case 3: {
              // navController != null
              boolean navControllerJavaLangObjectNull = false;
              // navController
              NavController navController = this.mNavController;

              navControllerJavaLangObjectNull = (navController) != (null);
              if (navControllerJavaLangObjectNull) {


                  navController.navigateUp();
              }
              break;
          }
          case 4: {
              // viewModel != null
              boolean viewModelJavaLangObjectNull = false;
              // viewModel
              UploadViewModel viewModel = this.mViewModel;

              viewModelJavaLangObjectNull = (viewModel) != (null);
              if (viewModelJavaLangObjectNull) {


                  viewModel.onUploadClicked();
              }
              break;
          }
      }
  }
  // dirty flag
  public  long mDirtyFlags = -1L;

  /**
   * mapBindings walks the view tree for 11 slots using sIncludes, then the array constructor takes
   * each view by its slot index.
   */
  public UploadFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public UploadFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // 7 is the number of observed local fields, matching ids 0 to 6 in
      // updateLiveDataRegistration and onFieldChange. Slots 4 and 10 are not passed up; this class
      // keeps them as previewImage and introBinding.
      super(bindingComponent, root, 7
            , (com.ixrito.app.ui.binding.AppBarLayoutBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[9]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        // Clears the tags mapBindings used to locate each view.
        this.appBar.setTag(null);
        this.image.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.fab.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.coordinator.setTag(null);
        this.previewImage = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.previewImage.setTag(null);
        this.introBinding = (UploadFragmentBinding2) bindings[10];
        // Makes this binding the container of the included one.
        setContainedBinding(this.introBinding);
        this.scrollView.setTag(null);
        this.toolbar.setTag(null);
        // Tags the root view with this binding so it can be looked up from the root.
        setRootTag(root);
        // listeners
        this.navigateUpListener = new ClickCallback(this, 3);
        this.firstActionListener = new ClickCallback(this, 1);
        this.thirdActionListener = new ClickCallback(this, 4);
        this.secondActionListener = new ClickCallback(this, 2);
        // Must come after introBinding is assigned, since invalidateAll calls into it; this
        // schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: only bit 0x200 is set, but every branch in
                // executeBindings tests a mask containing it, so the first pass still reads all
                // seven LiveData, sets the include's view model and attaches the listeners. For
                // example 0x200 & 0x301 = 0x200, which is non-zero.
                mDirtyFlags = 0x200L;
        }
        // Invalidates the include too so it also rebinds in full.
        introBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, since executeBindings flushes it through
        // executeBindingsOn.
        if (introBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 and 50 are the ids setNavController and setViewModel report through
        // notifyPropertyChanged; any other id sets nothing and returns false.
        if (22 == variableId) {
            setNavController((androidx.navigation.NavController) variable);
        }
        else if (50 == variableId) {
            setViewModel((com.ixrito.app.ui.feature.upload.UploadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNavController(@Nullable NavController navController) {
        this.mNavController = navController;
        synchronized(this) {
                // Bit 0x80 is in no mask that executeBindings tests, so a new nav controller
                // changes no view; it is read only when primaryButton's click reaches case 3.
                mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable UploadViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
                // Bit 0x100 is in every per-LiveData mask, so a new view model, or null, makes
                // executeBindings re-read and re-register all seven LiveData and pass it to
                // introBinding under mask 0x300.
                mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include's LiveData observers are tied to the same lifecycle owner.
        introBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 expandedState, 1
        // canVerify, 2 submitVisible, 3 mediaTypeAllowed, 4 preview, 5 selectedUri, 6 fabText;
        // each handler sets bit 1 << localFieldId. An unknown id returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onResultChanged((androidx.lifecycle.MutableLiveData<AppBarStateListener.State>) object, fieldId);
            case 1 :
                return onVisibleChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onEnabledChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onPairChanged((CombinedLiveData<java.lang.Integer, UploadViewModel.UploadState2, java.lang.Boolean>) object, fieldId);
            case 4 :
                return onBitmapChanged((androidx.lifecycle.LiveData<android.graphics.Bitmap>) object, fieldId);
            case 5 :
                return onImageUriChanged((androidx.lifecycle.MutableLiveData<android.net.Uri>) object, fieldId);
            case 6 :
                return onTitleChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onResultChanged(androidx.lifecycle.MutableLiveData<AppBarStateListener.State> ViewModelResult, int fieldId) {
        // Only a fieldId equal to BR._all marks the field dirty and returns true; any other id
        // leaves the flags unchanged. The six handlers below follow the same rule with their own
        // bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Gets canVerify (slot 1); its bit 0x2 later sets fab visibility.
     */
    public final boolean onVisibleChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowUploadButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Gets submitVisible (slot 2); its bit 0x4 later sets secondaryButton visibility.
     */
    public final boolean onEnabledChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelStateEnabledData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Gets mediaTypeAllowed (slot 3); its bit 0x8 later sets previewImage visibility.
     */
    public final boolean onPairChanged(CombinedLiveData<java.lang.Integer, UploadViewModel.UploadState2, java.lang.Boolean> ViewModelSubmitVisibleState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Gets preview (slot 4); its bit 0x10 later sets the bitmap on image.
     */
    public final boolean onBitmapChanged(androidx.lifecycle.LiveData<android.graphics.Bitmap> ViewModelPreview, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Gets selectedUri (slot 5); its bit 0x20 later sets image visibility and the fab's image
     * state.
     */
    public final boolean onImageUriChanged(androidx.lifecycle.MutableLiveData<android.net.Uri> ViewModelSelectedUri, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Gets fabText (slot 6); its bit 0x40 later sets the fab's text.
     */
    public final boolean onTitleChanged(androidx.lifecycle.LiveData<java.lang.String> ViewModelFabText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives while views are being
        // updated sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelStateEnabledData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSubmitVisible = null;
        java.lang.Boolean viewModelSubmitVisibleState = null;
        AppBarStateListener.State viewModelResultGetValue = null;
        androidx.lifecycle.MutableLiveData<android.net.Uri> viewModelSelectedUri = null;
        java.lang.String viewModelFabText = null;
        java.lang.Boolean viewModelMediaTypeAllowed = null;
        CombinedLiveData<java.lang.Integer, UploadViewModel.UploadState2, java.lang.Boolean> viewModelMediaTypeAllowedData = null;
        android.graphics.Bitmap viewModelPreview = null;
        // Read once, so every value in this pass comes from the same view model even if
        // setViewModel runs meanwhile.
        UploadViewModel viewModel = this.mViewModel;
        boolean viewModelSelectedUriJavaLangObjectNull = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFabText1 = null;
        androidx.lifecycle.MutableLiveData<AppBarStateListener.State> viewModelResult = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelStateEnabledData1 = null;
        androidx.lifecycle.LiveData<android.graphics.Bitmap> viewModelPreview1 = null;
        android.net.Uri viewModelSelectedUri1 = null;

        // 0x37f covers bits 0 to 6, 8 and 9, so a pass caused only by bit 7 (navController) reads
        // no LiveData.
        if ((dirtyFlags & 0x37fL) != 0) {


            // Each mask is one LiveData bit plus 0x100 and 0x200, so that LiveData is re-read when
            // its value changed, when the view model changed or on the first pass. Example: a new
            // preview bitmap sets 0x10, which passes only the 0x310 masks, so just image's bitmap
            // is updated.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.expandedState
                        viewModelResult = viewModel.getExpandedState();
                    }
                    // Called even with a null view model, so observation moves from the old
                    // LiveData to the new one or is dropped; without a view model every value read
                    // here stays null.
                    updateLiveDataRegistration(0, viewModelResult);


                    if (viewModelResult != null) {
                        // read viewModel.expandedState.getValue()
                        viewModelResultGetValue = viewModelResult.getValue();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canVerify
                        viewModelStateEnabledData1 = viewModel.getCanVerify();
                    }
                    updateLiveDataRegistration(1, viewModelStateEnabledData1);


                    if (viewModelStateEnabledData1 != null) {
                        // read viewModel.canVerify.getValue()
                        viewModelStateEnabledData = viewModelStateEnabledData1.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.submitVisible
                        viewModelSubmitVisible = viewModel.getSubmitVisible();
                    }
                    updateLiveDataRegistration(2, viewModelSubmitVisible);


                    if (viewModelSubmitVisible != null) {
                        // read viewModel.submitVisible.getValue()
                        viewModelSubmitVisibleState = viewModelSubmitVisible.getValue();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mediaTypeAllowed
                        viewModelMediaTypeAllowedData = viewModel.getMediaTypeAllowed();
                    }
                    updateLiveDataRegistration(3, viewModelMediaTypeAllowedData);


                    if (viewModelMediaTypeAllowedData != null) {
                        // read viewModel.mediaTypeAllowed.getValue()
                        viewModelMediaTypeAllowed = (java.lang.Boolean) viewModelMediaTypeAllowedData.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.preview
                        viewModelPreview1 = viewModel.getPreview();
                    }
                    updateLiveDataRegistration(4, viewModelPreview1);


                    if (viewModelPreview1 != null) {
                        // read viewModel.preview.getValue()
                        viewModelPreview = viewModelPreview1.getValue();
                    }
            }
            // Only whether a Uri is selected reaches the views below; the Uri itself is not bound.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedUri
                        viewModelSelectedUri = viewModel.getSelectedUri();
                    }
                    updateLiveDataRegistration(5, viewModelSelectedUri);


                    if (viewModelSelectedUri != null) {
                        // read viewModel.selectedUri.getValue()
                        viewModelSelectedUri1 = viewModelSelectedUri.getValue();
                    }


                    // read (viewModel.selectedUri.getValue()) != (null)
                    viewModelSelectedUriJavaLangObjectNull = (viewModelSelectedUri1) != (null);
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fabText
                        viewModelFabText1 = viewModel.getFabText();
                    }
                    updateLiveDataRegistration(6, viewModelFabText1);


                    if (viewModelFabText1 != null) {
                        // read viewModel.fabText.getValue()
                        viewModelFabText = viewModelFabText1.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // Gets null when there is no view model, no expandedState or no value yet.
            AppBarLayoutBinding.setAppBarState(this.appBar, viewModelResultGetValue);
        }
        // Listeners, the app bar's inverse listener and insets are set on the first pass only; the
        // click callbacks look up their targets when clicked, so a new view model needs no
        // rewiring.
        if ((dirtyFlags & 0x200L) != 0) {

            AppBarLayoutBinding.setAppBarStateAttrChanged(this.appBar, appBarStateListener);
            this.primaryButton.setOnClickListener(this.navigateUpListener);
            // primaryButton, secondaryButton and toolbar get the same bindInsets arguments, with
            // only the tenth flag true.
            InsetterBindingAdaptersKt.bindInsets(this.primaryButton, false, false, false, false, false, false, false, false, false, true, false, false, false, false, false, false);
            this.secondaryButton.setOnClickListener(this.secondActionListener);
            InsetterBindingAdaptersKt.bindInsets(this.secondaryButton, false, false, false, false, false, false, false, false, false, true, false, false, false, false, false, false);
            this.fab.setOnClickListener(this.thirdActionListener);
            // A click on collapsingToolbar runs case 1, resetSelection.
            this.collapsingToolbar.setOnClickListener(this.firstActionListener);
            InsetterBindingAdaptersKt.bindInsets(this.toolbar, false, false, false, false, false, false, false, false, false, true, false, false, false, false, false, false);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            app.binding.ViewBindingAdapters2.setBitmap(this.image, viewModelPreview);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            app.binding.ViewBindingAdapters2.setGoneUnless(this.image, viewModelSelectedUriJavaLangObjectNull);
            // The ternary passes the same value: true exactly when a Uri is selected.
            app.binding.ViewBindingAdapters2.setFabImageState(this.fab, (((viewModelSelectedUriJavaLangObjectNull) ? (true) : (false))));
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // With no view model or no value yet, null is passed.
            app.binding.ViewBindingAdapters2.setGoneUnless(this.secondaryButton, viewModelSubmitVisibleState);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            app.binding.ViewBindingAdapters2.setGoneUnless(this.fab, viewModelStateEnabledData);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fab, viewModelFabText);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            app.binding.ViewBindingAdapters2.setGoneUnless(this.previewImage, viewModelMediaTypeAllowed);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Runs on the first pass and on every setViewModel call, including one with null.
            this.introBinding.setUploadViewModel(viewModel);
        }
        // Runs on every pass, so the include's own pending changes are applied during this
        // binding's pass.
        executeBindingsOn(introBinding);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.expandedState
        flag 1 (0x2L): viewModel.canVerify
        flag 2 (0x4L): viewModel.submitVisible
        flag 3 (0x8L): viewModel.mediaTypeAllowed
        flag 4 (0x10L): viewModel.preview
        flag 5 (0x20L): viewModel.selectedUri
        flag 6 (0x40L): viewModel.fabText
        flag 7 (0x80L): navController
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): initial bindings
    flag mapping end*/
}
