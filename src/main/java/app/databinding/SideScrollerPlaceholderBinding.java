/*
 * Attaches a binding to an already inflated placeholder view and exposes one bindable position
 * value. The one-argument bind supplies the default binding component and delegates to the
 * deprecated overload, which binds the view against the side_scroller_placeholder layout and casts
 * the result.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.app.R;

public abstract class SideScrollerPlaceholderBinding extends ViewDataBinding {

    @NonNull
    public final View placeholder;

    /**
     * Boxed so the position can be null; the subclass stores it through setPosition.
     */
    @Bindable
    public Integer mPosition;

    public SideScrollerPlaceholderBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View placeholder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.placeholder = placeholder;
    }

    public abstract void setPosition(@Nullable Integer position);

    public static SideScrollerPlaceholderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SideScrollerPlaceholderBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (SideScrollerPlaceholderBinding)bind(component, view, R.layout.side_scroller_placeholder);
    }
}
