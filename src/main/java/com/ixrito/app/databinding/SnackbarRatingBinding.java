/*
 * Holds final references to the views of a rating snackbar layout and the RatingSnackbar bound to
 * it. The views are a message text, a rating bar, an action button, a progress indicator and four
 * guidelines. A subclass passes the views in once through the constructor and implements
 * setSnackbar, which stores mSnackbar and schedules a rebind.
 */
package com.ixrito.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.ixrito.common.rating.RatingSnackbar;
import com.ixrito.common.widget.RatingBarSvg;

public abstract class SnackbarRatingBinding extends ViewDataBinding {
  public final MaterialButton actionButton;

  public final Guideline guideBottom;

  public final Guideline guideEnd;

  public final Guideline guideStart;

  public final Guideline guideTop;

  public final LinearProgressIndicator indicator;

  public final RatingBarSvg ratingBar;

  public final MaterialTextView messageText;

  /**
   * Holds the bound snackbar and stays null until setSnackbar runs. SnackbarRatingBindingImpl
   * shows empty values and ignores clicks while it is null.
   */
  protected RatingSnackbar mSnackbar;

  protected SnackbarRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, Guideline guideBottom, Guideline guideEnd, Guideline guideStart,
      Guideline guideTop, LinearProgressIndicator indicator, RatingBarSvg ratingBar,
      MaterialTextView messageText) {
    // _localFieldCount is the number of observable slots the subclass may register;
    // SnackbarRatingBindingImpl passes 2.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.guideBottom = guideBottom;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.guideTop = guideTop;
    this.indicator = indicator;
    this.ratingBar = ratingBar;
    this.messageText = messageText;
  }

  public abstract void setSnackbar(RatingSnackbar snackbar);
}
