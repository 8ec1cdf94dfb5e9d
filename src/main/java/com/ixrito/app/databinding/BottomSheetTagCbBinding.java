/*
 * Gives code a typed handle on the bottom_sheet_tag_cb layout. Both static inflate methods end in
 * ViewDataBinding.inflateInternal with that layout id. A concrete subclass then receives each
 * row's values through the four abstract setters.
 */
package com.ixrito.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrito.app.ui.feature.dialog.FilterDialogViewModel;
import com.ixrito.quotes.R;

/**
 * Abstract binding for one check box row of the filter dialog. checked, label, tag value and the
 * view model are bindable and are applied by the implementation.
 */
public abstract class BottomSheetTagCbBinding extends ViewDataBinding {
    @Bindable
    protected FilterDialogViewModel mViewModel;
    @Bindable
    protected Integer mTagValue;
    @Bindable
    protected String mLabel;
    @Bindable
    protected Boolean mChecked;

    protected BottomSheetTagCbBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static BottomSheetTagCbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component registered with DataBindingUtil, so callers
        // need not pass one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomSheetTagCbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is whatever binding the data binding mapper creates for
        // R.layout.bottom_sheet_tag_cb, and the cast expects it to be a subclass of this type.
        return (BottomSheetTagCbBinding) inflateInternal(inflater, R.layout.bottom_sheet_tag_cb, root, attachToRoot, component);
    }

    public abstract void setViewModel(@Nullable FilterDialogViewModel ViewModel);

    public abstract void setTagValue(@Nullable Integer TagValue);

    public abstract void setLabel(@Nullable String Label);

    public abstract void setChecked(@Nullable Boolean Checked);
}
