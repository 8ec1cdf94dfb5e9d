/*
 * Holds the coordinator, the content frame and an included toolbar binding of the home activity
 * layout, together with the home and activity view models as bindable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrito.app.ui.feature.home.HomeViewModel;
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel;

public abstract class HomeActivityBinding extends ViewDataBinding {
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final HomeToolbarBinding homeContent;
    @Bindable
    public HomeViewModel mHomeViewModel;
    @Bindable
    public HomeActivityViewModel mHomeActivityViewModel;
    /**
     * homeContent is the nested binding of the included toolbar layout, so the toolbar's own views
     * are reached through it rather than through fields here.
     */
    public HomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CoordinatorLayout coordinatorLayout, FrameLayout contentFrame,
        HomeToolbarBinding homeContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.contentFrame = contentFrame;
        this.homeContent = homeContent;
    }
}
