/*
 * Declares the binding for one row of the user list. It has a name text view and an action button,
 * plus a text string and a click handler set through abstract setters, and static inflate helpers.
 */
package com.ixrito.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BottomSheetIgnoreUserListItemBinding extends ViewDataBinding {

    // variables
    protected String text;
    protected View.OnClickListener clickHandler;

    public final com.google.android.material.button.MaterialButton actionButton;
    public final androidx.appcompat.widget.AppCompatTextView nameText;

    protected BottomSheetIgnoreUserListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton actionButton
        , androidx.appcompat.widget.AppCompatTextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.nameText = nameText;
    }

    public abstract void setClickHandler(View.OnClickListener ClickHandler);
    public abstract void setText(String Text);

    public static BottomSheetIgnoreUserListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil, so callers without a custom
        // component can inflate directly.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BottomSheetIgnoreUserListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the row layout, attaches it to root when attachToRoot is true,
        // and returns its binding cast to this type.
        return (BottomSheetIgnoreUserListItemBinding)ViewDataBinding.inflateInternal(inflater, com.ixrito.quotes.R.layout.bottom_sheet_ignore_user_list_item, root, attachToRoot, component);
    }
}
