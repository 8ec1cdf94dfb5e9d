/*
 * Declares the view fields and the two layout variables for a bottom detail layout binding.
 * Concrete subclasses supply the mapped views through the constructor and implement the two
 * setters, which accept null for either variable.
 */
package com.ixrito.app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout1;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.ixrito.app.ui.feature.detail.DetailViewHolder;
import com.ixrito.app.ui.feature.detail.DetailViewModel;
import com.ixrito.common.widget.Button;
import com.ixrito.common.widget.ImageEditText;
import com.ixrito.common.widget.OutlineStrokeView;

public abstract class DetailItemBottomBinding extends ViewDataBinding {

    @NonNull
    public final MotionLayout1 rootLayout;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final Button sheetButton;

    @NonNull
    public final Button nextButton;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final ImageEditText inputField;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final OutlineStrokeView progressRing;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * The current variables, kept here for subclasses to read while binding. They stay null until
     * a setter stores a value.
     */
    protected DetailViewHolder mViewHolder;

    protected DetailViewModel mViewModel;

    /**
     * _localFieldCount is handed to ViewDataBinding as the number of observable slots the subclass
     * will register. The view arguments are stored in parameter order.
     */
    protected DetailItemBottomBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            MotionLayout1 rootLayout,
            Button primaryButton,
            Button secondaryButton,
            Button sheetButton,
            Button nextButton,
            Button cancelButton,
            TextInputLayout inputLayout,
            ImageEditText inputField,
            View topDivider,
            View bottomDivider,
            Guideline startGuideline,
            Guideline endGuideline,
            OutlineStrokeView progressRing,
            ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.sheetButton = sheetButton;
        this.nextButton = nextButton;
        this.cancelButton = cancelButton;
        this.inputLayout = inputLayout;
        this.inputField = inputField;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.progressRing = progressRing;
        this.progressBar = progressBar;
    }

    /**
     * Accepts null, as the annotation declares, so implementations must handle a missing holder.
     */
    public abstract void setViewHolder(
            @Nullable com.ixrito.app.ui.feature.detail.DetailViewHolder viewHolder);

    /**
     * Also accepts null, so anything that reads mViewModel has to check it first.
     */
    public abstract void setViewModel(
            @Nullable com.ixrito.app.ui.feature.detail.DetailViewModel viewModel);

}
