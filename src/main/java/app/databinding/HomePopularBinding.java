/*
 * Describes the popular-items home layout: a coordinator layout, a content frame and a toolbar
 * held as a nested binding. It also holds two bindable view models, one for the home activity and
 * one for the home screen. The subclass implements both setters. The inflate methods create the
 * binding from fragment_home_popular, and the short form uses the default binding component.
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

import com.ixrito.app.R;
import com.ixrito.app.ui.feature.home.HomeViewModel;
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel;

public abstract class HomePopularBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout content;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * A nested binding, so its views and variables are reached through this object rather than
     * directly.
     */
    @NonNull
    public final ActivityHomeBinding2 toolbar;

    @Bindable
    public HomeActivityViewModel mHomeActivityViewModel;

    @Bindable
    public HomeViewModel mHomeViewModel;

    /**
     * The coordinator layout comes first among the view arguments, ahead of content, although the
     * fields are declared in the other order.
     */
    public HomePopularBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CoordinatorLayout coordinatorLayout, FrameLayout content, ActivityHomeBinding2 toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.content = content;
        this.toolbar = toolbar;
    }

    public abstract void setHomeActivityViewModel(@Nullable HomeActivityViewModel homeActivityViewModel);

    public abstract void setHomeViewModel(@Nullable HomeViewModel homeViewModel);

    @NonNull
    public static HomePopularBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomePopularBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomePopularBinding>inflateInternal(inflater, R.layout.fragment_home_popular, root, attachToRoot, component);
    }
}
