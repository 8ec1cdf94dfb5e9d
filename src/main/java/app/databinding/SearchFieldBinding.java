/*
 * Two-way binds a MutableLiveData<String> query to an autocomplete text field. Query changes
 * arrive through setQuery or the LiveData observer on slot 0. Each one sets bit 0x1 and schedules
 * executeBindings, which copies the current value into the field. Edits typed into the field come
 * back through textWatcher. The pass attaches textWatcher on full invalidation (bit 0x2), and it
 * writes the text into the same LiveData.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SearchFieldBinding extends QueryBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four views with ids but no expressions, placed in slots 2 to 5. Slot 0 is the root
        // layout and slot 1 is the text field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixrito.app.R.id.hipster_title, 2);
        sViewsWithIds.put(com.ixrito.app.R.id.hipsters, 3);
        sViewsWithIds.put(com.ixrito.app.R.id.tag_group, 4);
        sViewsWithIds.put(com.ixrito.app.R.id.etl, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener textWatcher = new androidx.databinding.InverseBindingListener() {
        // Reads the field's current text as a String and stores it in query. When query is null,
        // the edit is not recorded anywhere.
        @Override
        public void onChange() {
            // Writes the typed text back into query
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(autoCompleteView);
            // localize variables for thread safety
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchText = SearchFieldBinding.this.query;
            // viewModel.searchText != null
            boolean viewModelSearchTextJavaLangObjectNull = (viewModelSearchText) != (null);
            if (viewModelSearchTextJavaLangObjectNull) {

                viewModelSearchText.setValue(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Bits: 0x1 means query was replaced or its value changed, and 0x2 means full invalidation.
     * The -1 start is overwritten by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1;
    public SearchFieldBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public SearchFieldBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, the query LiveData.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.google.android.flexbox.FlexboxLayout) bindings[4]
            );
        this.autoCompleteView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 alone is enough, because both masks in executeBindings include it.
                mDirtyFlags = 0x2L;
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
        // 45 is the only accepted id, and it matches the id notifyPropertyChanged uses in
        // setQuery.
        if (45 == variableId) {
            setQuery((androidx.lifecycle.MutableLiveData<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuery(@Nullable androidx.lifecycle.MutableLiveData<java.lang.String> Query) {
        // Runs before the field is stored. It moves the slot-0 observer from the old LiveData to
        // the new one, or drops it when Query is null.
        updateLiveDataRegistration(0, (androidx.lifecycle.MutableLiveData<java.lang.String>) Query);
        this.query = Query;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> SearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Same bit as a replaced query, since either way the field's text must be
                    // reread.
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
        // localize variables for thread safety
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchText = this.query;
        java.lang.String viewModelSearchTextGetValue = null;

        // Example: after a value change only 0x1 is set. 0x1 & 0x3 is non-zero, so the text is
        // reread and set, while the watcher step below (mask 0x2) is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModelSearchText != null) {
                        viewModelSearchTextGetValue = viewModelSearchText.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter skips text whose contents equal what the field shows. So the round trip
            // from textWatcher through the LiveData back to the field does not overwrite it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.autoCompleteView, viewModelSearchTextGetValue);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Only the after-change hook is supplied, as textWatcher. It is attached once per full
            // invalidation.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.autoCompleteView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textWatcher);
        }
    }
}
