/*
 * Binds the search screen: an app bar with a toolbar, a text input, and a horizontally scrolling
 * chip group of filters, all driven by one SearchViewModel. Four observable slots (0 to 3) hold
 * the LiveData and observable values read from the view model. onFieldChange turns a change in any
 * of them into a dirty bit, and executeBindings re-reads only the slots whose bits are set. Edits
 * in the text field flow back through an inverse listener into the query LiveData. A reusable
 * ClickHandler forwards input clicks to the view model, and one-time view setup runs only on a
 * full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrito.app.R;
import com.ixrito.app.net.data.container.Filter;
import com.ixrito.app.ui.binding.AppBarLayoutBinding;
import com.ixrito.app.ui.feature.search.SearchViewModel;
import com.ixrito.common.inset.InsetterBindingAdaptersKt;
import app.binding.EditTextBindingKt;
import app.binding.ViewBindingAdapters;
import app.binding.ViewBindingAdapters2;
import app.util.ObservableText;
import app.ui.filter.FilterBindings;

import java.util.Map;

public class SearchBinding extends FragmentSearchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        // search_box_layout is found by id and placed at index 6, the last of the 7 entries that
        // mapBindings collects.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.search_box_layout, 6);
    }
    /**
     * One ClickHandler instance is kept and reused across passes; it only has its view model
     * replaced.
     */
    public SearchBinding.ClickHandler mSearchViewModelDoNothingAndroi;
    /**
     * Two-way binding for the input text: the text watcher calls this on each edit, and it copies
     * the text into the query LiveData.
     */
    public InverseBindingListener searchInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into the view model's query
            String callbackArg_0 = TextViewBindingAdapter.getTextString(searchInput);
            boolean viewModelQueryEditJavaLangObjectNull = false;
            boolean viewModelJavaLangObjectNull = false;
            MutableLiveData<String> viewModelQueryEdit = null;
            SearchViewModel viewModel = mSearchViewModel;


            // With no view model, or no query LiveData, the edit is not stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelQueryEdit = viewModel.getQueryLiveData();

                viewModelQueryEditJavaLangObjectNull = (viewModelQueryEdit) != (null);
                if (viewModelQueryEditJavaLangObjectNull) {




                    // The query LiveData is also observed in slot 1, so this write marks bit 0x2
                    // and rebinds the text; TextViewBindingAdapter.setText leaves the field alone
                    // when the text has not changed, which ends the loop.
                    viewModelQueryEdit.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };

    public SearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }
    public SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable slots, matching the localFieldId cases 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (AppBarLayoutBinding) bindings[1]
            , (CoordinatorLayout) bindings[0]
            , (HorizontalScrollView) bindings[4]
            , (ChipGroup) bindings[5]
            , (TextInputEditText) bindings[3]
            , (TextInputLayout) bindings[6]
            , (MaterialToolbar) bindings[2]
            );
        this.appBarLayout.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.horizontalScroll.setTag(null);
        this.chipGroup.setTag(null);
        this.searchInput.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone reaches every block: 0x3f and each sub-mask (0x31, 0x30, 0x32, 0x34,
                // 0x38) contain it, and so does the one-time setup mask.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setSearchViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchViewModel(@Nullable SearchViewModel SearchViewModel) {
        this.mSearchViewModel = SearchViewModel;
        synchronized(this) {
            // Every sub-mask in executeBindings includes 0x10, so a new view model re-reads all
            // four slots and the click handler.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateLiveDataRegistration, so slot 0 is the
        // value from getQueryText, 1 the query, 2 the value from getHasFilters and 3 the filters.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchViewModelSuggestions((ObservableText<String>) object, fieldId);
            case 1 :
                return onChangeSearchViewModelQuery((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeSearchViewModelLoading((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeSearchViewModelFilters((LiveData<Map<Filter, Boolean>>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSearchViewModelSuggestions(ObservableText<String> SearchViewModelSuggestions, int fieldId) {
        // fieldId 0 means the observed value as a whole changed, the only case handled; other ids
        // return false and mark nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSearchViewModelQuery(MutableLiveData<String> SearchViewModelQuery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSearchViewModelLoading(LiveData<Boolean> SearchViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSearchViewModelFilters(LiveData<Map<Filter, Boolean>> SearchViewModelFilters, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        String searchViewModelQueryGetValue = null;
        ObservableText<String> searchViewModelSuggestions = null;
        LiveData<Boolean> searchViewModelLoading = null;
        Map<Filter, Boolean> searchViewModelFiltersGetValue = null;
        MutableLiveData<String> searchViewModelQuery = null;
        LiveData<Map<Filter, Boolean>> searchViewModelFilters = null;
        SearchBinding.ClickHandler searchViewModelDoNothingAndroi = null;
        Boolean searchViewModelLoadingGetValue = null;
        SearchViewModel searchViewModel = mSearchViewModel;
        String searchViewModelSuggestionsGet = null;

        // 0x3f is the union of all six bits, so a pass with no known bit skips every read.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    if (searchViewModel != null) {
                        // read searchViewModel.suggestions
                        searchViewModelSuggestions = searchViewModel.getQueryText();
                    }
                    // Re-registers slot 0 with the current value, or with null when there is no
                    // view model, so the old object is no longer observed.
                    updateLiveDataRegistration(0, searchViewModelSuggestions);


                if (searchViewModelSuggestions != null) {
                    // read searchViewModel.suggestions.getValue()
                    searchViewModelSuggestionsGet = searchViewModelSuggestions.getValue();
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                if (searchViewModel != null) {
                    // read viewModel::doNothing
                    searchViewModelDoNothingAndroi = (((mSearchViewModelDoNothingAndroi == null) ? (mSearchViewModelDoNothingAndroi = new SearchBinding.ClickHandler()) : mSearchViewModelDoNothingAndroi).setValue(searchViewModel));
                }
            }
            // Example: the query LiveData emits, giving flags 0x2; only 0x32 among the sub-masks
            // matches, so the query alone is re-read and written into the input below.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (searchViewModel != null) {
                        // read searchViewModel.query
                        searchViewModelQuery = searchViewModel.getQueryLiveData();
                    }
                    updateLiveDataRegistration(1, searchViewModelQuery);


                if (searchViewModelQuery != null) {
                    // read searchViewModel.query.getValue()
                    searchViewModelQueryGetValue = searchViewModelQuery.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (searchViewModel != null) {
                        // read searchViewModel.loading
                        searchViewModelLoading = searchViewModel.getHasFilters();
                    }
                    updateLiveDataRegistration(2, searchViewModelLoading);


                if (searchViewModelLoading != null) {
                    // read searchViewModel.loading.getValue()
                    searchViewModelLoadingGetValue = searchViewModelLoading.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (searchViewModel != null) {
                        // read searchViewModel.filters
                        searchViewModelFilters = searchViewModel.getFilters();
                    }
                    updateLiveDataRegistration(3, searchViewModelFilters);


                if (searchViewModelFilters != null) {
                    // read searchViewModel.filters.getValue()
                    searchViewModelFiltersGetValue = searchViewModelFilters.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // One-time setup that runs only on a full refresh (bit 0x20): insets on the app bar,
            // focus handling and the text watcher on the input, and navigate-up on the toolbar.
            InsetterBindingAdaptersKt.bindInsets(this.appBarLayout, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
            EditTextBindingKt.bindCloseOnLostFocus(this.searchInput, Boolean.TRUE);
            // Only the inverse listener is passed; the null callbacks install no other text hooks.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, searchInputandroidTextAttrChanged);
            ViewBindingAdapters.setNavigateUp(this.toolbar, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            ViewBindingAdapters2.setGoneUnless(this.horizontalScroll, searchViewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The view model goes along with the current filter map, so the chip group can reach
            // it beyond the values alone.
            FilterBindings.bindFilters(this.chipGroup, searchViewModelFiltersGetValue, searchViewModel);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Both adapters receive the observable from slot 0 itself, not its current value.
            EditTextBindingKt.bindSuggestions(this.searchInput, searchViewModelSuggestions);
            EditTextBindingKt.bindOnImeSearch(this.searchInput, searchViewModelSuggestions);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.searchInput.setOnClickListener(((View.OnClickListener) searchViewModelDoNothingAndroi));
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.searchInput, searchViewModelQueryGetValue);
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchViewModel.suggestions
        flag 1 (0x2L): searchViewModel.query
        flag 2 (0x4L): searchViewModel.loading
        flag 3 (0x8L): searchViewModel.filters
        flag 4 (0x10L): searchViewModel
        flag 5 (0x20L): null
    flag mapping end*/
    public static class ClickHandler implements View.OnClickListener {
        public SearchViewModel value;
        public ClickHandler setValue(SearchViewModel value) {
            this.value = value;
            // Returns null when value is null, so callers get no listener instead of one that
            // would call into a null view model.
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.doNothing(arg0); 
        }
    }
}
