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

/**  Layout databinding. Provides easy access to all views in <code>bottom_sheet_ignore_user_list_item.xml</code>. */
public abstract class BottomSheetIgnoreUserItemBinding extends ViewDataBinding {
    @Bindable
    public java.lang.String name;
    @Bindable
    public android.view.View.OnClickListener clickListener;
    /**
     * _localFieldCount is the number of observed fields the concrete binding tracks. It is passed
     * straight to ViewDataBinding.
     */
    public BottomSheetIgnoreUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton button, androidx.appcompat.widget.AppCompatTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.textView = textView;
    }
    @NonNull
    public final com.google.android.material.button.MaterialButton button;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textView;
    /**
     * Implemented by the layout's concrete binding. A null listener is accepted.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
    public abstract void setName(@Nullable java.lang.String name);

    /**
      Inflates an <code>bottom_sheet_ignore_user_list_item.xml</code> layout into a new {@link View} hierarchy
      and starts data binding on the result.

      @param inflater The LayoutInflater instance to be used to inflate the layout

      @param parent The root view to be used to load the {@link ViewDataBinding}-annotated child views

      @param attachParent If true, the inflated hierarchy will be attached to the parent view passed in

      @return The new data binding instance
     */
    @NonNull public static BottomSheetIgnoreUserItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachParent) {
        // Inflates with the app-wide default binding component.
        return (BottomSheetIgnoreUserItemBinding)inflateWithComponent(inflater, parent, attachParent, DataBindingUtil.getDefaultComponent());
    }

    /**
      Inflates an <code>bottom_sheet_ignore_user_list_item.xml</code> layout into a new {@link View} hierarchy
      and starts data binding on the result.

      @param inflater The LayoutInflater instance to be used to inflate the layout

      @param parent The root view to be used to load the {@link ViewDataBinding}-annotated child views

      @param attachParent If true, the inflated hierarchy will be attached to the parent view passed in

      @param bindingComponent The data binding component to be used for this data binding instance

      @return The new data binding instance
     */
    @Deprecated @NonNull public static BottomSheetIgnoreUserItemBinding inflateWithComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachParent,
            @Nullable Object bindingComponent) {
        // When attachParent is false, the parent only supplies layout params and the new root is
        // not added to it.
        return (BottomSheetIgnoreUserItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_ignore_user_list_item, parent, attachParent, bindingComponent);
    }
}
