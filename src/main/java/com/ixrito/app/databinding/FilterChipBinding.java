/*
 * Abstract binding for the filter_chip layout. It declares five bindable variables (text, checked
 * and enabled LiveData, an Integer tag and a FilterChipViewModel), whose abstract setters
 * FilterChipBindingImpl implements, plus static inflate helpers. Because it extends
 * app.databinding.FilterChipBinding, one instance can also be used wherever that type is expected.
 */
package com.ixrito.app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ixrito.app.base.FilterChipViewModel;
import com.ixrito.quotes.R;

public abstract class FilterChipBinding extends app.databinding.FilterChipBinding {
    @Bindable
    protected LiveData checkedData;
    @Bindable
    protected LiveData enabledData;
    @Bindable
    protected Integer tag;
    @Bindable
    protected LiveData textData;
    @Bindable
    protected FilterChipViewModel viewModel;

    protected FilterChipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setCheckedData(LiveData checkedData);

    public abstract void setEnabledData(LiveData enabledData);

    public abstract void setTag(Integer tag);

    public abstract void setTextData(LiveData textData);

    public abstract void setViewModel(FilterChipViewModel viewModel);

    @NonNull
    public static FilterChipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FilterChipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the chip comes back detached and
        // the caller must add it to a ViewGroup.
        return (FilterChipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.filter_chip, null, false, component);
    }
}
