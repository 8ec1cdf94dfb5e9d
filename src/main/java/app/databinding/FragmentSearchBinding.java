/*
 * Describes the search screen layout: an app bar held as a nested binding, a coordinator layout, a
 * horizontally scrolling chip group, a text input with its layout, and a toolbar. It also holds
 * one bindable search view model. The constructor only stores the views it is given, and the
 * subclass implements setSearchViewModel to store the model and schedule a rebind. The static
 * inflate methods create the binding from the fragment_search layout; the short form supplies the
 * default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrito.app.R;
import com.ixrito.app.ui.binding.AppBarLayoutBinding;
import com.ixrito.app.ui.feature.search.SearchViewModel;

public abstract class FragmentSearchBinding extends ViewDataBinding {

    /**
     * Held as a binding rather than a view, so its own variables are set and bound through that
     * object.
     */
    @NonNull
    public final AppBarLayoutBinding appBarLayout;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final HorizontalScrollView horizontalScroll;

    @NonNull
    public final ChipGroup chipGroup;

    @NonNull
    public final TextInputEditText searchInput;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Read and written by the subclass through setSearchViewModel. It is null until a model is
     * set.
     */
    @Bindable
    public SearchViewModel mSearchViewModel;

    /**
     * Each argument is stored as it arrives. The subclass is responsible for matching layout views
     * to these parameters.
     */
    public FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayoutBinding appBarLayout, CoordinatorLayout coordinatorLayout,
        HorizontalScrollView horizontalScroll, ChipGroup chipGroup, TextInputEditText searchInput,
        TextInputLayout inputLayout, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.horizontalScroll = horizontalScroll;
        this.chipGroup = chipGroup;
        this.searchInput = searchInput;
        this.inputLayout = inputLayout;
        this.toolbar = toolbar;
    }

    public abstract void setSearchViewModel(@Nullable SearchViewModel searchViewModel);

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
    }
}
