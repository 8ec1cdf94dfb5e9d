/*
 * Binds a row that shows one XAd value from an XAdViewHolder. The icon image and the header, body
 * and positive-button texts come from the holder's adData LiveData, and header visibility comes
 * from its hasHeader LiveData. Setters and LiveData handlers only set dirty bits and request a
 * rebind: 0x1 for adData, 0x2 for hasHeader, 0x4 for the holder, 0x8 for the listener and 0x10 for
 * a full invalidation. executeBindings consumes those bits and updates only the affected views.
 * Clicks on the root and on the positive button both hand the current XAd value to the click
 * listener.
 */
package com.ixrito.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.ixrito.app.generated.callback.OnClickListener;
import com.ixrito.app.net.data.container.XAd;
import com.ixrito.app.ui.binding.ImageBindingKt;
import com.ixrito.app.ui.binding.ViewBindingAdaptersKt;

public class CardRowXadBindingImpl extends CardRowXadBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id lookups, mapBindings finds all five views through
        // their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final View.OnClickListener mCallback9;
    /**
     * Source ids 1 and 2 link these listeners to the root and the positive button inside
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback10;

    public CardRowXadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots, indexes 0 to 4, one for each view handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CardRowXadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots: 0 for adData and 1 for hasHeader.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.ShapeableRatioImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.root.setTag(null);
        this.icon.setTag(null);
        this.headerText.setTag(null);
        this.positiveButton.setTag(null);
        this.bodyText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 1);
        mCallback10 = new OnClickListener(this, 2);
        // Called last, so the first pass attaches mCallback9 and mCallback10 after both exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in both data masks, 0x15 and 0x16, and in the one-time block, so this
                // bit alone rebinds every view.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only ids 44 and 23 are accepted; any other id leaves the binding unchanged and returns
        // false.
        if (44 == variableId) {
            setViewHolder((com.ixrito.common.xad.XAdViewHolder) variable);
        }
        else if (23 == variableId) {
            setClickListener((com.ixrito.common.xad.XAdViewHolder.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is in both 0x15 and 0x16, so a new holder re-reads and re-registers both LiveData.
     */
    @Override
    public void setViewHolder(com.ixrito.common.xad.XAdViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    /**
     * 0x8 lies outside 0x17, so changing only the listener updates no view; the listener is read
     * when a click arrives.
     */
    @Override
    public void setClickListener(com.ixrito.common.xad.XAdViewHolder.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * Slot 0 is the adData registration and slot 1 the hasHeader registration; any other slot
     * returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAdData((androidx.lifecycle.MutableLiveData<com.ixrito.app.net.data.container.XAd>) object, fieldId);
            case 1 :
                return onChangeAdVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 signals a new value in the observed LiveData; only then is bit 0x1 set and true
     * returned so a rebind is scheduled.
     */
    private boolean onChangeAdData(androidx.lifecycle.MutableLiveData<com.ixrito.app.net.data.container.XAd> viewHolderAdData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is registered with getHasHeader, and its bit 0x2 is read only by the headerText
     * visibility block.
     */
    private boolean onChangeAdVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> viewHolderAdVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The pending bits are swapped out under the lock, so a change that arrives during binding
     * lands in the next pass; only LiveData whose mask matches are then read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewHolderAdDataGetValueGetHeader = null;
        java.lang.String viewHolderAdDataGetValueGetPositive = null;
        java.lang.String viewHolderAdDataGetValueGetIcon = null;
        com.ixrito.common.xad.XAdViewHolder viewHolder = mViewHolder;
        java.lang.String viewHolderAdDataGetValueGetBody = null;
        java.lang.Boolean viewHolderHasHeaderGetValue = null;

        if ((dirtyFlags & 0x17L) != 0) {
            // Runs for an adData change, a new holder or a full invalidation. If the holder, its
            // adData or the current XAd is null, all four strings stay null and are still written
            // below, which clears the texts and passes a null icon to loadRatioImage.
            if ((dirtyFlags & 0x15L) != 0) {
                LiveData viewHolderAdData = null;
                XAd viewHolderAdDataGetValue = null;

                if (viewHolder != null) {
                    // read viewHolder.adData
                    viewHolderAdData = viewHolder.getAdData();
                }
                // The registration is moved even when adData is null, so slot 0 always tracks the
                // current holder's LiveData.
                updateLiveDataRegistration(0, viewHolderAdData);


                if (viewHolderAdData != null) {
                    // read viewHolder.adData.getValue()
                    viewHolderAdDataGetValue = (XAd) viewHolderAdData.getValue();
                }


                if (viewHolderAdDataGetValue != null) {
                    // read viewHolder.adData.getValue().getHeader()
                    viewHolderAdDataGetValueGetHeader = viewHolderAdDataGetValue.getHeader();
                    // read viewHolder.adData.getValue().getPositive()
                    viewHolderAdDataGetValueGetPositive = viewHolderAdDataGetValue.getPositive();
                    // read viewHolder.adData.getValue().getIcon()
                    viewHolderAdDataGetValueGetIcon = viewHolderAdDataGetValue.getIcon();
                    // read viewHolder.adData.getValue().getBody()
                    viewHolderAdDataGetValueGetBody = viewHolderAdDataGetValue.getBody();
                }
            }
            // Runs for a hasHeader change, a new holder or a full invalidation.
            if ((dirtyFlags & 0x16L) != 0) {
                LiveData viewHolderHasHeader = null;

                if (viewHolder != null) {
                    // read viewHolder.hasHeader
                    viewHolderHasHeader = viewHolder.getHasHeader();
                }
                updateLiveDataRegistration(1, viewHolderHasHeader);


                if (viewHolderHasHeader != null) {
                    // read viewHolder.hasHeader.getValue()
                    viewHolderHasHeaderGetValue = (Boolean) viewHolderHasHeader.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // The listeners and the icon's fixed 1.0 aspect ratio depend on no variable, so they
            // are set only under 0x10.
            this.root.setOnClickListener(mCallback9);
            this.icon.setAspectRatio(1.0f);
            this.positiveButton.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // All four views share one mask because they read fields of the same XAd value.
            ImageBindingKt.loadRatioImage(this.icon, viewHolderAdDataGetValueGetIcon);
            TextViewBindingAdapter.setText(this.headerText, viewHolderAdDataGetValueGetHeader);
            TextViewBindingAdapter.setText(this.positiveButton, viewHolderAdDataGetValueGetPositive);
            TextViewBindingAdapter.setText(this.bodyText, viewHolderAdDataGetValueGetBody);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            ViewBindingAdaptersKt.bindVisibleWhenTrue(this.headerText, viewHolderHasHeaderGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source 1 is the root view and source 2 the positive button; both pass the same XAd
        // value, and the clicked view is not forwarded.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewHolder
                com.ixrito.common.xad.XAdViewHolder viewHolder = mViewHolder;
                // viewHolder.adData.getValue()
                XAd viewHolderAdDataGetValue = null;
                // clickListener
                com.ixrito.common.xad.XAdViewHolder.OnClickListener clickListener = mClickListener;
                // viewHolder.adData
                LiveData viewHolderAdData = null;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // viewHolder != null
                boolean viewHolderJavaLangObjectNull = false;



                // The listener and holder are read from their fields at click time; the call is
                // skipped unless both are set and adData exists, but a null XAd value is still
                // passed to onClick.
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull) {

                    if (clickListenerJavaLangObjectNull) {

                        // read viewHolder.adData
                        viewHolderAdData = viewHolder.getAdData();
                        if (viewHolderAdData != null) {
                            // read viewHolder.adData.getValue()
                            viewHolderAdDataGetValue = (XAd) viewHolderAdData.getValue();

                            clickListener.onClick(viewHolderAdDataGetValue);
                        }
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewHolder
                com.ixrito.common.xad.XAdViewHolder viewHolder = mViewHolder;
                // viewHolder.adData.getValue()
                XAd viewHolderAdDataGetValue = null;
                // clickListener
                com.ixrito.common.xad.XAdViewHolder.OnClickListener clickListener = mClickListener;
                // viewHolder.adData
                LiveData viewHolderAdData = null;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // viewHolder != null
                boolean viewHolderJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull) {

                    if (clickListenerJavaLangObjectNull) {

                        // read viewHolder.adData
                        viewHolderAdData = viewHolder.getAdData();
                        if (viewHolderAdData != null) {
                            // read viewHolder.adData.getValue()
                            viewHolderAdDataGetValue = (XAd) viewHolderAdData.getValue();

                            clickListener.onClick(viewHolderAdDataGetValue);
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
