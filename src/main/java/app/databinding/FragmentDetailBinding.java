/*
 * Holds the views of the fragment_detail layout, a FrameLayout container and a ViewPager2,
 * together with a bindable DetailViewModel. inflate is the entry point. It asks the data binding
 * library to inflate the layout, and the library builds the concrete subclass, passes in the
 * located views and returns it cast to this type. The view references never change after that,
 * while setViewModel can replace the view model at any time.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixrito.app.R;
import com.ixrito.app.ui.feature.detail.DetailViewModel;

public abstract class FragmentDetailBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ViewPager2 pager;
    @Bindable
    public DetailViewModel mViewModel;

    public FragmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameContainer
        , ViewPager2 pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.pager = pager;
    }
    public abstract void setViewModel(@Nullable DetailViewModel viewModel);

    @NonNull
    public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever DataBindingUtil.setDefaultComponent stored, or null if
        // it was never set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only while R.layout.fragment_detail is bound to a subclass of this type.
        // The inflated view is added to root only when root is non-null and attachToRoot is true.
        return (FragmentDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_detail, root, attachToRoot, bindingComponent);
    }
}
