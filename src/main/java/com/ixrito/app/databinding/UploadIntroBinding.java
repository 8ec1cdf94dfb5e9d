/*
 * Holds final references to an upload intro layout's views and the UploadViewModel bound to it.
 * The views are two relative-layout panels, a linear content layout, a card, an icon image, five
 * text views, and primary and secondary buttons. They arrive once through the constructor and are
 * never reassigned. The view model sits in mViewModel and is supplied through setViewModel, which
 * a subclass must implement.
 */
package com.ixrito.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixrito.app.ui.feature.upload.UploadViewModel;

public abstract class UploadIntroBinding extends ViewDataBinding {
  public final MaterialButton primaryButton;

  public final AppCompatImageView iconImage;

  public final MaterialCardView cardView;

  public final MaterialButton secondaryButton;

  public final RelativeLayout topPanel;

  public final MaterialTextView titleText;

  public final MaterialTextView subtitleText;

  public final MaterialTextView hintText;

  public final RelativeLayout bottomPanel;

  public final MaterialTextView footnoteText;

  public final MaterialTextView captionText;

  public final LinearLayout contentLayout;

  /**
   * Protected so that the implementing subclass can store and read it; null until a view model is
   * set.
   */
  protected UploadViewModel mViewModel;

  protected UploadIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton primaryButton, AppCompatImageView iconImage, MaterialCardView cardView,
      MaterialButton secondaryButton, RelativeLayout topPanel, MaterialTextView titleText,
      MaterialTextView subtitleText, MaterialTextView hintText, RelativeLayout bottomPanel,
      MaterialTextView footnoteText, MaterialTextView captionText, LinearLayout contentLayout) {
    // _localFieldCount is the number of observable slots the implementing subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.iconImage = iconImage;
    this.cardView = cardView;
    this.secondaryButton = secondaryButton;
    this.topPanel = topPanel;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.bottomPanel = bottomPanel;
    this.footnoteText = footnoteText;
    this.captionText = captionText;
    this.contentLayout = contentLayout;
  }

  /**
   * The only way to supply the view model; each concrete binding decides how a new value reaches
   * the views.
   */
  public abstract void setViewModel(UploadViewModel viewModel);
}
