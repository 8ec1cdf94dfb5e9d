/*
 * Wraps a single row LinearLayout from the card_row_hipster_group layout and inflates that layout
 * into a typed binding. The short inflate passes the default binding component to the deprecated
 * overload, which calls inflateInternal with the layout resource, so both forms return the same
 * kind of object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.app.R;

public abstract class CardRowHipsterGroupBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rowLayout;

    /**
     * The local field count is passed through unchanged, and rowLayout is the only view this class
     * keeps.
     */
    public CardRowHipsterGroupBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout rowLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rowLayout = rowLayout;
    }

    @NonNull
    public static CardRowHipsterGroupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CardRowHipsterGroupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CardRowHipsterGroupBinding>inflateInternal(inflater, R.layout.card_row_hipster_group, root, attachToRoot, component);
    }
}
