/*
 * Holds final references to the views of an ad-style snackbar card and the XAdSnackBar bound to
 * it. The views are a ratio image, title and body texts, primary and secondary buttons, a progress
 * indicator and four guidelines. A subclass passes the views in once through the constructor and
 * implements setSnackbar, which stores mSnackbar and schedules a rebind.
 */
package com.ixrito.app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.ShapeableRatioImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixrito.common.xad.XAdSnackBar;

public abstract class SnackbarXadsBinding extends ViewDataBinding {
  public final ShapeableRatioImageView image;

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final Guideline guideBottom;

  public final Guideline guideEnd;

  public final Guideline guideStart;

  public final Guideline guideTop;

  public final LinearProgressIndicator indicator;

  public final AppCompatTextView titleText;

  public final AppCompatTextView bodyText;

  /**
   * Stays null until setSnackbar runs. SnackbarXadsBindingImpl shows null values and ignores both
   * button clicks while it is null.
   */
  protected XAdSnackBar mSnackbar;

  protected SnackbarXadsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableRatioImageView image, MaterialButton primaryButton, MaterialButton secondaryButton,
      Guideline guideBottom, Guideline guideEnd, Guideline guideStart, Guideline guideTop,
      LinearProgressIndicator indicator, AppCompatTextView titleText, AppCompatTextView bodyText) {
    // _localFieldCount is the number of observable slots the subclass may register;
    // SnackbarXadsBindingImpl passes 6.
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.guideBottom = guideBottom;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.guideTop = guideTop;
    this.indicator = indicator;
    this.titleText = titleText;
    this.bodyText = bodyText;
  }

  /**
   * Implemented by SnackbarXadsBindingImpl, which stores the snackbar, marks every view dirty and
   * requests a rebind.
   */
  public abstract void setSnackbar(XAdSnackBar snackbar);
}
