/*
 * Keeps the discover screen's views in step with a HomeDiscoverViewModel and writes text typed in
 * the search field back into its query LiveData. Setters and field-change callbacks only set bits
 * in dirtyFlags and request a rebind; executeBindings later takes the bits and redoes only the
 * reads and view updates those bits cover. Three observed fields (loading state, search event,
 * query) are registered in slots 0 to 2 during that pass, and their changes come back through
 * onFieldChange. A single listener object is reused across passes to forward search-field clicks
 * to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.ixrito.app.R;
import com.ixrito.app.ui.feature.home.discover.HomeDiscoverViewModel;
import app.util.ObservableText;
import app.binding.ViewBindingAdapters;
import app.binding.EditTextBindingKt;
import app.binding.ViewBindingAdapters2;
import com.ixrito.common.inset.InsetterBindingAdaptersKt;

public class HomeDiscoverBinding2 extends HomeDiscoverBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    /**
     * Created lazily in executeBindings and kept for later passes, so a new view model retargets
     * the same object instead of allocating another.
     */
    public DiscoverClickListener clickListenerImpl;

    /**
     * This is the write-back half of the two-way binding on searchText. The text watcher installed
     * in the 0x40 pass calls it after each edit. It copies the field's text into the view model's
     * query LiveData and does nothing when the view model or the query is null.
     */
    public InverseBindingListener searchmIdInputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.searchText.getValue()
            String searchTextGetValue = TextViewBindingAdapter.getTextString(searchText);
            // viewModel.searchText != null
            boolean viewModelSearchTextJavaLangObjectNull = false;
            // viewModel.searchText.setValue()
            MutableLiveData<String> viewModelSearchText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            HomeDiscoverViewModel viewModel = HomeDiscoverBinding2.this.mDiscoverViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSearchText = viewModel.getQuery();

                viewModelSearchTextJavaLangObjectNull = (viewModelSearchText) != (null);
                if (viewModelSearchTextJavaLangObjectNull) {

                    viewModelSearchText.setValue(((String) (searchTextGetValue)));
                }
            }
        }
    };
    /**
     * Holds the pending work as bits: 0x1, 0x2 and 0x4 for the three observed fields, 0x20 for the
     * view model and 0x40 for one-time setup. It starts at -1, and the constructor's invalidateAll
     * narrows it to 0x40.
     */
    public long dirtyFlags = -1;
    static {
        includedLayouts = null;
        // Registers search_box_layout at slot 6 of the 7-entry bindings array, because it has an
        // id but no expression; the second constructor casts that slot to the TextInputLayout.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.search_box_layout, 6);
    }

    public HomeDiscoverBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills 7 slots, taking the index of each view from its
        // binding tag or from viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }
    public HomeDiscoverBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed here sizes the base class's observer slots, one for each localFieldId used
        // with updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (com.ixrito.app.ui.binding.AppBarLayoutBinding) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            );
        // mapBindings found these views by their layout tags; the tags are cleared once the views
        // are held in fields.
        this.appBar.setTag(null);
        this.coordinator.setTag(null);
        this.indicator.setTag(null);
        this.recyclerView.setTag(null);
        this.searchText.setTag(null);
        this.toolBar.setTag(null);
        setRootTag(root);
        // Runs last so that the first pass sees every field assigned and performs the one-time
        // 0x40 setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x40 is set, yet every mask in executeBindings contains 0x40 (0x61, 0x62,
                // 0x64, 0x60), so one pass re-reads all fields and reapplies everything.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Three ids are recognized; any other id returns false, which tells the caller the
        // variable is not part of this layout.
        if (17 == variableId) {
            setActivityViewModel((com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel) variable);
        }
        else if (18 == variableId) {
            setHomeViewModel((com.ixrito.app.ui.feature.home.HomeViewModel) variable);
        }
        else if (50 == variableId) {
            setDiscoverViewModel((com.ixrito.app.ui.feature.home.discover.HomeDiscoverViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivityViewModel(@Nullable com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel ActivityViewModel) {
        // Only stores the reference: it sets no dirty bit and requests no rebind. executeBindings
        // reads neither mActivityViewModel nor mHomeViewModel.
        this.mActivityViewModel = ActivityViewModel;
    }
    @Override
    public void setHomeViewModel(@Nullable com.ixrito.app.ui.feature.home.HomeViewModel HomeViewModel) {
        this.mHomeViewModel = HomeViewModel;
    }
    @Override
    public void setDiscoverViewModel(@Nullable com.ixrito.app.ui.feature.home.discover.HomeDiscoverViewModel DiscoverViewModel) {
        this.mDiscoverViewModel = DiscoverViewModel;
        synchronized(this) {
            // Bit 0x20 is in the masks 0x61, 0x62, 0x64 and 0x60. A new view model therefore
            // re-reads all three fields, re-registers their observers and rebinds the click and
            // menu listeners, but skips the 0x40 setup. notifyPropertyChanged uses the same id 50
            // that setVariable routes here.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateLiveDataRegistration: 0 for the loading
        // state, 1 for the search event, 2 for the query. A true result makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onStatusChanged((app.util.ObservableText<java.lang.String>) object, fieldId);
            case 2 :
                return onQueryChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onLoadingChanged(MutableLiveData<Boolean> ViewModelLoadingState, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other id returns false and leaves the flags alone. The
        // two handlers below follow the same rule with bits 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStatusChanged(ObservableText<String> ViewModelSearchOverallState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onQueryChanged(MutableLiveData<String> ViewModelSearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views update sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean viewModelLoadingStateGetValue = null;
        app.util.ObservableText<java.lang.String> viewModelSearchOverallState = null;
        java.lang.String viewModelSearchOverallStateGetValue = null;
        com.ixrito.app.ui.feature.home.discover.HomeDiscoverViewModel viewModel = this.mDiscoverViewModel;
        java.lang.String viewModelSearchTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoadingState = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingStateGetValueViewModelLoadingStateGetValueJavaLangBooleanFalse = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchText = null;
        DiscoverClickListener viewModelViewModelToolbarDoNothingAndroidViewViewAndroidViewViewGetId = null;

        if ((dirtyFlags & 0x67L) != 0) {


            // Example: after onLoadingChanged the flags are 0x1. 0x1 & 0x61 is nonzero, but 0x1 &
            // 0x62, 0x64 and 0x60 are all zero, so only the loading state is read and only the
            // indicator and list visibility are updated.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingState
                        viewModelLoadingState = viewModel.getLoadingState();
                    }
                    // With no view model this passes null, which drops the old observer in slot 0,
                    // so a replaced model's LiveData no longer marks this binding dirty.
                    updateLiveDataRegistration(0, viewModelLoadingState);


                    if (viewModelLoadingState != null) {
                        // read viewModel.loadingState.getValue()
                        viewModelLoadingStateGetValue = viewModelLoadingState.getValue();
                    }

                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingState.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingStateGetValueViewModelLoadingStateGetValueJavaLangBooleanFalse = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingStateGetValue);
            }

            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchOverallState
                        viewModelSearchOverallState = viewModel.getSearchEvent();
                    }
                    updateLiveDataRegistration(1, viewModelSearchOverallState);


                    if (viewModelSearchOverallState != null) {
                        // read viewModel.searchOverallState.getValue()
                        viewModelSearchOverallStateGetValue = viewModelSearchOverallState.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchText
                        viewModelSearchText = viewModel.getQuery();
                    }
                    updateLiveDataRegistration(2, viewModelSearchText);


                    if (viewModelSearchText != null) {
                        // read viewModel.searchText.getValue()
                        viewModelSearchTextGetValue = viewModelSearchText.getValue();
                    }
            }
            if ((dirtyFlags & 0x60L) != 0) {



                    if (viewModel != null) {

                        if (clickListenerImpl == null) {
                            clickListenerImpl = new DiscoverClickListener();
                        }
                        // bind retargets the shared listener to the current view model and returns
                        // that same instance.
                        viewModelViewModelToolbarDoNothingAndroidViewViewAndroidViewViewGetId = clickListenerImpl.bind(viewModel);
                    }
            }
        }
        // One-time setup on the first pass and after invalidateAll: inset handling for the app
        // bar, indicator and list, with each call setting a single, different flag; closing the
        // search field when it loses focus; and the text watcher that drives
        // searchmIdInputAttrChanged. None of these read view model data.
        if ((dirtyFlags & 0x40L) != 0) {

            InsetterBindingAdaptersKt.bindInsets(this.appBar, false, true, false, false, false, false, false, false
                , false, false, false, false, false, false, false
                , false);
            InsetterBindingAdaptersKt.bindInsets(this.indicator, false, false, false, false, false, false, false, false
                , false, true, false, false, false, false, false
                , false);
            InsetterBindingAdaptersKt.bindInsets(this.recyclerView, false, false, false, true, false, false, false, false
                , false, false, false, false, false, false, false
                , false);
            EditTextBindingKt.bindCloseOnLostFocus(this.searchText, Boolean.TRUE);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchText
                        , (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                        , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                        , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                        , searchmIdInputAttrChanged);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // safeUnbox turns a null Boolean into false before it is negated. A loading value of
            // true gives the indicator true and the list false; a null value gives the list true.
            ViewBindingAdapters2.setGoneUnless(this.indicator, viewModelLoadingStateGetValue);
            ViewBindingAdapters2.setGoneUnless(this.recyclerView, androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingStateGetValueViewModelLoadingStateGetValueJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Receives the ObservableText holder itself rather than its value.
            EditTextBindingKt.bindOnImeSearch(this.searchText, viewModelSearchOverallState);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // With a null view model the listener variable stays null, so any click listener set
            // earlier is removed.
            this.searchText.setOnClickListener(viewModelViewModelToolbarDoNothingAndroidViewViewAndroidViewViewGetId);
            ViewBindingAdapters.setMenuItemClickListener(this.toolBar, viewModel);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // TextViewBindingAdapter.setText leaves the field untouched when the text already
            // matches, so a value that came from the field through the inverse listener does not
            // loop back into it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchText, viewModelSearchTextGetValue);
        }
    }

    public static class DiscoverClickListener implements android.view.View.OnClickListener{
        public com.ixrito.app.ui.feature.home.discover.HomeDiscoverViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // Reached only with a non-null model, since executeBindings calls bind only inside its
            // view model null check.
            this.value.doNothing(arg0);
        }
        public DiscoverClickListener bind(com.ixrito.app.ui.feature.home.discover.HomeDiscoverViewModel value) {
            this.value = value;
            // Returning null for a null model lets the result be passed straight to
            // setOnClickListener to clear the listener.
            return value == null ? null : this;
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.loadingState
        flag 1 (0x2L): viewModel.searchOverallState
        flag 2 (0x4L): viewModel.searchText
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
