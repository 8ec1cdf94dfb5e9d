/*
 * Shows one search history entry and turns a click on the row into a search. viewHolder feeds the
 * text: its item's query goes to titleView and its formatted date to subtitleView. viewModel
 * drives no view; it is read only on a click, which calls viewModel.search with the viewHolder's
 * item when both are set. Setters mark a dirty bit and request a rebind, and executeBindings
 * refreshes the text only when the viewHolder bit or the full-refresh bit is set.
 */
package com.ixrito.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrito.app.generated.callback.OnClickListener;

public class SearchRowBindingImpl extends SearchRowBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Created once in the constructor with source id 1 and attached to rootLayout during the full
     * refresh.
     */
    private final android.view.View.OnClickListener mCallback2;
    /**
     * All ones until invalidateAll narrows it to 0x4, the full-refresh bit.
     */
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewHolder
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    public SearchRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged slots: 0 is the root layout, 1 the title and 2 the subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SearchRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each id matches the notifyPropertyChanged number in its setter. Unknown ids return
        // false.
        if (44 == variableId) {
            setViewHolder((com.ixrito.app.ui.feature.searchhistory.SearchHistoryViewHolder) variable);
        }
        else if (45 == variableId) {
            setViewModel((com.ixrito.app.ui.feature.searchhistory.SearchHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewHolder(@Nullable com.ixrito.app.ui.feature.searchhistory.SearchHistoryViewHolder ViewHolder) {
        this.viewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.ixrito.app.ui.feature.searchhistory.SearchHistoryViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 appears in no executeBindings mask, so a new viewModel causes a rebind pass
            // that changes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means bits set by a setter during this pass are kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrito.app.ui.feature.searchhistory.SearchHistoryViewHolder viewHolder = this.viewHolder;
        java.lang.CharSequence viewHolderFormattedDate = null;
        java.lang.String viewHolderItemQuery = null;
        com.ixrito.core.data.db.search.model.SearchItem viewHolderItem = null;

        // Mask 0x5 is the viewHolder bit 0x1 plus 0x4. For example, after only setViewModel the
        // flags are 0x2, and 0x2 & 0x5 is 0, so nothing is read again.
        if ((dirtyFlags & 0x5L) != 0) {



                // With no viewHolder, the item and the date both stay null, so both text views
                // receive null.
                if (viewHolder != null) {
                    // read viewHolder.getItem()
                    viewHolderItem = viewHolder.getItem();
                    // read viewHolder.getFormattedDate()
                    viewHolderFormattedDate = viewHolder.getFormattedDate();
                }


                // The query is read through the item, so a null item also leaves the title null.
                if (viewHolderItem != null) {
                    // read viewHolder.getItem().getQuery()
                    viewHolderItemQuery = viewHolderItem.getQuery();
                }
        }
        // Only the full refresh attaches the listener; later rebinds leave the one already on the
        // row.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewHolderItemQuery);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewHolderFormattedDate);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixrito.app.ui.feature.searchhistory.SearchHistoryViewModel viewModel = this.viewModel;
        // viewHolder
        com.ixrito.app.ui.feature.searchhistory.SearchHistoryViewHolder viewHolder = this.viewHolder;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null && viewHolder != null
        boolean viewModelJavaLangObjectNullViewHolderJavaLangObjectNull = false;
        // viewHolder != null
        boolean viewHolderJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        viewHolderJavaLangObjectNull = (viewHolder) != (null);
        viewModelJavaLangObjectNullViewHolderJavaLangObjectNull = (viewModelJavaLangObjectNull) && (viewHolderJavaLangObjectNull);
        // If either value is missing, the click is dropped. Otherwise the item is read at click
        // time, so it comes from whichever viewHolder is bound at that moment.
        if (viewModelJavaLangObjectNullViewHolderJavaLangObjectNull) {


            // viewModel.search(viewHolder.getItem())
            viewModel.search(viewHolder.getItem());
        }
    }
}
