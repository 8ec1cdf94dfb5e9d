/*
 * Binds a detail screen's action row to a DetailViewModel. Three Boolean LiveData values drive the
 * visibility of the actions layout and the action button, plus the content frame's background
 * color and the button's close theme; a click on the button calls the view model's
 * limitCloseBanner. Setters and LiveData change callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, re-reads and
 * re-registers only the LiveData whose bits are set, and updates only the views those bits reach.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.ixrito.app.R;
import com.ixrito.app.ui.feature.detail.DetailViewModel;

import app.binding.ViewBindingAdapters;
import app.callback.ClickHandler;

public class DetailButtonBinding extends DetailActionsBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    /**
     * Bit map: 0x1 bannerVisible, 0x2 visible, 0x4 overlayVisible, 0x8 view model variable, 0x10
     * full rebind. The -1 start makes hasPendingBindings true until the first binding pass.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final View.OnClickListener mCallback14;

    public DetailButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the root's tagged views; no included layouts
        // or id-only views are mapped here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public DetailButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of locally observed fields, matching local field ids 0 to 2 in
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[0]
            , (FrameLayout) bindings[1]
            , (MaterialButton) bindings[2]
            );
        // Clears the tags mapBindings used to locate these views once they are held in fields.
        this.actionsLayout.setTag(null);
        this.contentFrame.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // Created once and attached only on a full rebind, so the button keeps the same listener
        // for the binding's life.
        mCallback14 = new ClickHandler(this, 1);
        // Marks everything dirty so the first executeBindings fills every view and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 appears in every mask executeBindings tests, so
                // any bits already pending are covered anyway.
                mDirtyFlags = 0x10L;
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
        // Only variable id 50 is accepted; any other id returns false and changes nothing.
        if (50 == variableId) {
            setViewModel((DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in the 0x19, 0x1a and 0x1c masks, so a new view model re-reads and
            // re-registers all three LiveData fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the index given to updateLiveDataRegistration; an unknown id
        // returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowButton((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelVisible((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShowActions((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelShowButton(LiveData<Boolean> ViewModelShowButton, int fieldId) {
        // Only fieldId 0 marks the bit dirty; returning true asks the base class to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelVisible(MutableLiveData<Boolean> ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelShowActions(LiveData<Boolean> ViewModelShowActions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock so a change arriving while views update sets fresh
        // bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean viewModelShowActions = null;
        DetailViewModel viewModel = this.mViewModel;
        Boolean viewModelShowButton = null;
        Boolean viewModelVisible = null;
        int viewModelVisibleColorAltPrimaryColorSurface = 0;

        // 0x1f is the union of every bit a setter, callback or invalidateAll can set, so the
        // LiveData reads are skipped when none is pending.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 combines the bannerVisible bit with the view model and full-rebind bits. 0x1a and
            // 0x1c are built the same way for visible and overlayVisible.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<Boolean> viewModelShowButtonLiveData = null;
                if (viewModel != null) {
                    viewModelShowButtonLiveData = viewModel.getBannerVisible();
                }
                // Passing null removes the observer from the previous view model's LiveData, so
                // only the current model's values cause rebinds.
                updateLiveDataRegistration(0, viewModelShowButtonLiveData);
                if (viewModelShowButtonLiveData != null) {
                    viewModelShowButton = viewModelShowButtonLiveData.getValue();
                }
            }
            long visibleDirty = dirtyFlags & 0x1aL;
            if (visibleDirty != 0) {
                LiveData viewModelVisibleLiveData = null;
                if (viewModel != null) {
                    viewModelVisibleLiveData = viewModel.getVisibleLiveData();
                }
                updateLiveDataRegistration(1, viewModelVisibleLiveData);
                if (viewModelVisibleLiveData != null) {
                    viewModelVisible = (Boolean) viewModelVisibleLiveData.getValue();
                }
                // A missing view model or null value unboxes to false, which selects the surface
                // color.
                boolean visible = ViewDataBinding.safeUnbox(viewModelVisible);
                if (visibleDirty != 0) {
                    dirtyFlags |= visible ? 0x40L : 0x20L;
                }
                // Highlighted background while visible, surface color otherwise
                viewModelVisibleColorAltPrimaryColorSurface = ViewDataBinding.getColorFromResource(this.contentFrame, visible ? R.color.alt_primary : R.color.surface);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<Boolean> viewModelShowActionsLiveData = null;
                if (viewModel != null) {
                    viewModelShowActionsLiveData = viewModel.getOverlayVisible();
                }
                updateLiveDataRegistration(2, viewModelShowActionsLiveData);
                if (viewModelShowActionsLiveData != null) {
                    viewModelShowActions = viewModelShowActionsLiveData.getValue();
                }
            }
        }
        // Example: a change to visible alone sets 0x2; 0x2 & 0x1a is nonzero while 0x2 & 0x19 and
        // 0x2 & 0x1c are zero, so only the background and button theme update.
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewBindingAdapter.setBackground(this.contentFrame, Converters.convertColorToDrawable(viewModelVisibleColorAltPrimaryColorSurface));
            // viewModelVisible is passed boxed and may still be null when there is no view model.
            app.binding.ViewBindingAdapters2.setChangeBannerCloseTheme(this.actionButton, viewModelVisible);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            app.binding.ViewBindingAdapters2.setGoneUnless(this.actionsLayout, viewModelShowActions);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            app.binding.ViewBindingAdapters2.setGoneUnless(this.actionButton, viewModelShowButton);
        }
        // The listener never changes, so it is only set on a full rebind and not on view model
        // swaps.
        if ((dirtyFlags & 0x10L) != 0) {
            this.actionButton.setOnClickListener(mCallback14);
        }

    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The view model is read at click time, so clicks after setViewModel(null) do nothing.
        DetailViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.limitCloseBanner();
        }
    }
}
