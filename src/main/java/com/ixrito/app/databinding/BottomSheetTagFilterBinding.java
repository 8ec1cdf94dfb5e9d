/*
 * Declares the filter sheet's binding: the RadioGroup of filter choices and the dialog
 * LinearLayout as fixed view references, plus the view model and click listener as bindable
 * variables that concrete subclasses store and push to the views through the two abstract setters.
 */
package com.ixrito.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrito.app.ui.feature.dialog.FilterDialogViewModel;

public abstract class BottomSheetTagFilterBinding extends ViewDataBinding {
    @NonNull
    public final RadioGroup filterGroup;
    @NonNull
    public final LinearLayout dialogLayout;
    @Bindable
    protected FilterDialogViewModel mViewModel;
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Views arrive already located by the subclass; this constructor only keeps them and passes
     * the local observable field count up.
     */
    protected BottomSheetTagFilterBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RadioGroup filterGroup, LinearLayout dialogLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterGroup = filterGroup;
        this.dialogLayout = dialogLayout;
    }

    public abstract void setViewModel(@Nullable FilterDialogViewModel viewModel);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

}
