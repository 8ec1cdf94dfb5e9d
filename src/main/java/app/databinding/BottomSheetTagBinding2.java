/*
 * Declares an abstract binding for the bottom_sheet_tag_rb layout. It carries a tag's text, count
 * and selected flag as bindable fields, and a subclass fills them through the abstract setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.app.R;

public abstract class BottomSheetTagBinding2 extends ViewDataBinding {
    @Bindable
    public String mText;
    @Bindable
    public Integer mCount;
    @Bindable
    public Boolean mSelected;
    public BottomSheetTagBinding2(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setText(@Nullable String text);
    public abstract void setCount(@Nullable Integer count);
    public abstract void setSelected(@Nullable Boolean selected);

    @NonNull
    public static BottomSheetTagBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the process-wide default binding component; the four-argument form is
        // deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BottomSheetTagBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the binding created for bottom_sheet_tag_rb is not
        // a BottomSheetTagBinding2.
        return (BottomSheetTagBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_tag_rb, root, attachToRoot, component);
    }
}
