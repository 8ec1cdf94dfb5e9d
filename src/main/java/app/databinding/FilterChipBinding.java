/*
 * Declares the abstract binding for the filter_chip layout. It exposes no view references, only
 * five bindable variables: a FilterViewModel, two LiveData<Boolean> sources, a LiveData<String>
 * and a nullable Integer count. A concrete subclass implements the five setters, and the inflate
 * factories build the layout without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ixrito.app.R;
import app.ui.filter.FilterViewModel;

public abstract class FilterChipBinding extends ViewDataBinding {

    @Bindable
    public FilterViewModel mChipViewModel;

    @Bindable
    public LiveData<Boolean> mEnabledData;

    @Bindable
    public LiveData<String> mLabelData;

    @Bindable
    public Integer mCount;

    @Bindable
    public LiveData<Boolean> mSelectedData;

    /**
     * No views are passed in; only the component, the root view and the observed-field count reach
     * ViewDataBinding.
     */
    public FilterChipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setChipViewModel(@Nullable FilterViewModel chipViewModel);

    public abstract void setEnabledData(@Nullable LiveData<Boolean> enabledData);

    public abstract void setLabelData(@Nullable LiveData<String> labelData);

    public abstract void setCount(@Nullable Integer count);

    public abstract void setSelectedData(@Nullable LiveData<Boolean> selectedData);

    /**
     * Uses the default DataBindingComponent from DataBindingUtil; the single argument is the
     * inflater.
     */
    @NonNull
    public static FilterChipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FilterChipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and attachToRoot false. The chip is not attached here, and layout_
        // attributes on its root get no parent LayoutParams until a caller adds it to a container.
        return ViewDataBinding.<FilterChipBinding>inflateInternal(inflater, R.layout.filter_chip, null, false, component);
    }
}
