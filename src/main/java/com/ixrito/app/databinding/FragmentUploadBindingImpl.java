/*
 * Binds the upload screen to an UploadViewModel and a NavController. Seven LiveData values of the
 * view model are observed in local slots 0–6, and each change sets one bit in mDirtyFlags.
 * executeBindings takes and clears those bits, re-reads only the affected values and pushes them
 * into the views. Four click listeners created in the constructor route through
 * _internalCallbackOnClick to the view model or the NavController. The app bar state flows both
 * ways: the view model value is pushed into appBarLayout, and appBarLayoutStateListener writes
 * changes back. The included upload_intro binding `content` shares invalidation, pending checks,
 * lifecycle owner and view model.
 */
package com.ixrito.app.databinding;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.ixrito.app.generated.callback.OnClickListener;
import com.ixrito.app.ui.binding.AppBarLayoutBinding;
import com.ixrito.app.ui.binding.ViewBindingAdaptersKt;
import com.ixrito.app.ui.feature.upload.UploadViewModel;
import com.ixrito.app.util.AppBarStateChangeListener;
import com.ixrito.app.util.ext.CombinedLiveData;
import com.ixrito.common.inset.InsetterBindingAdaptersKt;
import com.ixrito.quotes.R;

public class FragmentUploadBindingImpl extends FragmentUploadBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots in all; the view at index 8 (the NestedScrollView) includes
        // upload_intro, whose binding is placed at index 10 of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(8, 
            new String[] {"upload_intro"},
            new int[] {10},
            new int[] {R.layout.upload_intro});
        // No views are mapped by id alone; every bound view is located through the layout's
        // binding tags.
        sViewsWithIds = null;
    }
    /**
     * placeholderImage and content are bound here but not exposed by the base class.
     */
    private final AppCompatImageView placeholderImage;
    private final UploadIntroBinding content;
    /**
     * Each listener forwards to _internalCallbackOnClick with the source id assigned in the
     * constructor.
     */
    private final View.OnClickListener fabClickListener;
    private final View.OnClickListener secondaryButtonClickListener;
    private final View.OnClickListener collapsingToolbarClickListener;
    private final View.OnClickListener navigateUpClickListener;
    // Writes the state reported by the app bar back into viewModel.getAppBarState()
    private InverseBindingListener appBarLayoutStateListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the state the app bar now reports. A missing view model or a null LiveData
            // drops the change without writing it back.
            AppBarStateChangeListener.State state = AppBarLayoutBinding.getState(appBarLayout);
            UploadViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<AppBarStateChangeListener.State> viewModelAppBarState = viewModel.getAppBarState();
                if (viewModelAppBarState != null) {
                    viewModelAppBarState.setValue(state);
                }
            }
        }
    };

    public FragmentUploadBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills an 11-entry array whose indices match the casts in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentUploadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the count of observed local fields, matching ids 0–6 handled in onFieldChange.
        super(bindingComponent, root, 7
            , (AppBarLayoutBinding) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (MaterialButton) bindings[6]
            , (MaterialButton) bindings[5]
            , (ExtendedFloatingActionButton) bindings[9]
            , (CollapsingToolbarLayout) bindings[2]
            , (CoordinatorLayout) bindings[0]
            , (NestedScrollView) bindings[8]
            , (Toolbar) bindings[7]
            );
        // Clears the binding tag that mapBindings used to find each view.
        this.appBarLayout.setTag(null);
        this.iconView.setTag(null);
        this.uploadButtonPrimary.setTag(null);
        this.actionButtonSecondary.setTag(null);
        this.uploadFab.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.placeholderImage = (AppCompatImageView) bindings[4];
        this.placeholderImage.setTag(null);
        this.content = (UploadIntroBinding) bindings[10];
        // Registers the included binding as a child of this one, so executeBindingsOn(content) can
        // run it in the same pass.
        setContainedBinding(this.content);
        this.NestedScrollView01.setTag(null);
        this.uploadToolbar.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Source ids must match the cases in _internalCallbackOnClick: 1 header, 2 secondary
        // button, 3 navigate up, 4 FAB.
        fabClickListener = new OnClickListener(this, 4);
        secondaryButtonClickListener = new OnClickListener(this, 2);
        collapsingToolbarClickListener = new OnClickListener(this, 1);
        navigateUpClickListener = new OnClickListener(this, 3);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the initial-binding bit 0x200, which appears in every 0x3xx mask of
                // executeBindings. Every section therefore reruns, and any bits set earlier are
                // superseded.
                mDirtyFlags = 0x200L;
        }
        // The included binding keeps its own dirty flags, so it must be invalidated separately.
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in either this binding or the included one counts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setNavController((NavController) variable);
        }
        else if (45 == variableId) {
            setViewModel((UploadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNavController(NavController NavController) {
        this.mNavController = NavController;
        synchronized(this) {
            // No mask in executeBindings contains 0x80, so this triggers no view updates. The
            // navigate-up callback reads mNavController at click time, so the new controller takes
            // effect on the next click.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setViewModel(UploadViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is part of every 0x3xx mask. A new view model therefore re-reads all seven
            // LiveData, moves each observer to the new instance, and passes the model to content.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so its LiveData observers follow the same
        // lifecycle.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Returning true marks the
        // binding for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAppBarState((MutableLiveData<AppBarStateChangeListener.State>) object, fieldId);
            case 1 :
                return onChangeViewModelUploadFabVisible((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSecondaryButtonVisible((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelPlaceholderVisible((CombinedLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelPreviewBitmap((LiveData<Bitmap>) object, fieldId);
            case 5 :
                return onChangeViewModelImageUri((MutableLiveData<Uri>) object, fieldId);
            case 6 :
                return onChangeViewModelFabText((LiveData<String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 is BR._all
    private boolean onChangeViewModelAppBarState(MutableLiveData<AppBarStateChangeListener.State> ViewModelAppBarState, int fieldId) {
        // LiveData reports every value change with fieldId 0, so this sets bit 0x1 and asks for a
        // rebind. Any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageUri(MutableLiveData<Uri> ViewModelImageUri, int fieldId) {
        // A change to imageUri sets 0x20, which drives both iconView visibility and the FAB
        // extended state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFabText(LiveData<String> ViewModelFabText, int fieldId) {
        // Sets 0x40; only the FAB text is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPreviewBitmap(LiveData<Bitmap> ViewModelPreviewBitmap, int fieldId) {
        // Sets 0x10; only the icon bitmap is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondaryButtonVisible(LiveData<Boolean> ViewModelSecondaryButtonVisible, int fieldId) {
        // Sets 0x4; only the secondary button's visibility is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlaceholderVisible(CombinedLiveData<Boolean> ViewModelPlaceholderVisible, int fieldId) {
        // Sets 0x8; only the placeholder image's visibility is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUploadFabVisible(LiveData<Boolean> ViewModelUploadFabVisible, int fieldId) {
        // Sets 0x2; only the FAB's visibility is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during the pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so every section below sees the same instance.
        UploadViewModel viewModel = mViewModel;
        LiveData<AppBarStateChangeListener.State> viewModelAppBarState = null;
        LiveData<Boolean> viewModelUploadFabVisible = null;
        LiveData<Boolean> viewModelSecondaryButtonVisible = null;
        LiveData<Boolean> viewModelPlaceholderVisible = null;
        LiveData<Bitmap> viewModelPreviewBitmap = null;
        LiveData<Uri> viewModelImageUri = null;
        LiveData<String> viewModelFabText = null;
        Boolean viewModelSecondaryButtonVisibleGetValue = null;
        Bitmap viewModelPreviewBitmapGetValue = null;
        String viewModelFabTextGetValue = null;
        Boolean viewModelPlaceholderVisibleGetValue = null;
        AppBarStateChangeListener.State viewModelAppBarStateGetValue = null;
        Boolean viewModelUploadFabVisibleGetValue = null;
        boolean viewModelImageUriNotNull = false;

        // 0x37f covers bits 0–6 plus the view model and initial bits. Example: after only
        // setNavController, dirtyFlags is 0x80, and 0x80 & 0x37f is 0, so no LiveData is read.
        if ((dirtyFlags & 0x37fL) != 0) {


            // Runs when the app bar state changed (0x1), the view model was replaced (0x100) or on
            // a full bind (0x200).
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAppBarState()
                        viewModelAppBarState = viewModel.getAppBarState();
                    }
                    // Moves the slot-0 observer to the current LiveData, or drops it when null, so
                    // a replaced view model's old LiveData is no longer observed.
                    updateLiveDataRegistration(0, viewModelAppBarState);


                    if (viewModelAppBarState != null) {
                        // read viewModel.getAppBarState().getValue()
                        viewModelAppBarStateGetValue = viewModelAppBarState.getValue();
                    }
            }
            // Same pattern as above for FAB visibility, slot 1.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getUploadFabVisible()
                        viewModelUploadFabVisible = viewModel.getUploadFabVisible();
                    }
                    updateLiveDataRegistration(1, viewModelUploadFabVisible);


                    if (viewModelUploadFabVisible != null) {
                        // read viewModel.getUploadFabVisible().getValue()
                        viewModelUploadFabVisibleGetValue = viewModelUploadFabVisible.getValue();
                    }
            }
            // Same pattern for secondary button visibility, slot 2.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSecondaryButtonVisible()
                        viewModelSecondaryButtonVisible = viewModel.getSecondaryButtonVisible();
                    }
                    updateLiveDataRegistration(2, viewModelSecondaryButtonVisible);


                    if (viewModelSecondaryButtonVisible != null) {
                        // read viewModel.getSecondaryButtonVisible().getValue()
                        viewModelSecondaryButtonVisibleGetValue = viewModelSecondaryButtonVisible.getValue();
                    }
            }
            // Same pattern for placeholder visibility, slot 3, here backed by a CombinedLiveData.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPlaceholderVisible()
                        viewModelPlaceholderVisible = viewModel.getPlaceholderVisible();
                    }
                    updateLiveDataRegistration(3, viewModelPlaceholderVisible);


                    if (viewModelPlaceholderVisible != null) {
                        // read viewModel.getPlaceholderVisible().getValue()
                        viewModelPlaceholderVisibleGetValue = viewModelPlaceholderVisible.getValue();
                    }
            }
            // Same pattern for the preview bitmap, slot 4.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPreviewBitmap()
                        viewModelPreviewBitmap = viewModel.getPreviewBitmap();
                    }
                    updateLiveDataRegistration(4, viewModelPreviewBitmap);


                    if (viewModelPreviewBitmap != null) {
                        // read viewModel.getPreviewBitmap().getValue()
                        viewModelPreviewBitmapGetValue = viewModelPreviewBitmap.getValue();
                    }
            }
            // Only whether a URI is present matters. A missing view model, a missing LiveData or a
            // null value all give false, and any non-null Uri gives true.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getImageUri()
                        viewModelImageUri = viewModel.getImageUri();
                    }
                    updateLiveDataRegistration(5, viewModelImageUri);


                    // read (viewModel.getImageUri().getValue()) != (null)
                    viewModelImageUriNotNull = (viewModelImageUri != null ? viewModelImageUri.getValue() : null) != null;
            }
            // Same pattern for the FAB text, slot 6.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getFabText()
                        viewModelFabText = viewModel.getFabText();
                    }
                    updateLiveDataRegistration(6, viewModelFabText);


                    if (viewModelFabText != null) {
                        // read viewModel.getFabText().getValue()
                        viewModelFabTextGetValue = viewModelFabText.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // Receives null when there is no view model or the LiveData holds no value yet.
            AppBarLayoutBinding.setState(this.appBarLayout, viewModelAppBarStateGetValue);
        }
        // Listeners and insets are set only on a full bind, since they never depend on data. The
        // primary button, secondary button and toolbar all get the same bindInsets argument
        // pattern, with only the tenth flag true.
        if ((dirtyFlags & 0x200L) != 0) {

            AppBarLayoutBinding.setStateListener(this.appBarLayout, appBarLayoutStateListener);
            // The primary button uses source id 3, so it calls navController.navigateUp() rather
            // than a view-model handler.
            this.uploadButtonPrimary.setOnClickListener(navigateUpClickListener);
            InsetterBindingAdaptersKt.bindInsets(this.uploadButtonPrimary, false, false, false, false, false, false, false, false, false, true, false, false, false, false, false, false);
            this.actionButtonSecondary.setOnClickListener(secondaryButtonClickListener);
            InsetterBindingAdaptersKt.bindInsets(this.actionButtonSecondary, false, false, false, false, false, false, false, false, false, true, false, false, false, false, false, false);
            this.uploadFab.setOnClickListener(fabClickListener);
            this.collapsingToolbar.setOnClickListener(collapsingToolbarClickListener);
            InsetterBindingAdaptersKt.bindInsets(this.uploadToolbar, false, false, false, false, false, false, false, false, false, true, false, false, false, false, false, false);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            ViewBindingAdaptersKt.setImageBitmap(this.iconView, viewModelPreviewBitmapGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // One null check drives two views: with a URI, iconView is visible and the FAB is
            // extended; without one, both are reversed.
            ViewBindingAdaptersKt.setVisible(this.iconView, viewModelImageUriNotNull);
            ViewBindingAdaptersKt.setExtended(this.uploadFab, viewModelImageUriNotNull);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // The Boolean may be null when the LiveData is unset; it is passed to the adapter as
            // is.
            ViewBindingAdaptersKt.setVisible(this.actionButtonSecondary, viewModelSecondaryButtonVisibleGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            ViewBindingAdaptersKt.setVisible(this.uploadFab, viewModelUploadFabVisibleGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            TextViewBindingAdapter.setText(this.uploadFab, viewModelFabTextGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            ViewBindingAdaptersKt.setVisible(this.placeholderImage, viewModelPlaceholderVisibleGetValue);
        }
        // Only a new view model or a full bind hands the model to content; content observes its
        // own LiveData for value changes.
        if ((dirtyFlags & 0x300L) != 0) {

            this.content.setViewModel(viewModel);
        }
        // Runs the included binding's pending work in this same pass.
        executeBindingsOn(content);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each case reads its target field at click time and ignores the click while that field is
        // null.
        switch(sourceId) {
            case 1: {
                UploadViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onHeaderClick();
                }
                break;
            }
            case 2: {
                UploadViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onSecondaryButtonClick();
                }
                break;
            }
            case 3: {
                NavController navController = mNavController;
                if (navController != null) {
                    navController.navigateUp();
                }
                break;
            }
            case 4: {
                UploadViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onFabClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getAppBarState()
        flag 1 (0x2L): viewModel.getUploadFabVisible()
        flag 2 (0x4L): viewModel.getSecondaryButtonVisible()
        flag 3 (0x8L): viewModel.getPlaceholderVisible()
        flag 4 (0x10L): viewModel.getPreviewBitmap()
        flag 5 (0x20L): viewModel.getImageUri()
        flag 6 (0x40L): viewModel.getFabText()
        flag 7 (0x80L): navController
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): initial binding
    flag mapping end*/
}
