/*
 * Declares the views and the two variables of the card_row_xad layout binding, leaving
 * setViewHolder and setClickListener to a subclass. Both inflate methods go through
 * ViewDataBinding.inflateInternal with R.layout.card_row_xad, and the shorter one passes the
 * default binding component.
 */
package com.ixrito.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.ixrito.quotes.R;

public abstract class CardRowXadBinding extends androidx.databinding.ViewDataBinding {

    public final com.google.android.material.ShapeableRatioImageView icon;
    protected com.ixrito.common.xad.XAdViewHolder.OnClickListener mClickListener;
    public final androidx.appcompat.widget.AppCompatTextView headerText;
    public final com.google.android.material.button.MaterialButton positiveButton;
    public final androidx.appcompat.widget.AppCompatTextView bodyText;
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    protected com.ixrito.common.xad.XAdViewHolder mViewHolder;

    /**
     * The five views are final and assigned only here, while mViewHolder and mClickListener stay
     * null until a subclass setter stores them.
     */
    protected CardRowXadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout root, com.google.android.material.ShapeableRatioImageView icon, androidx.appcompat.widget.AppCompatTextView headerText, com.google.android.material.button.MaterialButton positiveButton, androidx.appcompat.widget.AppCompatTextView bodyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.headerText = headerText;
        this.positiveButton = positiveButton;
        this.bodyText = bodyText;
        this.root = root;
    }
    public abstract void setViewHolder(com.ixrito.common.xad.XAdViewHolder viewHolder);

    public abstract void setClickListener(com.ixrito.common.xad.XAdViewHolder.OnClickListener clickListener);

    public static CardRowXadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * inflateInternal returns a ViewDataBinding, and the cast requires that card_row_xad resolve
     * to a CardRowXadBinding subclass.
     */
    public static CardRowXadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (CardRowXadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_row_xad, root, attachToRoot, bindingComponent);
    }
}
