/*
 * Binds a subscribe button to a TagHeaderViewModel. The button's visibility is set through
 * setGoneUnless from the header-visible LiveData, its checked state through setStateChecked from
 * the notify-state MediatorLiveData, and a tap calls toggleNotificationForCurrentTag. The two
 * LiveData objects are observed in local field slots 0 and 1, and a change in either sets its own
 * dirty bit. Setting a new view model sets a bit that makes both be fetched and registered again.
 * executeBindings takes the flags under the lock and runs only the updates they select.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.google.android.material.button.MaterialButton;
import com.ixrito.app.ui.feature.tag.TagHeaderViewModel;

import app.binding.MaterialButtonBindingAdapters;
import app.binding.ViewBindingAdapters2;
import app.callback.ClickHandler;

public class TagHeaderBindingImpl extends TagSubscribeBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final FrameLayout container;

    public TagHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 is the root FrameLayout, and index 1 is the subscribe
        // button given to the base class. The 2 passed to super reserves the two local field slots
        // used for LiveData observation.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public TagHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (MaterialButton) bindings[1]
            );
        this.subscribeButton.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Source id 1 is the only callback this binding creates.
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set, but 0x8 lies inside both 0xd and 0xe. The next
                // pass therefore re-reads both LiveData values as well as attaching the click
                // handler.
                mDirtyFlags = 0x8L;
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
        // 43 is the id passed to notifyPropertyChanged for the view model, and any other id
        // returns false.
        if (43 == variableId) {
            setViewModel((TagHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TagHeaderViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so a new view model makes executeBindings fetch
            // its two LiveData objects and move both observations to them. A null view model drops
            // both observations and passes null values to the adapters.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public final boolean onChangeViewModelHeaderVisible(LiveData<Boolean> viewModelHeaderVisible, int fieldId) {
        // fieldId 0 is the change a LiveData reports to its binding. Only that case marks bit 0x1
        // and returns true, which asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelNotifyState(MediatorLiveData<Boolean> viewModelNotifyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the header-visible LiveData and slot 1 the notify state, matching the indices
        // given to updateLiveDataRegistration. Other slots report no change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeViewModelNotifyState((MediatorLiveData) object, fieldId);
        }
        return onChangeViewModelHeaderVisible((LiveData) object, fieldId);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TagHeaderViewModel viewModel = this.mViewModel;
        Boolean viewModelHeaderVisibleValue = null;
        Boolean viewModelNotifyStateValue = null;

        // 0xf covers every bit. The inner masks split the work: 0xd means header visibility, view
        // model or full rebind, and 0xe means notify state, view model or full rebind.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<Boolean> viewModelHeaderVisible = null;
                if (viewModel != null) {
                    viewModelHeaderVisible = viewModel.getHeaderVisible();
                }
                // Ties slot 0 to the current LiveData so its later changes arrive through
                // onFieldChange, and passing null drops the observation.
                updateLiveDataRegistration(0, viewModelHeaderVisible);

                if (viewModelHeaderVisible != null) {
                    viewModelHeaderVisibleValue = viewModelHeaderVisible.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                MediatorLiveData<Boolean> viewModelNotifyState = null;
                if (viewModel != null) {
                    viewModelNotifyState = viewModel.getNotifyState();
                }
                updateLiveDataRegistration(1, viewModelNotifyState);

                if (viewModelNotifyState != null) {
                    viewModelNotifyStateValue = viewModelNotifyState.getValue();
                }
            }
        }
        // Example: a notify-state change alone sets 0x2. Since 0x2 & 0xd is 0 and 0x2 & 0xe is 2,
        // only setStateChecked runs and visibility is left unchanged.
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdapters2.setGoneUnless(this.subscribeButton, viewModelHeaderVisibleValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            MaterialButtonBindingAdapters.setStateChecked(this.subscribeButton, viewModelNotifyStateValue);
        }
        // The handler is attached only on a full rebind. It reads this.mViewModel at click time, so
        // swapping the view model needs no rewiring.
        if ((dirtyFlags & 0x8L) != 0) {
            this.subscribeButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        boolean viewModelJavaLangObjectNull0 = false;
        // The view model is read when the tap happens, so a replaced model is used at once. With
        // no view model set, the tap does nothing.
        TagHeaderViewModel viewModel = this.mViewModel;

        viewModelJavaLangObjectNull0 = (viewModel) != (null);
        if (viewModelJavaLangObjectNull0) {
            viewModel.toggleNotificationForCurrentTag();
        }
    }
    /**
     * Only one callback exists, so _internalCallbackOnClick does not check the source id.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    // dirty flag bits: 0x1 header visibility, 0x2 notify state, 0x4 view model, 0x8 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
