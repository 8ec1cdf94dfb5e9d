/*
 * Holds typed, final references to the fourteen views of one detail layout, handed in once through
 * the constructor, plus two @Bindable variable slots. The two abstract setters leave it to a
 * concrete subclass to decide how each variable is stored and pushed into those views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DetailBinding2 extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.motion.widget.MotionLayout1 motionLayout;
    @NonNull
    public final com.ixrito.common.widget.Button button1;
    @NonNull
    public final com.ixrito.common.widget.Button button2;
    @NonNull
    public final com.ixrito.common.widget.Button button3;
    @NonNull
    public final com.ixrito.common.widget.Button button4;
    @NonNull
    public final com.ixrito.common.widget.Button button5;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayout;
    @NonNull
    public final com.ixrito.common.widget.ImageEditText inputField;
    @NonNull
    public final android.view.View divider1;
    @NonNull
    public final android.view.View divider2;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline startGuideline;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline endGuideline;
    @NonNull
    public final com.ixrito.common.widget.OutlineStrokeView outlineView;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    /**
     * Public and non-final, unlike the view fields. setViewModel is the declared way to change it,
     * and its body lives in a subclass.
     */
    @Bindable
    public com.ixrito.app.ui.feature.detail.DetailViewModel mViewModel;
    /**
     * Named mPlayerViewModel but typed DetailItemViewHolder, and set by setPlayerViewModel.
     */
    @Bindable
    public app.ui.detail.DetailItemViewHolder mPlayerViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sizes the observable slots a subclass
     * may register. The fourteen views then follow in the same order as the fields they fill.
     */
    public DetailBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.motion.widget.MotionLayout1 motionLayout
        , com.ixrito.common.widget.Button button1
        , com.ixrito.common.widget.Button button2
        , com.ixrito.common.widget.Button button3
        , com.ixrito.common.widget.Button button4
        , com.ixrito.common.widget.Button button5
        , com.google.android.material.textfield.TextInputLayout inputLayout
        , com.ixrito.common.widget.ImageEditText inputField
        , android.view.View divider1
        , android.view.View divider2
        , androidx.constraintlayout.widget.Guideline startGuideline
        , androidx.constraintlayout.widget.Guideline endGuideline
        , com.ixrito.common.widget.OutlineStrokeView outlineView
        , android.widget.ProgressBar progressBar
        ) {
        // The base constructor must run first. The views are then copied one-for-one with no null
        // checks, so the @NonNull contract depends on the caller passing real views.
        super(_bindingComponent, _root, _localFieldCount);
        this.motionLayout = motionLayout;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.inputLayout = inputLayout;
        this.inputField = inputField;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.outlineView = outlineView;
        this.progressBar = progressBar;
    }
    /**
     * Abstract, so a subclass decides how the view model is kept, observed and rebound. It accepts
     * null.
     */
    public abstract void setViewModel(@Nullable com.ixrito.app.ui.feature.detail.DetailViewModel viewModel);
    /**
     * Declared alongside setViewModel and also accepts null.
     */
    public abstract void setPlayerViewModel(@Nullable app.ui.detail.DetailItemViewHolder playerViewModel);
}
