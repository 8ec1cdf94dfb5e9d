/*
 * Declares the abstract binding for the fragment_home layout. It holds five view references (two
 * CoordinatorLayouts, an ExtendedFloatingActionButton, a BottomNavigationView and a FrameLayout)
 * and two bindable view models, HomeViewModel and HomeActivityViewModel. A concrete subclass
 * implements both setters, and the static inflate methods build an instance from
 * R.layout.fragment_home.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.ixrito.app.R;
import com.ixrito.app.ui.feature.home.HomeViewModel;
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel;

public abstract class FragmentHomeBinding extends ViewDataBinding {

    @NonNull
    public final CoordinatorLayout rootCoordinator;

    @NonNull
    public final ExtendedFloatingActionButton fab;

    @NonNull
    public final BottomNavigationView bottomNav;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final CoordinatorLayout coordinatorContent;

    @Bindable
    public HomeViewModel mHomeViewModel;

    @Bindable
    public HomeActivityViewModel mHomeActivityViewModel;

    /**
     * The views arrive in declaration order and are stored once in final fields. _localFieldCount
     * goes to ViewDataBinding to size its observer table.
     */
    public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CoordinatorLayout rootCoordinator, ExtendedFloatingActionButton fab,
        BottomNavigationView bottomNav, FrameLayout fragmentContainer,
        CoordinatorLayout coordinatorContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootCoordinator = rootCoordinator;
        this.fab = fab;
        this.bottomNav = bottomNav;
        this.fragmentContainer = fragmentContainer;
        this.coordinatorContent = coordinatorContent;
    }

    public abstract void setHomeViewModel(@Nullable HomeViewModel homeViewModel);

    public abstract void setHomeActivityViewModel(@Nullable HomeActivityViewModel homeActivityViewModel);

    /**
     * Delegates with the default DataBindingComponent from DataBindingUtil. The root supplies
     * LayoutParams and becomes the parent only when attachToRoot is true.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload with an explicit component.
     */
    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and casts the binding to this type.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }
}
