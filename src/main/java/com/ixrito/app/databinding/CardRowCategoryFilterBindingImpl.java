/*
 * Concrete binding for the category filter chip: it records what changed in a bit mask, then on
 * the next binding pass copies the view holder's top margin, title and transition name LiveData
 * values onto the chip. Setters and LiveData change callbacks only set bits and request a rebind.
 * executeBindings reads and clears the mask under a lock and updates only the parts whose bits are
 * set. Clicks on the chip come back through _internalCallbackOnClick, which forwards the holder's
 * current category to the bound listener.
 */
package com.ixrito.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.chip.Chip;
import com.ixrito.app.generated.callback.OnClickListener;
import com.ixrito.app.net.data.container.Category;
import com.ixrito.app.ui.binding.ViewBindingAdaptersKt;
import com.ixrito.app.ui.feature.tag.details.CategoryViewHolder;

public class CardRowCategoryFilterBindingImpl extends CardRowCategoryFilterBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Single click callback, created once with source id 1 and attached to the chip only during a
     * full rebind.
     */
    private final View.OnClickListener mCallback4;

    /**
     * Bit mask of pending changes; it starts with every bit set, and the constructor's
     * invalidateAll then narrows it to the full-rebind bit 0x20.
     */
    private long mDirtyFlags = -1L;

    public CardRowCategoryFilterBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private CardRowCategoryFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the local field count, one slot for each observed LiveData: top margin,
        // title and transition name.
        super(bindingComponent, root, 3
                , (Chip) bindings[0]
        );
        this.chip.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 1);
        // Marks everything dirty, so the first binding pass attaches the click callback and reads
        // all three LiveData values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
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
        // Maps binding variable ids to setters; an unknown id stores nothing and returns false.
        if (44 == variableId) {
            setViewHolder((CategoryViewHolder) variable);
        }
        else if (23 == variableId) {
            setOnClickListener((CategoryViewHolder.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(CategoryViewHolder.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Bit 0x10 appears in none of the masks executeBindings tests, because the listener is
        // read only when a click arrives, so setting it changes no view.
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setViewHolder(CategoryViewHolder ViewHolder) {
        // The new holder's bit 0x8 is part of every read mask, so all three LiveData are fetched
        // again from the new holder.
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 2 match the registrations made in executeBindings; each handler
        // sets its bit only for fieldId 0 and reports whether it did.
        switch (localFieldId) {
            case 0 :
                return onChangeData0((LiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeData1((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeData2((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData0(LiveData<Integer> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeData1(LiveData<String> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeData2(LiveData<String> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the mask in one locked step means a change that arrives during
            // this pass sets its bits again and causes a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer data0 = null;
        CategoryViewHolder viewHolder = mViewHolder;
        LiveData<Integer> data = null;
        LiveData<String> data2 = null;
        String data2Getter = null;
        LiveData<String> data3 = null;
        String data3Getter = null;

        if ((dirtyFlags & 0x2fL) != 0) {


            // 0x29 combines full rebind (0x20), holder (0x8) and top-margin LiveData (0x1); for
            // example, after setViewHolder the mask is 0x8, and 0x8 & 0x29 is nonzero, so the
            // margin is read again.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewHolder != null) {
                        // read viewHolder.topMargin
                        data = viewHolder.getPaddingTop();
                    }
                    // Ties local field 0 to the LiveData just read, so its later changes reach
                    // onChangeData0; when there is no holder it is called with null.
                    updateLiveDataRegistration(0, data);


                    if (data != null) {
                        // read viewHolder.topMargin.getValue()
                        data0 = data.getValue();
                    }
            }
            // 0x2a is 0x20, 0x8 and the title bit 0x2.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (viewHolder != null) {
                        // read viewHolder.text
                        data2 = viewHolder.getTitle();
                    }
                    updateLiveDataRegistration(1, data2);


                    if (data2 != null) {
                        // read viewHolder.text.getValue()
                        data2Getter = data2.getValue();
                    }
            }
            // 0x2c is 0x20, 0x8 and the transition-name bit 0x4.
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (viewHolder != null) {
                        // read viewHolder.transitionName
                        data3 = viewHolder.getTransitionName();
                    }
                    updateLiveDataRegistration(2, data3);


                    if (data3 != null) {
                        // read viewHolder.transitionName.getValue()
                        data3Getter = data3.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // data0 stays null when the holder or its LiveData is missing or holds no value, and
            // that null is passed to setTopMargin as is.
            ViewBindingAdaptersKt.setTopMargin(this.chip, data0);
        }
        // Only a full rebind attaches the click callback; holder or listener changes leave it
        // alone.
        if ((dirtyFlags & 0x20L) != 0) {

            this.chip.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            TextViewBindingAdapter.setText(this.chip, data2Getter);
        }
        // transition names need API 21
        if ((dirtyFlags & 0x2cL) != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {

            this.chip.setTransitionName(data3Getter);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewHolder != null
        boolean viewHolderJavaLangObjectNull = false;
        // viewHolder
        CategoryViewHolder viewHolder = mViewHolder;
        // onClickListener
        CategoryViewHolder.OnClickListener onClickListener = mOnClickListener;
        // onClickListener != null
        boolean onClickListenerJavaLangObjectNull = false;



        // The click does nothing unless the listener, the holder and the holder's category
        // LiveData are all non-null; a null category value is still passed on.
        onClickListenerJavaLangObjectNull = (onClickListener) != (null);
        if (onClickListenerJavaLangObjectNull) {




            viewHolderJavaLangObjectNull = (viewHolder) != (null);
            if (viewHolderJavaLangObjectNull) {


                LiveData<Category> viewHolderData = null;
                Category viewHolderDataValue = null;

                // read viewHolder.category
                viewHolderData = viewHolder.getCategory();

                if (viewHolderData != null) {
                    // read viewHolder.category.getValue()
                    viewHolderDataValue = viewHolderData.getValue();



                    onClickListener.onClick(((Category) viewHolderDataValue), callbackArg_0);
                }
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewHolder.topMargin
        flag 1 (0x2L): viewHolder.text
        flag 2 (0x4L): viewHolder.transitionName
        flag 3 (0x8L): viewHolder
        flag 4 (0x10L): onClickListener
        flag 5 (0x20L): null
    flag mapping end*/
}
