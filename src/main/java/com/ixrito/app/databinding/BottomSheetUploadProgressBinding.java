/*
 * Declares the binding for the upload progress sheet. It holds public references to two
 * guidelines, title and body text views, a count text, a linear progress indicator and a footer
 * text. It also holds an UploadUtilViewModel variable that the subclass stores and binds through
 * setViewModel. The constructor only keeps the views already found by the subclass and passes the
 * observable field count to ViewDataBinding.
 */
package com.ixrito.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.ixrito.app.ui.feature.upload.uploadutil.UploadUtilViewModel;

public abstract class BottomSheetUploadProgressBinding extends ViewDataBinding {
    @NonNull
    public final Guideline endGuide;
    @NonNull
    public final Guideline startGuide;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView bodyView;
    @NonNull
    public final MaterialTextView countView;
    @NonNull
    public final LinearProgressIndicator progressIndicator;
    @NonNull
    public final MaterialTextView footerView;
    @Bindable
    protected UploadUtilViewModel mViewModel;

    protected BottomSheetUploadProgressBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Guideline endGuide, Guideline startGuide,
            AppCompatTextView titleView, AppCompatTextView bodyView,
            MaterialTextView countView, LinearProgressIndicator progressIndicator,
            MaterialTextView footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.endGuide = endGuide;
        this.startGuide = startGuide;
        this.titleView = titleView;
        this.bodyView = bodyView;
        this.countView = countView;
        this.progressIndicator = progressIndicator;
        this.footerView = footerView;
    }

    /**
     * Implementations store the view model and schedule a rebind; the final view references above
     * stay fixed for the binding's lifetime.
     */
    public abstract void setViewModel(@Nullable UploadUtilViewModel viewModel);

}
