/*
 * Binds a SearchViewHolder state to a layout whose ChipGroup is filled from one LiveData holding a
 * pair of a listener and a list of strings. setState and the LiveData's change callback only set
 * dirty bits and request a rebind. executeBindings snapshots the bits, re-registers slot 0 to the
 * state's getCombined() LiveData, reads its value and hands the whole pair to setChipGroupItems.
 * Title and scroll views are mapped but never bound.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SearchEntriesBinding extends DiscoverSearchesBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The title and scroll views are found by resource id rather than binding tag. The ints
        // are their indexes in the views array passed to the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(coil.base.R.id.title, 2);
        sViewsWithIds.put(com.ixrito.app.R.id.search_entries_scroll, 3);
    }

    @NonNull
    public final android.widget.RelativeLayout searchEntriesLayout;
    /**
     * Bits: 0x1 means the results changed, 0x2 a new state, 0x4 a full invalidation. Every block
     * tests all three with 0x7.
     */
    public long mDirtyFlags = -1L;

    public SearchEntriesBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views: the root layout at 0, the chip group at 1, the title at 2 and the scroll
        // view at 3.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public SearchEntriesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // One local field, slot 0, observes the combined results LiveData.
        super(bindingComponent, root, 1
                , (com.google.android.material.chip.ChipGroup) views[1]
                , (android.widget.HorizontalScrollView) views[3]
                , (androidx.appcompat.widget.AppCompatTextView) views[2]
        );
        this.searchEntriesLayout = (android.widget.RelativeLayout) views[0];
        // Only the root and the chip group have tags cleared; the other two views were mapped by
        // id.
        this.searchEntriesLayout.setTag(null);
        this.chipGroup.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 49. Other ids return false and leave the state unchanged.
        if (49 == variableId) {
            setState((ui.discover.DiscoverViewHolder.SearchViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable ui.discover.DiscoverViewHolder.SearchViewHolder State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, so any other slot returns false.
                return onStateResults((androidx.lifecycle.LiveData<kotlin.Pair<ui.discover.DiscoverViewHolder.SearchViewHolder.OnSearchListener,java.util.List<java.lang.String>>>) object, fieldId);
        }
        return false;
    }
    public final boolean onStateResults(androidx.lifecycle.LiveData<kotlin.Pair<ui.discover.DiscoverViewHolder.SearchViewHolder.OnSearchListener,java.util.List<java.lang.String>>> StateResults, int fieldId) {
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
        androidx.lifecycle.LiveData<kotlin.Pair<ui.discover.DiscoverViewHolder.SearchViewHolder.OnSearchListener,java.util.List<java.lang.String>>> stateResults = null;
        kotlin.Pair<ui.discover.DiscoverViewHolder.SearchViewHolder.OnSearchListener,java.util.List<java.lang.String>> stateResultsGetValue = null;
        ui.discover.DiscoverViewHolder.SearchViewHolder state = this.mState;

        // Any of the three bits re-reads the results, so a new state, a new value or a full
        // invalidation each rebuilds the chips.
        if ((dirtyFlags & 0x7L) != 0) {

                if (state != null) {
                    // read state.getCombined()
                    stateResults = state.getCombined();
                }
            updateLiveDataRegistration(0, stateResults);


            // stateResultsGetValue stays null when there is no state, getCombined() returns null,
            // or the LiveData has no value yet. That null is still passed to setChipGroupItems.
            if ((stateResults) != (null)) {
                    // read state.getCombined().getValue()
                    stateResultsGetValue = stateResults.getValue();
            }
        }
        // Uses the same 0x7 mask as the read block, so the chips are rebound exactly when the
        // value was just read.
        if ((dirtyFlags & 0x7L) != 0) {

            app.binding.ViewBindingAdapters2.setChipGroupItems(this.chipGroup, stateResultsGetValue);
        }
    }
}
