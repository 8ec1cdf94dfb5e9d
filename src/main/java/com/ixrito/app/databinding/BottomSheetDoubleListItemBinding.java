/*
 * Declares the binding for a list item with a primary and a secondary text view, holding three
 * bindable variables (a click listener and two strings) whose setters a subclass must implement to
 * update those views.
 */
package com.ixrito.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BottomSheetDoubleListItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView primaryTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView secondaryTextView;
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected String mPrimaryText;
    @Bindable
    protected String mSecondaryText;

    /**
     * _localFieldCount is forwarded to the base class and sets how many observable local field
     * slots the subclass can register.
     */
    protected BottomSheetDoubleListItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, androidx.appcompat.widget.AppCompatTextView primaryTextView,
        androidx.appcompat.widget.AppCompatTextView secondaryTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryTextView = primaryTextView;
        this.secondaryTextView = secondaryTextView;
    }

    public abstract void setPrimaryText(@Nullable String primaryText);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setSecondaryText(@Nullable String secondaryText);
}
