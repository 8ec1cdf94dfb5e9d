/*
 * Declares the abstract binding for the fragment_public_user layout. Besides plain views, it has
 * two fields typed as other binding classes, appBarLayout and nestedContent; the views inside them
 * are reached through those objects. Three bindable variables, a PublicUserViewModel, a
 * NavController and a HomeActivityViewModel, are set through abstract setters that a subclass
 * implements. The static inflate methods create instances from R.layout.fragment_public_user.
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
import androidx.navigation.NavController;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.ixrito.app.R;
import com.ixrito.app.ui.binding.AppBarLayoutBinding;
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel;
import com.ixrito.app.ui.feature.publicuser.PublicUserViewModel;

public abstract class FragmentPublicUserBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayoutBinding appBarLayout;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final PublicUserProfileBinding nestedContent;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final CoordinatorLayout rootCoordinator;

    @Bindable
    public PublicUserViewModel mPublicUserViewModel;

    @Bindable
    public NavController mNavController;

    @Bindable
    public HomeActivityViewModel mHomeActivityViewModel;

    /**
     * The two nested binding objects are passed in already built, alongside the views, and each
     * argument is stored once in its final field.
     */
    public FragmentPublicUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayoutBinding appBarLayout, MaterialButton button,
        CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinator,
        PublicUserProfileBinding nestedContent, FrameLayout frameContainer,
        CoordinatorLayout rootCoordinator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.button = button;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinator = coordinator;
        this.nestedContent = nestedContent;
        this.frameContainer = frameContainer;
        this.rootCoordinator = rootCoordinator;
    }

    public abstract void setPublicUserViewModel(@Nullable PublicUserViewModel publicUserViewModel);

    public abstract void setNavController(@Nullable NavController navController);

    public abstract void setHomeActivityViewModel(@Nullable HomeActivityViewModel homeActivityViewModel);

    /**
     * Uses the default DataBindingComponent; with a null root, attachToRoot has no effect and no
     * LayoutParams come from a parent.
     */
    @NonNull
    public static FragmentPublicUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload taking an explicit component.
     */
    @Deprecated
    @NonNull
    public static FragmentPublicUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and casts the binding to this type.
        return ViewDataBinding.<FragmentPublicUserBinding>inflateInternal(inflater, R.layout.fragment_public_user, root, attachToRoot, component);
    }
}
