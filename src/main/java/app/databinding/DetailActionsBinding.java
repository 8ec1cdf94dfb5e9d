/*
 * Declares a binding for an action area that exposes an actions LinearLayout, a content
 * FrameLayout and a MaterialButton, plus one bindable DetailViewModel. The three views are final
 * and set once in the constructor. The view model is the only part that changes, through
 * setViewModel, which the subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixrito.app.ui.feature.detail.DetailViewModel;

public abstract class DetailActionsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout actionsLayout;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final MaterialButton actionButton;
    @Bindable
    public DetailViewModel mViewModel;

    public DetailActionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout actionsLayout
        , FrameLayout contentFrame
        , MaterialButton actionButton
    ) {
        // _localFieldCount passes through so the base class can size its table of observed local
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionsLayout = actionsLayout;
        this.contentFrame = contentFrame;
        this.actionButton = actionButton;
    }
    public abstract void setViewModel(@Nullable DetailViewModel viewModel);
}
