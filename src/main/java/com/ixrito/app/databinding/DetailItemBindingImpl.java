/*
 * Binds a detail item layout to a DetailViewHolder and a DetailViewModel, and passes both on to
 * the included DetailItemScrollBinding. Setting either variable, or a change in any of five
 * observed LiveData values, sets a bit in mDirtyFlags and asks for a rebind. executeBindings then
 * takes and clears those bits and updates only the views whose mask matches. The flags are read
 * and written only inside synchronized (this), so setters and observers on other threads can share
 * them. Clicks on the placeholder view and the action button come back through
 * _internalCallbackOnClick, which reads the current variable at click time.
 */
package com.ixrito.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixrito.app.generated.callback.OnClickListener;
import com.ixrito.quotes.R;

public class DetailItemBindingImpl extends DetailItemBinding implements
        OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight bound slots. Slot 1, the scroll view, holds the included detail_item_scroll
        // layout, which mapBindings stores at index 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
                1, new String[]{"detail_item_scroll"}, new int[]{6}, new int[]{R.layout.detail_item_scroll});
        sViewsWithIds = new SparseIntArray();
        // The guideline has no binding expression, but it gets slot 7 so that it is exposed as a
        // field.
        sViewsWithIds.put(R.id.guideline_bottom_sheet, 7);
    }

    private final View.OnClickListener mDismissListener;

    private final View.OnClickListener mActionListener;

    /**
     * Bits are 0x1 transition name, 0x2 included scroll binding, 0x4 primary enabled, 0x8 status,
     * 0x10 secondary enabled, 0x20 animate changes, 0x40 view holder, 0x80 view model and 0x100
     * full rebind. The field starts with every bit set until invalidateAll in the constructor
     * replaces the value with 0x100.
     */
    private long mDirtyFlags = -1L;

    public DetailItemBindingImpl(
            DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DetailItemBindingImpl(
            DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 6 is the number of local observable fields, ids 0 to 5, as dispatched in
        // onFieldChange. The casts follow the slot order that mapBindings produced.
        super(bindingComponent,
                root,
                6,
                (android.view.View) bindings[3],
                (android.widget.FrameLayout) bindings[5],
                (android.widget.FrameLayout) bindings[4],
                (com.google.android.material.button.MaterialButton) bindings[2],
                (com.ixrito.app.databinding.DetailItemScrollBinding) bindings[6],
                (android.widget.RelativeLayout) bindings[0],
                (com.ixrito.common.widget.DetailScrollView) bindings[1],
                (android.view.View) bindings[7]);
        this.placeholderView.setTag(null);
        this.topContainer.setTag(null);
        this.bottomContainer.setTag(null);
        this.actionButton.setTag(null);
        setContainedBinding(this.scrollLayout);
        this.contentLayout.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // Ids 2 and 1 select the case in _internalCallbackOnClick, and each listener calls back
        // into this binding.
        mDismissListener = new OnClickListener(this, 2);
        mActionListener = new OnClickListener(this, 1);
        // Sets the 0x100 bit, so the first executeBindings pass runs every block.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Its own flags are checked under the lock. The included binding is asked outside the
        // lock, so pending work there also counts.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (scrollLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x100 is in every mask that executeBindings tests, so any
            // older bits would add nothing.
            mDirtyFlags = 256L;
        }
        scrollLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (44 == variableId) {
            setViewHolder((com.ixrito.app.ui.feature.detail.DetailViewHolder) variable);
        } else if (45 == variableId) {
            setViewModel((com.ixrito.app.ui.feature.detail.DetailViewModel) variable);
        } else {
            // Any other id returns false, telling the caller that this layout has no such
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewHolder(
            @Nullable com.ixrito.app.ui.feature.detail.DetailViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized (this) {
            // 0x40 is in every holder-derived mask (0x141, 0x144, 0x148, 0x150, 0x160, 0x140). A
            // new holder therefore makes the next pass re-read all five LiveData values and
            // re-register their observers.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setViewModel(
            @Nullable com.ixrito.app.ui.feature.detail.DetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x80 matches only the 0x180 mask, so a new view model is just handed to the included
            // binding. The action click reads it later from the field.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(
            @Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layout observes its LiveData with the same owner.
        scrollLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings. A true
        // result marks the change as handled, so the base class schedules a rebind. Unknown ids
        // return false.
        switch (localFieldId) {
            case 0:
                return onTransitionNameChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1:
                return onScrollBindingChanged((com.ixrito.app.databinding.DetailItemScrollBinding) object, fieldId);
            case 2:
                return onPrimaryEnabledChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onStatusChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4:
                return onSecondaryEnabledChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5:
                return onAnimateChangesChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onTransitionNameChanged(
            androidx.lifecycle.LiveData<java.lang.String> TransitionName, int fieldId) {
        // A LiveData reports its changes with field id 0, and any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onScrollBindingChanged(
            com.ixrito.app.databinding.DetailItemScrollBinding ScrollBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onPrimaryEnabledChanged(
            androidx.lifecycle.LiveData<java.lang.Boolean> PrimaryEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onStatusChanged(
            androidx.lifecycle.LiveData<java.lang.Boolean> Status, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onSecondaryEnabledChanged(
            androidx.lifecycle.LiveData<java.lang.Boolean> SecondaryEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onAnimateChangesChanged(
            androidx.lifecycle.LiveData<java.lang.Boolean> AnimateChanges, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under the lock. A change that arrives during this
            // pass then sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrito.app.ui.feature.detail.DetailViewHolder viewHolder = this.mViewHolder;
        com.ixrito.app.ui.feature.detail.DetailViewModel viewModel = this.mViewModel;

        boolean viewHolderAnimateChangesGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewHolderPrimaryEnabled = null;
        java.lang.String viewHolderTransitionNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewHolderTransitionName = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewHolderSecondaryEnabled = null;
        boolean viewHolderSecondaryEnabledGetValue = false;
        boolean viewHolderPrimaryEnabledGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewHolderStatus = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewHolderAnimateChanges = null;
        java.lang.Boolean viewHolderStatusGetValue = null;

        // 0x17d is every bit except 0x2 and 0x80, meaning anything that needs values read from the
        // view holder. For example, a status update sets only 0x8, which matches here and in 0x148
        // only, so only the placeholder visibility is rebound.
        if ((dirtyFlags & 0x17dL) != 0) {


            if ((dirtyFlags & 0x141L) != 0) {

                if (viewHolder != null) {
                    // read viewHolder.TransitionName
                    viewHolderTransitionName = viewHolder.getTransitionName();
                }
                // Switches observation to this LiveData as local field 0, or stops observing when
                // it is null. That drops the previous holder's LiveData.
                updateLiveDataRegistration(0, viewHolderTransitionName);


                if (viewHolderTransitionName != null) {
                    // read viewHolder.TransitionName.getValue()
                    viewHolderTransitionNameGetValue = viewHolderTransitionName.getValue();
                }
            }
            if ((dirtyFlags & 0x144L) != 0) {

                if (viewHolder != null) {
                    // read viewHolder.PrimaryEnabled
                    viewHolderPrimaryEnabled = viewHolder.getPrimaryEnabled();
                }
                updateLiveDataRegistration(2, viewHolderPrimaryEnabled);


                if (viewHolderPrimaryEnabled != null) {
                    // read viewHolder.PrimaryEnabled.getValue()
                    viewHolderPrimaryEnabledGetValue = safeUnbox(viewHolderPrimaryEnabled.getValue());
                }
            }
            if ((dirtyFlags & 0x148L) != 0) {

                if (viewHolder != null) {
                    // read viewHolder.Status
                    viewHolderStatus = viewHolder.getStatus();
                }
                updateLiveDataRegistration(3, viewHolderStatus);


                if (viewHolderStatus != null) {
                    // read viewHolder.Status.getValue()
                    viewHolderStatusGetValue = viewHolderStatus.getValue();
                }
            }
            if ((dirtyFlags & 0x150L) != 0) {

                if (viewHolder != null) {
                    // read viewHolder.SecondaryEnabled
                    viewHolderSecondaryEnabled = viewHolder.getSecondaryEnabled();
                }
                updateLiveDataRegistration(4, viewHolderSecondaryEnabled);


                if (viewHolderSecondaryEnabled != null) {
                    // read viewHolder.SecondaryEnabled.getValue()
                    viewHolderSecondaryEnabledGetValue = safeUnbox(viewHolderSecondaryEnabled.getValue());
                }
            }
            if ((dirtyFlags & 0x160L) != 0) {

                if (viewHolder != null) {
                    // read viewHolder.AnimateChanges
                    viewHolderAnimateChanges = viewHolder.getAnimateChanges();
                }
                updateLiveDataRegistration(5, viewHolderAnimateChanges);


                if (viewHolderAnimateChanges != null) {
                    // read viewHolder.AnimateChanges.getValue()
                    viewHolderAnimateChangesGetValue = safeUnbox(viewHolderAnimateChanges.getValue());
                }
            }
        }
        if ((dirtyFlags & 0x148L) != 0) {

            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.bindVisibleWhenTrue(this.placeholderView, viewHolderStatusGetValue);
        }
        // Runs only on a full rebind. The listeners are final and read the current variables at
        // click time, so variable changes need not reattach them.
        if ((dirtyFlags & 0x100L) != 0) {

            this.placeholderView.setOnClickListener(mDismissListener);
            this.actionButton.setOnClickListener(mActionListener);
            com.ixrito.common.inset.InsetterBindingAdaptersKt.bindInsets(this.actionButton, false, false, false, false, false, false, false, false, false, true, false, false, false, false, false, false);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            this.topContainer.setSaveEnabled(viewHolderSecondaryEnabledGetValue);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            this.bottomContainer.setSaveEnabled(viewHolderPrimaryEnabledGetValue);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            // The included binding gets the new holder only on a holder change or a full rebind
            // (mask 0x140), not on LiveData changes.
            this.scrollLayout.setViewHolder(viewHolder);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.scrollLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            androidx.databinding.adapters.ViewGroupBindingAdapter.setAnimateLayoutChanges(this.contentLayout, viewHolderAnimateChangesGetValue);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // View.setTransitionName exists only from API 21, so older devices skip it.
            if (getBuildSdkInt() >= 21) {

                this.contentLayout.setTransitionName(viewHolderTransitionNameGetValue);
            }
        }
        // Runs the included layout's pending bindings after its variables were set above, within
        // the same pass.
        executeBindingsOn(scrollLayout);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor: 1 for the action
        // button and 2 for the placeholder. When the matching variable is null, the click does
        // nothing.
        switch(sourceId) {
            case 1: {
                com.ixrito.app.ui.feature.detail.DetailViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onActionClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.ixrito.app.ui.feature.detail.DetailViewHolder viewHolder = this.mViewHolder;
                if (viewHolder != null) {
                    viewHolder.toggleCommentSheet();
                }
                break;
            }
        }
    }

}
