/*
 * Holds the home screen's bound views and its two view models for data binding. The constructor
 * takes the root view and the child views and keeps them in final fields. Subclasses implement the
 * two setters that fill the bindable view-model fields, which stay null until a setter assigns
 * them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ixrito.app.ui.binding.AppBarLayoutBinding;
import com.ixrito.app.ui.feature.home.HomeViewModel;
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel;

public abstract class ActivityHomeBinding2 extends ViewDataBinding {

    @NonNull
    public final AppBarLayoutBinding appBar;
    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final TabLayout tabLayout;

    @Bindable
    public HomeViewModel mHomeViewModel;
    @Bindable
    public HomeActivityViewModel mActivityViewModel;

    public ActivityHomeBinding2(Object bindingComponent, View root, int localFieldCount,
                                   AppBarLayoutBinding appBar, AppCompatImageButton backButton,
                                   CollapsingToolbarLayout collapsingToolbar, TabLayout tabLayout) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.backButton = backButton;
        this.collapsingToolbar = collapsingToolbar;
        this.tabLayout = tabLayout;
    }

    /**
     * Both setters accept null, so a screen can clear a view model it no longer holds.
     */
    public abstract void setHomeViewModel(@Nullable HomeViewModel homeViewModel);
    public abstract void setActivityViewModel(@Nullable HomeActivityViewModel activityViewModel);
}
