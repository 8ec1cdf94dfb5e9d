/*
 * Declares the binding for the dialog layout, exposing final references to its buttons, texts,
 * layout helpers, image, radio group, frame and a nested edit-text binding. It also carries two
 * variables, a DialogViewModel and a Dialog, whose setters a concrete subclass provides. Callers
 * obtain an instance through the static inflate methods, which inflate R.layout.dialog and return
 * the binding created for it.
 */
package com.ixrito.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.ShapeableRatioImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixrito.app.ui.feature.dialog.Dialog;
import com.ixrito.app.ui.feature.dialog.DialogViewModel;
import com.ixrito.quotes.R;

public abstract class DialogBinding extends ViewDataBinding {
    public final Barrier firstBarrier;
    public final Barrier secondBarrier;
    public final Barrier thirdBarrier;
    public final Barrier fourthBarrier;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final MaterialButton fourthButton;
    public final ConstraintLayout rootLayout;
    public final Guideline firstGuideline;
    public final Guideline secondGuideline;
    public final Guideline thirdGuideline;
    public final ShapeableRatioImageView image;
    /**
     * A nested binding for an included layout rather than a plain view, so that layout's own views
     * and variables are reached through it.
     */
    public final DialogEtBinding editTextLayout;
    public final FrameLayout frame;
    public final RadioGroup radioGroup;
    public final MaterialTextView firstText;
    public final MaterialTextView secondText;
    protected DialogViewModel mViewModel;
    protected Dialog mDialog;

    protected DialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            Barrier firstBarrier, Barrier secondBarrier, Barrier thirdBarrier,
                            Barrier fourthBarrier, MaterialButton firstButton,
                            MaterialButton secondButton, MaterialButton thirdButton,
                            MaterialButton fourthButton, ConstraintLayout rootLayout,
                            Guideline firstGuideline, Guideline secondGuideline,
                            Guideline thirdGuideline, ShapeableRatioImageView image,
                            DialogEtBinding editTextLayout, FrameLayout frame,
                            RadioGroup radioGroup, MaterialTextView firstText,
                            MaterialTextView secondText) {
        // Views arrive already located by the concrete subclass; _localFieldCount tells the base
        // class how many observable fields that subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstBarrier = firstBarrier;
        this.secondBarrier = secondBarrier;
        this.thirdBarrier = thirdBarrier;
        this.fourthBarrier = fourthBarrier;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.rootLayout = rootLayout;
        this.firstGuideline = firstGuideline;
        this.secondGuideline = secondGuideline;
        this.thirdGuideline = thirdGuideline;
        this.image = image;
        this.editTextLayout = editTextLayout;
        this.frame = frame;
        this.radioGroup = radioGroup;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public static DialogBinding inflate(LayoutInflater inflater,
                                        ViewGroup root, boolean attachToRoot) {
        // Passes whatever component was set as the app-wide default in DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogBinding inflate(LayoutInflater inflater,
                                        ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates R.layout.dialog under root, attaching it only when attachToRoot is true, and
        // returns the binding created for that layout as a DialogBinding.
        return ViewDataBinding.<DialogBinding>inflateInternal(inflater, R.layout.dialog, root,
                attachToRoot, component);
    }

    /**
     * Abstract, so how a new view model reaches the views is decided by the concrete binding.
     */
    public abstract void setViewModel(DialogViewModel viewModel);

    public abstract void setDialog(Dialog dialog);
}
