/*
 * Keeps references to the views of one layout and one bindable RatingSnackbar that a concrete
 * subclass binds through setProfile. The views are a follow button, four Guidelines, a progress
 * bar, a RatingBarSvg and a text view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.ixrito.app.ui.widget.RatingBarSvg;
import app.ratingprompt.RatingSnackbar;

public abstract class ProfileBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton followButton;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RatingBarSvg ratingBar;

  @NonNull
  public final MaterialTextView ratingText;

  @Bindable
  public RatingSnackbar mProfile;

  /**
   * Stores the eight views it is handed in final fields, in parameter order. _localFieldCount goes
   * to the base class to size its observable slots.
   */
  public ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton followButton, Guideline guidelineLeft, Guideline guidelineTop,
      Guideline guidelineRight, Guideline guidelineBottom, LinearProgressIndicator progressBar,
      RatingBarSvg ratingBar, MaterialTextView ratingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followButton = followButton;
    this.guidelineLeft = guidelineLeft;
    this.guidelineTop = guidelineTop;
    this.guidelineRight = guidelineRight;
    this.guidelineBottom = guidelineBottom;
    this.progressBar = progressBar;
    this.ratingBar = ratingBar;
    this.ratingText = ratingText;
  }

  public abstract void setProfile(@Nullable RatingSnackbar profile);
}
