/*
 * Declares the binding for a bottom sheet with an info text view and a user-list RecyclerView,
 * exposed as final fields with no bound variables.
 */
package com.ixrito.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BottomSheetIgnoreUserListBinding extends ViewDataBinding {

    public final com.google.android.material.textview.MaterialTextView infoText;
    public final androidx.recyclerview.widget.RecyclerView userList;

    protected BottomSheetIgnoreUserListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textview.MaterialTextView infoText
        , androidx.recyclerview.widget.RecyclerView userList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoText = infoText;
        this.userList = userList;
    }

}
