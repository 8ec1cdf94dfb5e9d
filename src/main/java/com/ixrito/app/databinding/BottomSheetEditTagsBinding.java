/*
 * Declares the binding for a tag-editing bottom sheet. It holds final references to five views in
 * that layout and the tags LiveData variable, which a subclass stores and watches through setTags.
 */
package com.ixrito.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

public abstract class BottomSheetEditTagsBinding extends ViewDataBinding {

    // variables
    protected MutableLiveData tagsLiveData;

    public final androidx.recyclerview.widget.RecyclerView categories;
    public final com.google.android.material.textview.MaterialTextView categoryTitle;
    public final com.google.android.material.textfield.MaterialAutoCompleteTextView tagEditor;
    public final com.google.android.material.textfield.TextInputLayout etlLayout;
    public final com.google.android.flexbox.FlexboxLayout tagGroup;

    protected BottomSheetEditTagsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView categories
        , com.google.android.material.textview.MaterialTextView categoryTitle
        , com.google.android.material.textfield.MaterialAutoCompleteTextView tagEditor
        , com.google.android.material.textfield.TextInputLayout etlLayout
        , com.google.android.flexbox.FlexboxLayout tagGroup
    ) {
        // The local field count passed here sets how many observables the base class can watch;
        // the subclass passes 1 for the tags LiveData.
        super(_bindingComponent, _root, _localFieldCount);
        this.categories = categories;
        this.categoryTitle = categoryTitle;
        this.tagEditor = tagEditor;
        this.etlLayout = etlLayout;
        this.tagGroup = tagGroup;
    }

    /**
     * This is a raw type, but the implementation casts the holder to MutableLiveData<String>, so
     * its value must be a String; a null holder leaves the editor text empty.
     */
    public abstract void setTags(MutableLiveData TagsLiveData);


}
