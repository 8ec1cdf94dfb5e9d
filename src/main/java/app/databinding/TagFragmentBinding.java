/*
 * Base binding for the fragment_tag layout, holding the app bar, toolbar, chip group, header and
 * content containers as final fields plus four @Bindable variables. The constructor only stores
 * the views it is given after the base class setup. The variables are set through abstract setters
 * that a subclass implements. The static inflate methods inflate R.layout.fragment_tag through
 * ViewDataBinding and return the result as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;
import com.ixrito.app.R;
import com.ixrito.app.ui.binding.AppBarLayoutBinding;
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel;
import com.ixrito.app.ui.feature.tag.TagHeaderViewModel;

public abstract class TagFragmentBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayoutBinding appBarLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final HorizontalScrollView horizontalScroll;
    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final TagHeaderBinding includedHeader;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final CoordinatorLayout bottomCoordinator;
    @NonNull
    public final MaterialToolbar toolbar;
    @Bindable
    public NavController mNavController;
    @Bindable
    public HomeActivityViewModel mActivityViewModel;
    @Bindable
    public TagHeaderViewModel mTagViewModel;
    @Bindable
    public androidx.appcompat.widget.Toolbar.OnMenuItemClickListener mMenuItemClickListener;

    public TagFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayoutBinding appBarLayout, CollapsingToolbarLayout collapsingToolbar
        , CoordinatorLayout coordinatorLayout, HorizontalScrollView horizontalScroll
        , ChipGroup chipGroup, TagHeaderBinding includedHeader
        , FrameLayout contentContainer, CoordinatorLayout bottomCoordinator
        , MaterialToolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.horizontalScroll = horizontalScroll;
        this.chipGroup = chipGroup;
        this.includedHeader = includedHeader;
        this.contentContainer = contentContainer;
        this.bottomCoordinator = bottomCoordinator;
        this.toolbar = toolbar;
    }

    public abstract void setNavController(@Nullable NavController NavController);
    public abstract void setActivityViewModel(@Nullable HomeActivityViewModel ActivityViewModel);
    public abstract void setTagViewModel(@Nullable TagHeaderViewModel TagViewModel);
    public abstract void setMenuItemClickListener(@Nullable androidx.appcompat.widget.Toolbar.OnMenuItemClickListener MenuItemClickListener);

    @NonNull
    public static TagFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TagFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal creates the binding for fragment_tag and the cast returns it as this
        // base type; attachToRoot decides whether the inflated view is added to root.
        return (TagFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tag, root, attachToRoot, component);
    }
}
