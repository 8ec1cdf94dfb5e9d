/*
 * Binds one search history row: the root layout and two text views are found by tag, the row shows
 * the item's query and title, and a click on the row asks the bound view model to search again.
 * Setters record the item or view model, set a bit in mDirtyFlags and request a rebind;
 * executeBindings takes the bits and updates the text only when the item changed or everything was
 * invalidated.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.searchhistory.SearchHistoryItem;
import search.SearchItem;
import app.callback.ClickHandler;

public class SearchHistoryItemBinding extends SearchRowBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Both are null because all three views are found by tag alone, with no includes or
        // id-only views.
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Nullable
    public final android.view.View.OnClickListener mCallback20;
    /**
     * Starts with every bit set. Bits used: 0x1 item set, 0x2 view model set, 0x4 full
     * invalidation.
     */
    public long mDirtyFlags = -1L;

    public SearchHistoryItemBinding(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(
                bindingComponent,
                root,
                androidx.databinding.ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        3,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    public SearchHistoryItemBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Local field count 0: nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[2]
        );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);

        // Attached to the root layout only when executeBindings handles the 0x4 bit.
        mCallback20 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        return false;
    }

    @Override
    public final void onClick(
            int sourceId,
            View view
    ) {
        // Both values are read at click time; if either is null the click does nothing. The inner
        // search item is passed on as returned, even when it is null.
        final SearchHistoryItem boundSearchItem = mSearchItem;
        final com.ixrito.app.ui.feature.searchhistory.SearchHistoryViewModel boundSearchHistoryViewModel = mSearchHistoryViewModel;
        final boolean searchHistoryViewModelNotNull = (boundSearchHistoryViewModel) != (null);
        final boolean searchItemNotNull = (boundSearchItem) != (null);
        if (searchHistoryViewModelNotNull && searchItemNotNull) {
            boundSearchHistoryViewModel.search(
                    boundSearchItem.getSearchItem()
            );
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so bits set by a concurrent setter wait for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchHistoryItem vmItem = mSearchItem;
        String vmItemSearchItemQuery = null;
        // 0x5 is 0x4 | 0x1. Setting only the view model gives 0x2 & 0x5 = 0, so the text is left
        // alone; the view model is only used at click time.
        long dirtyFlagsOrVmItem
                = dirtyFlags
                & 0x5L;
        java.lang.CharSequence vmItemTitle = null;
        if (dirtyFlagsOrVmItem != 0) {
            SearchItem vmItemSearchItem = null;
            // A null item, or one without an inner search item, leaves the values null, and null
            // is then passed to the text views.
            if (vmItem != null) {
                vmItemSearchItem = vmItem.getSearchItem();
                vmItemTitle = vmItem.getTitle();
            }
            if (vmItemSearchItem != null) {
                vmItemSearchItemQuery = vmItemSearchItem.getQuery();
            }
        }
        // 0x4 is only set by invalidateAll()
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mCallback20);
        }

        if (dirtyFlagsOrVmItem != 0) {
            // The title view shows the query and the subtitle view shows the item's title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, vmItemSearchItemQuery);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, vmItemTitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any bits with 0x4, which the 0x5 mask includes, so both the listener and
            // the text are applied on the next pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setSearchItem(
            @Nullable SearchHistoryItem SearchItem
    ) {
        this.mSearchItem = SearchItem;
        synchronized (this) {
            // Bit 0x1 makes the next executeBindings reread the item and reset both texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(
            int variableId,
            @Nullable Object variable
    ) {
        boolean variableSet = true;
        // These ids match the ones the setters pass to notifyPropertyChanged; any other id returns
        // false.
        if (49 == variableId) {
            setSearchItem((SearchHistoryItem) variable);
        } else if (50 == variableId) {
            setSearchHistoryViewModel((com.ixrito.app.ui.feature.searchhistory.SearchHistoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSearchHistoryViewModel(
            @Nullable com.ixrito.app.ui.feature.searchhistory.SearchHistoryViewModel SearchHistoryViewModel
    ) {
        this.mSearchHistoryViewModel = SearchHistoryViewModel;
        synchronized (this) {
            // Bit 0x2 leads to no view update, since onClick reads the view model when the row is
            // clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

}
