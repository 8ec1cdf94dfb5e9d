/*
 * Holds the two views of the reported-comments fragment layout, a container and a list, and
 * creates the binding by inflating that layout. The three-argument inflate supplies the default
 * binding component and delegates to the four-argument form. That form hands the layout resource
 * to inflateInternal and returns the typed binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrito.app.R;

public abstract class AdminReportedCommentsBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final RecyclerView list;

    /**
     * The list comes before the container in the parameters, the reverse of the field order, so
     * callers must pass them in this order.
     */
    public AdminReportedCommentsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView list, ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.container = container;
    }

    @NonNull
    public static AdminReportedCommentsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdminReportedCommentsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdminReportedCommentsBinding>inflateInternal(inflater, R.layout.fragment_admin_reported_comments, root, attachToRoot, component);
    }
}
