/*
 * Holds references to the views of the comment group layout: two custom buttons, a MaterialButton,
 * a linear and a relative layout, a text input, a circular image and a list. It also holds a
 * viewHolder variable. The subclass supplies the view references through the constructor and
 * implements setViewHolder.
 */
package com.ixrito.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrito.app.ui.feature.detail.DetailViewHolder;
import com.ixrito.common.widget.Button;
import com.ixrito.common.widget.CircularImageView;

public abstract class DetailItemCommentGroupBinding extends ViewDataBinding {

    /**
     * Protected so the implementing subclass can store and read the holder it binds.
     */
    protected DetailViewHolder viewHolder;

    public final Button firstButton;

    public final Button secondButton;

    public final MaterialButton materialButton;

    public final LinearLayout linearLayout;

    public final TextInputLayout textInputLayout;

    public final CircularImageView circularImage;

    public final RelativeLayout relativeLayout;

    public final RecyclerView recyclerView;

    /**
     * The views are assigned once here and are final afterwards, so the references stay fixed for
     * the binding's lifetime.
     */
    protected DetailItemCommentGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button firstButton, Button secondButton,
        MaterialButton materialButton, LinearLayout linearLayout,
        TextInputLayout textInputLayout, CircularImageView circularImage,
        RelativeLayout relativeLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.materialButton = materialButton;
        this.linearLayout = linearLayout;
        this.textInputLayout = textInputLayout;
        this.circularImage = circularImage;
        this.relativeLayout = relativeLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewHolder(DetailViewHolder viewHolder);
}
