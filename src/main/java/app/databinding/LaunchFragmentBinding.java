/*
 * Abstract binding for the fragment_launch layout that holds a single container view. Its static
 * inflate methods inflate R.layout.fragment_launch through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.app.R;

public abstract class LaunchFragmentBinding extends ViewDataBinding {
    @NonNull
    public final View container;

    public LaunchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    @NonNull
    public static LaunchFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LaunchFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the inflated view is not added to root, and root serves only
        // for layout parameters.
        return ViewDataBinding.<LaunchFragmentBinding>inflateInternal(inflater, R.layout.fragment_launch, root, attachToRoot, component);
    }
}
