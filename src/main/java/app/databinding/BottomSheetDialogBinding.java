/*
 * Declares typed handles for the views of the bottom_sheet_dialog layout, plus two bindable
 * variables, and inflates that layout into a binding. Each view field is final and is set once in
 * the constructor. mDialog and mDialogViewModel start null and are changed through setDialog and
 * setDialogViewModel, whose bodies a concrete subclass supplies. Callers use the three-argument
 * inflate, which passes the default binding component to the four-argument form, and that form
 * asks ViewDataBinding to inflate the layout and build the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.ShapeableRatioImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixrito.app.ui.feature.bottomsheetdialog.BottomSheetDialog;
import com.ixrito.app.ui.feature.bottomsheetdialog.BottomSheetDialogViewModel;

public abstract class BottomSheetDialogBinding extends ViewDataBinding {
  /**
   * The barriers and guidelines are exposed as handles like the other views; all of them are final
   * and are assigned once in the constructor.
   */
  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Barrier barrierMiddle;

  @NonNull
  public final Barrier barrierStart;

  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton neutralButton;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ShapeableRatioImageView imageView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialTextView messageText;

  /**
   * Both bindable variables are public and can be changed. getDialog returns mDialog as stored,
   * and no getter for mDialogViewModel is declared here.
   */
  @Bindable
  public BottomSheetDialog mDialog;

  @Bindable
  public BottomSheetDialogViewModel mDialogViewModel;

  /**
   * Passes the binding component, the root view and the count of observed local fields to
   * ViewDataBinding, then stores each view argument in its field. Views are taken by position, so
   * a caller must pass them in exactly the listed order.
   */
  public BottomSheetDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierTop, Barrier barrierBottom, Barrier barrierMiddle, Barrier barrierStart,
      Barrier barrierEnd, MaterialButton positiveButton, MaterialButton negativeButton,
      MaterialButton neutralButton, MaterialButton closeButton, MaterialButton actionButton,
      ConstraintLayout constraintRoot, Guideline guidelineStart, Guideline guidelineEnd,
      Guideline guidelineTop, ShapeableRatioImageView imageView, FrameLayout container,
      MaterialTextView titleText, NestedScrollView scrollView, MaterialTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierTop = barrierTop;
    this.barrierBottom = barrierBottom;
    this.barrierMiddle = barrierMiddle;
    this.barrierStart = barrierStart;
    this.barrierEnd = barrierEnd;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.neutralButton = neutralButton;
    this.closeButton = closeButton;
    this.actionButton = actionButton;
    this.constraintRoot = constraintRoot;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.guidelineTop = guidelineTop;
    this.imageView = imageView;
    this.container = container;
    this.titleText = titleText;
    this.scrollView = scrollView;
    this.messageText = messageText;
  }

  /**
   * Abstract: the subclass decides how a new dialog is stored and when the views rebind. The same
   * holds for setDialogViewModel below.
   */
  public abstract void setDialog(@Nullable BottomSheetDialog dialog);

  @Nullable
  public BottomSheetDialog getDialog() {
    return mDialog;
  }

  public abstract void setDialogViewModel(
      @Nullable BottomSheetDialogViewModel dialogViewModel);

  /**
   * Delegates with DataBindingUtil.getDefaultComponent(), so any default binding component set for
   * the app is applied to this binding.
   */
  @NonNull
  public static BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater,ViewGroup,boolean)}
   * which uses {@link DataBindingUtil#getDefaultComponent()}.
   */
  @Deprecated
  @NonNull
  public static BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the bottom_sheet_dialog resource, attaching it to root only when
    // attachToRoot is true, and returns the binding built for it as this type.
    return ViewDataBinding.inflateInternal(inflater, com.ixrito.app.R.layout.bottom_sheet_dialog, root, attachToRoot, component);
  }
}
