/*
 * Binds a bottom sheet layout (a list, a progress indicator, a thumb and a divider) to one
 * DetailItemViewHolder variable. Setting the variable, or a change in either of its two observed
 * LiveData values, sets a bit in dirtyFlags and requests a rebind. executeBindings later drains
 * those bits and pushes only the affected values: the sheet state goes to the root layout and the
 * loading flag to the progress indicator's visibility. Insets on the list are applied only on a
 * full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixrito.app.R;
import app.binding.MotionBindingAdapters;
import app.binding.ViewBindingAdapters2;
import app.ui.detail.DetailItemViewHolder;
import com.ixrito.common.inset.InsetterBindingAdaptersKt;

public class BottomSheetProgressBinding extends ListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;
    /**
     * Bit 1 is the state LiveData, 2 the loading LiveData, 4 the listState variable and 8 a full
     * invalidate. The initial -1 is replaced by 8 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearProgressIndicator progressIndicator;

    static {
        includedLayouts = null;
        // These two views have no binding tag, so they are found by id; 4 and 5 are their indexes
        // in the bindings array the constructor reads.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.bottomsheet_thumb, 4);
        viewIdMap.put(R.id.divider, 5);
    }

    public BottomSheetProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array: indexes 0 to 3 come from tagged views, 4 and 5 from
        // viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    public BottomSheetProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData observer slots, matching slots 0 and 1 used in
        // executeBindings.
        super(bindingComponent, root, 2, ((RelativeLayout) bindings[1]), ((AppCompatImageView) bindings[4])
                , ((CoordinatorLayout) bindings[0]), ((RecyclerView) bindings[2]), ((View) bindings[5]));
        // Clearing the tags drops the markers mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.coordinator.setTag(null);
        this.recyclerView.setTag(null);
        this.progressIndicator = (LinearProgressIndicator) bindings[3];
        this.progressIndicator.setTag(null);
        this.setRootTag(root);
        // Sets the full-invalidate bit so the first pass binds everything, including the list
        // insets.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flag;
        // Flags are read and zeroed under the lock, so a change arriving during this pass sets new
        // bits and triggers another pass instead of being lost.
        synchronized (this) {
            flag = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DetailItemViewHolder variableListState = this.mListState;
        int stateCompat = 0;
        Boolean loading = null;
        // 15 covers all four bits; 13 is state, variable or invalidate; 14 is loading, variable or
        // invalidate. Example: setListState alone gives 4, which matches both 13 and 14, so both
        // LiveData are re-fetched and re-registered.
        if ((flag & 15) != 0) {
            if ((flag & 13) != 0) {
                LiveData<Integer> stateLiveData = null;
                if (variableListState != null) {
                    stateLiveData = variableListState.getBottomSheetState();
                }
                // Slot 0 now observes the current LiveData, or is cleared when listState is null;
                // safeUnbox then turns a missing value into 0.
                updateLiveDataRegistration(0, stateLiveData);
                stateCompat = ViewDataBinding.safeUnbox(stateLiveData != null ? stateLiveData.getValue() : null);
            }

            if ((flag & 14) != 0) {
                LiveData<Boolean> loadingLiveData = null;
                if (variableListState != null) {
                    loadingLiveData = variableListState.getLoading();
                }
                updateLiveDataRegistration(1, loadingLiveData);
                if (loadingLiveData != null) {
                    loading = loadingLiveData.getValue();
                }
            }
        }

        if ((flag & 13) != 0) {
            MotionBindingAdapters.setBottomSheetState(this.rootLayout, stateCompat);
        }

        // Only a full invalidate (bit 8) applies insets, so they are not redone on each state or
        // loading change.
        if ((flag & 8) != 0) {
            InsetterBindingAdaptersKt.bindInsets(this.recyclerView, false, false, false, true, false
                    , false, false, false, false, false, false, false, false, false, false
                    , false);
        }

        if ((flag & 14) != 0) {
            ViewBindingAdapters2.setGoneUnless(this.progressIndicator, loading);
        }
    }

    @Override
    public void setListState(@Nullable DetailItemViewHolder listState) {
        this.mListState = listState;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        // 49 is the same id setVariable accepts for this variable.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * Handles observer slot 0, the bottom sheet state LiveData. Only fieldId 0 marks bit 1 and
     * returns true, which lets the base class request a rebind; any other id returns false.
     */
    public final boolean onCountChanged(MutableLiveData<Integer> count, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 1;
        }

        return true;
    }

    /**
     * Same pattern for slot 1, the loading LiveData, which marks bit 2.
     */
    public final boolean onLoadingChanged(LiveData<Boolean> loading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 2;
        }

        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0 ? true : false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; any pending partial bits are covered because 8 matches
            // every mask in executeBindings.
            this.dirtyFlags = 8;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0: {
                return this.onCountChanged(((MutableLiveData) object), fieldId);
            }
            case 1: {
                return this.onLoadingChanged(((LiveData) object), fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean handled;
        // Any other variable id is left unhandled and reported as false.
        if (49 == variableId) {
            this.setListState(((DetailItemViewHolder) object));
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }
}
