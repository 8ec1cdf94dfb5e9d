/*
 * Holds the fifteen views of a public user profile layout and one bindable public user view model.
 * The views are six material buttons, three text views, three guidelines, an avatar image and two
 * layouts. Every view reference is final and assigned once by the constructor; the view model
 * changes only through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixrito.app.ui.feature.publicuser.PublicUserViewModel;
import com.ixrito.common.widget.CircularImageView;

public abstract class PublicUserProfileBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppCompatTextView bioText;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final CircularImageView circularImageView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final MaterialButton toggleButton;

  @NonNull
  public final MaterialButton writeButton;

  @Bindable
  public PublicUserViewModel mViewModel;

  /**
   * The parameter order is not the field order: the buttons and the root layout come first and
   * coordinatorLayout comes last. Six parameters are MaterialButton, three are AppCompatTextView
   * and three are Guideline, so swapping two of the same type compiles but binds the wrong view.
   */
  public PublicUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, MaterialButton cancelButton, MaterialButton primaryButton,
      ConstraintLayout rootLayout, Guideline guidelineEnd, Guideline guidelineMiddle, Guideline guidelineStart,
      MaterialButton secondaryButton, CircularImageView circularImageView, AppCompatTextView bioText,
      AppCompatTextView nameText, AppCompatTextView titleText, MaterialButton toggleButton,
      MaterialButton writeButton, CoordinatorLayout coordinatorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.bioText = bioText;
    this.cancelButton = cancelButton;
    this.circularImageView = circularImageView;
    this.coordinatorLayout = coordinatorLayout;
    this.guidelineEnd = guidelineEnd;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineStart = guidelineStart;
    this.nameText = nameText;
    this.primaryButton = primaryButton;
    this.rootLayout = rootLayout;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.toggleButton = toggleButton;
    this.writeButton = writeButton;
  }

  /**
   * Null is accepted as the view model.
   */
  public abstract void setViewModel(@Nullable PublicUserViewModel viewModel);
}
