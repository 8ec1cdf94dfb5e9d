/*
 * Declares the tag header's view references and the TagHeaderViewModel slot that a concrete header
 * binding fills in. The subclass supplies the views found by its view scan through this
 * constructor, and implements setViewModel to store the model and schedule a rebind. The tag
 * screen binding holds one of these as its included header and forwards its view model here.
 */
package com.ixrito.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentTagHeaderBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.Barrier barrierBelowContent;
    public final com.google.android.material.button.MaterialButton fragmentTagContentButtonAction;
    public final androidx.constraintlayout.widget.ConstraintLayout fragmentTagContentLayout;
    public final com.google.android.material.textview.MaterialTextView fragmentTagContentTitle;
    public final com.google.android.material.textview.MaterialTextView fragmentTagHeaderContentDescription;
    public final com.google.android.material.textview.MaterialTextView fragmentTagHeaderContentSubtitle;
    /**
     * Holds the model last given to setViewModel. Subclasses read it during binding and click
     * handling, and it may be null.
     */
    protected com.ixrito.app.ui.feature.tag.details.TagHeaderViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots to allocate. Each view
     * argument is stored as-is in a public final field.
     */
    protected FragmentTagHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier barrierBelowContent
        , com.google.android.material.button.MaterialButton fragmentTagContentButtonAction
        , androidx.constraintlayout.widget.ConstraintLayout fragmentTagContentLayout
        , com.google.android.material.textview.MaterialTextView fragmentTagContentTitle
        , com.google.android.material.textview.MaterialTextView fragmentTagHeaderContentDescription
        , com.google.android.material.textview.MaterialTextView fragmentTagHeaderContentSubtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierBelowContent = barrierBelowContent;
        this.fragmentTagContentButtonAction = fragmentTagContentButtonAction;
        this.fragmentTagContentLayout = fragmentTagContentLayout;
        this.fragmentTagContentTitle = fragmentTagContentTitle;
        this.fragmentTagHeaderContentDescription = fragmentTagHeaderContentDescription;
        this.fragmentTagHeaderContentSubtitle = fragmentTagHeaderContentSubtitle;
    }
    public abstract void setViewModel(com.ixrito.app.ui.feature.tag.details.TagHeaderViewModel ViewModel);
}
