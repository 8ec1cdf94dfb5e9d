/*
 * Concrete binding for the filter header. It watches five LiveData values of a
 * FilterHeaderViewModel and pushes them into a title view, a count view, a Group and a progress
 * indicator. Setting the view model, or a change in any watched LiveData, sets a bit in dirtyFlags
 * and leads to a rebind. executeBindings then takes the bits and re-reads and re-registers only
 * the slots they select, updating just the affected views. dirtyFlags is shared between those
 * callers and the binding pass, so every access to it happens under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ixrito.app.ui.feature.filter.FilterHeaderViewModel;

public class FilterHeaderBinding2 extends FilterHeaderBinding {

    @Nullable
    public static final IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewsWithIds = null;

    @NonNull
    public final Group group;

    @NonNull
    public final CircularProgressIndicator progressIndicator;

    // Bits 0-4: the view model's LiveData fields, bit 5: the view model, bit 6: full rebind
    public long dirtyFlags = -1;

    /**
     * mapBindings finds the five tagged views under root (indices 0 to 4), and the array is handed
     * to the second constructor.
     */
    public FilterHeaderBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    public FilterHeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is cast to ConstraintLayout and [3] and [2] to AppCompatTextView for the
        // superclass fields. The 5 sizes the observed-field table to the five LiveData slots
        // handled in onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clearing each tag removes the lookup markers mapBindings relied on, leaving the tags
        // free.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.group = (androidx.constraintlayout.widget.Group) bindings[1];
        this.group.setTag(null);
        this.progressIndicator = (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[4];
        this.progressIndicator.setTag(null);
        this.countText.setTag(null);
        // setRootTag links root back to this binding so DataBindingUtil can find it from the view;
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 alone suffices, because every mask in
                // executeBindings includes bit 6, so the next pass refreshes all five values.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it came from a setter or a LiveData change.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 50 is handled here; any other id returns false, telling the caller this
        // binding has no such variable.
        if (50 == variableId) {
            setViewModel((com.ixrito.app.ui.feature.filter.FilterHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixrito.app.ui.feature.filter.FilterHeaderViewModel ViewModel) {
        // The LiveData of the new model is not registered here. That happens in executeBindings,
        // where bit 0x20 is part of every mask and forces all five slots to be fetched again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        // Notifies property listeners of variable 50, then schedules executeBindings.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index passed to updateLiveDataRegistration: 0 is getHasDesc, 1
        // getFilterDesc, 2 getLoadingLive, 3 getCanShare and 4 getFilterName. Unknown slots return
        // false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmptyState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelChecked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    // fieldId 0 means any property of the observed object changed
    public final boolean onChangeViewModelEmptyState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEmptyState, int fieldId) {
        // Slot 0 maps to bit 0x1. Returning true makes ViewDataBinding request a rebind; the next
        // four handlers follow the same pattern with bits 0x2 to 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelChecked(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSubtitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared in one locked step. A change that arrives while views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean viewModelEmptyStateGetValue = null;
        java.lang.String viewModelSubtitleGetValue = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSubtitle = null;
        java.lang.String viewModelTitleGetValue = null;
        java.lang.Boolean viewModelCheckedGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEmptyState = null;
        FilterHeaderViewModel viewModel = this.mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        boolean viewModelCheckedZero = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelChecked = null;

        // 0x7f covers all seven bits. Each inner mask is one slot bit plus 0x20 and 0x40; for
        // example, 0x61 is 0x1 | 0x20 | 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {


                    if (viewModel != null) {
                        viewModelEmptyState = viewModel.getHasDesc();
                    }
                    // Registering on every pass that touches this slot swaps observation from a
                    // replaced model's LiveData to the new one. With a null view model, the slot
                    // is given null.
                    updateLiveDataRegistration(0, viewModelEmptyState);


                if (viewModelEmptyState != null) {
                    // getValue() can be null before the LiveData is first set, and the raw Boolean
                    // reaches setGoneUnless unchanged.
                    viewModelEmptyStateGetValue = viewModelEmptyState.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {


                    if (viewModel != null) {
                        viewModelTitle = viewModel.getFilterDesc();
                    }
                    updateLiveDataRegistration(1, viewModelTitle);


                if (viewModelTitle != null) {
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {


                    if (viewModel != null) {
                        viewModelLoading = viewModel.getLoadingLive();
                    }
                    updateLiveDataRegistration(2, viewModelLoading);


                if (viewModelLoading != null) {
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {


                    if (viewModel != null) {
                        viewModelChecked = viewModel.getCanShare();
                    }
                    updateLiveDataRegistration(3, viewModelChecked);


                if (viewModelChecked != null) {
                    viewModelCheckedGetValue = viewModelChecked.getValue();
                }


                // safeUnbox turns a null Boolean into false, so the Group receives false until
                // getCanShare holds true.
                viewModelCheckedZero = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedGetValue);
            }
            if ((dirtyFlags & 0x70L) != 0) {


                    if (viewModel != null) {
                        viewModelSubtitle = viewModel.getFilterName();
                    }
                    updateLiveDataRegistration(4, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                }
            }
        }
        // The view updates reuse the same masks, so a view is written only when its value was just
        // read. For example, a title-only change (0x2) updates the text of titleText but not its
        // visibility.
        if ((dirtyFlags & 0x61L) != 0) {

            // The visibility of titleText follows slot 0 while its text follows slot 1, so two
            // separate bits act on this one view.
            app.binding.ViewBindingAdapters2.setGoneUnless(this.titleText, viewModelEmptyStateGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            app.binding.ViewBindingAdapters2.setInvisibleUnless(this.group, viewModelCheckedZero);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            app.binding.ViewBindingAdapters2.setGoneUnless(this.progressIndicator, viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // countText shows the value from getFilterName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, viewModelSubtitleGetValue);
        }
    }
}
