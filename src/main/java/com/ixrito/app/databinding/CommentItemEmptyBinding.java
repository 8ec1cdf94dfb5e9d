/*
 * Holds typed references to the two views of an empty-comments row, its root RelativeLayout and a
 * title text view. It binds no variables, so a subclass only locates the views and passes them
 * here.
 */
package com.ixrito.app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class CommentItemEmptyBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final RelativeLayout rootLayout;

  protected CommentItemEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, MaterialTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.rootLayout = rootLayout;
  }
}
