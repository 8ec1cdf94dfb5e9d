/*
 * Abstract binding for a card with an image, two buttons, a linear progress indicator and two text
 * views, laid out against four guidelines. The constructor only stores the views it is given. A
 * concrete binding implements setProgressModel to bind the XAdSnackBar held in the bindable field
 * mProgressModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.ShapeableRatioImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.ui.xad.XAdSnackBar;

public abstract class ProgressCardBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableRatioImageView image;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  /**
   * The guidelines carry no data; they are ConstraintLayout positioning anchors.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView valueText;

  @Bindable
  public XAdSnackBar mProgressModel;

  /**
   * The argument order fixes which view each field receives, so a caller must pass the views in
   * this order.
   */
  public ProgressCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableRatioImageView image, MaterialButton firstButton, MaterialButton secondButton,
      Guideline guideline1, Guideline guideline2, Guideline guideline3, Guideline guideline4,
      LinearProgressIndicator progressBar, AppCompatTextView labelText,
      AppCompatTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.progressBar = progressBar;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  public abstract void setProgressModel(@Nullable XAdSnackBar progressModel);
}
