/*
 * Keeps the tag editor's text and a MutableLiveData of String in step in both directions. setTags
 * registers the LiveData as observed local field 0, so each new value raises dirty bit 0x1 through
 * onFieldChange, and the next rebind copies the value into the editor. In the other direction, an
 * inverse listener installed on the first full rebind reads the editor text after each edit and
 * writes it back with setValue. The other four views are only located and exposed, not bound.
 */
package com.ixrito.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixrito.quotes.R;

public class BottomSheetEditTagsBindingImpl extends BottomSheetEditTagsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Layout ids map to slots 2 through 5 of the bindings array, while the editor (slot 1) and the
     * root (slot 0) are found through binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.category_title, 2);
        sViewsWithIds.put(R.id.categories, 3);
        sViewsWithIds.put(R.id.tag_group, 4);
        sViewsWithIds.put(R.id.etl, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tagEditorandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after the editor text changes and copies the text into the current tagsLiveData,
        // read from the outer field at call time, so a holder swapped in by setTags receives later
        // edits.
        @Override
        public void onChange() {
            // Writes the edited text back into tagsLiveData
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tagEditor);
            // tagsLiveData != null
            boolean tagsLiveDataJavaLangObjectNull = false;
            // tagsLiveData
            androidx.lifecycle.MutableLiveData<java.lang.String> tagsLiveData = null;



            tagsLiveData = ((androidx.lifecycle.MutableLiveData<java.lang.String>) BottomSheetEditTagsBindingImpl.this.tagsLiveData);

            tagsLiveDataJavaLangObjectNull = (tagsLiveData) != (null);
            // With no holder set, the edit is dropped and the text is kept only in the view.
            if (tagsLiveDataJavaLangObjectNull) {




                // setValue must run on the main thread, which is where the text watcher fires. The
                // LiveData then notifies this binding, and TextViewBindingAdapter.setText leaves
                // the editor alone when the text already matches, so the round trip stops there.
                tagsLiveData.setValue(callbackArg_0);
            }
        }
    };

    public BottomSheetEditTagsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The bindings array has six slots, indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BottomSheetEditTagsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observable slot used by
        // updateLiveDataRegistration(0, ...).
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.flexbox.FlexboxLayout) bindings[4]
            );
        this.tagEditor.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and both the text check and the watcher check below
                // include it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (41 == variableId) {
            setTags((androidx.lifecycle.MutableLiveData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTags(androidx.lifecycle.MutableLiveData TagsLiveData) {
        // Slot 0 is re-registered: any previous holder is released and the new one takes its
        // place, so only the current holder triggers rebinds.
        updateLiveDataRegistration(0, TagsLiveData);
        this.tagsLiveData = TagsLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; any other slot returns false and causes no
                // rebind.
                return onChangeTagsLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTagsLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> TagsLiveData, int fieldId) {
        // Field id 0 is what the LiveData registration reports for a new value, and returning true
        // tells the base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> tagsLiveData = this.tagsLiveData;
        java.lang.String tagsLiveDataGetValue = null;

        // 0x3 is 0x1 | 0x2, so the value is read after a new holder, a new value or a full rebind.
        // A null holder leaves the text null, which clears the editor.
        if ((dirtyFlags & 0x3L) != 0) {



                if (tagsLiveData != null) {
                    // read tagsLiveData.getValue()
                    tagsLiveDataGetValue = tagsLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagEditor, tagsLiveDataGetValue);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The watcher is attached only on a full rebind, so it is added once rather than on
            // every value change. The three null callbacks mean only the inverse listener reacts
            // to edits.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tagEditor, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tagEditorandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tagsLiveData
        flag 1 (0x2L): null
    flag mapping end*/
}
