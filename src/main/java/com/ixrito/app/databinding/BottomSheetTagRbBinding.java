/*
 * Declares the binding for a single radio-button layout with checked, label and tag-id variables.
 * It also provides static inflate helpers that inflate R.layout.bottom_sheet_tag_rb and return
 * that layout's binding object.
 */
package com.ixrito.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrito.quotes.R;

public abstract class BottomSheetTagRbBinding extends ViewDataBinding {
    @Bindable
    protected Boolean mChecked;
    @Bindable
    protected String mLabel;
    @Bindable
    protected Integer mTagId;

    protected BottomSheetTagRbBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static BottomSheetTagRbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set on DataBindingUtil; the four-argument overload
        // lets the caller pass its own.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomSheetTagRbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (BottomSheetTagRbBinding) inflateInternal(inflater, R.layout.bottom_sheet_tag_rb, root, attachToRoot, component);
    }

    public abstract void setChecked(@Nullable Boolean Checked);

    public abstract void setLabel(@Nullable String Label);

    /**
     * Sets the bindable tag id held in mTagId, which the concrete binding applies as the view's
     * tag.
     */
    public abstract void setTag(@Nullable Integer Tag);

}
