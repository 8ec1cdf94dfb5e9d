/*
 * Abstract binding that exposes two guidelines, percent, status, subtitle and title texts, and a
 * linear progress indicator as final fields. It also holds a bindable UploadUtilViewModel in
 * mViewModel, whose setter, setViewModel, a subclass supplies.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.ixrito.app.ui.feature.upload.UploadUtilViewModel;

public abstract class UploadUtilBinding extends ViewDataBinding {
    @NonNull
    public final Guideline endGuide;
    @NonNull
    public final Guideline startGuide;
    @NonNull
    public final AppCompatTextView percentText;

    @NonNull
    public final LinearProgressIndicator progressIndicator;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView titleText;

    @Bindable
    public UploadUtilViewModel mViewModel;

    /**
     * The parameter order differs from the field order, with statusText and subtitleText before
     * progressIndicator. The two Guidelines, the two AppCompatTextViews and the two
     * MaterialTextViews each share a type, so passing views in the wrong order still compiles but
     * stores the wrong views.
     */
    public UploadUtilBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline endGuide,
        Guideline startGuide, AppCompatTextView percentText, AppCompatTextView statusText,
        MaterialTextView subtitleText, LinearProgressIndicator progressIndicator, MaterialTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.endGuide = endGuide;
        this.startGuide = startGuide;
        this.percentText = percentText;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.progressIndicator = progressIndicator;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable UploadUtilViewModel viewModel);

}
