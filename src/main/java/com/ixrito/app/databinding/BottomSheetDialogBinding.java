/*
 * Exposes the twenty views of the bottom_sheet_dialog layout (five barriers, three guidelines,
 * five buttons, two text views, an image, a radio group, a scroll view, a container and the root
 * layout) together with two bindable values, a view model and the dialog itself. Callers get an
 * instance from the static inflate methods, which let the data-binding runtime build both the view
 * tree and the concrete binding. A concrete class implements the abstract setters for the two
 * values; only the dialog has a getter here.
 */
package com.ixrito.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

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
import com.ixrito.quotes.R;

public abstract class BottomSheetDialogBinding extends ViewDataBinding {
  /**
   * Barriers and guidelines are ConstraintLayout positioning helpers, so they show nothing
   * themselves.
   */
  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Barrier barrierStart;

  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final Barrier barrierMiddle;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final MaterialButton fourthButton;

  @NonNull
  public final MaterialButton fifthButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final ShapeableRatioImageView imageView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  /**
   * Set only through setViewModel; unlike mDialog, it has no getter here.
   */
  @Bindable
  protected BottomSheetDialogViewModel mViewModel;

  @Bindable
  protected BottomSheetDialog mDialog;

  /**
   * The parameters come in a different order from the fields (rootLayout before the guidelines,
   * container after imageView). Each argument is stored by name, so a caller must follow this
   * parameter list, not the field list.
   */
  protected BottomSheetDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierTop, Barrier barrierBottom, Barrier barrierStart, Barrier barrierEnd,
      Barrier barrierMiddle, MaterialButton firstButton, MaterialButton secondButton,
      MaterialButton thirdButton, MaterialButton fourthButton, MaterialButton fifthButton,
      ConstraintLayout rootLayout, Guideline guidelineStart, Guideline guidelineMiddle,
      Guideline guidelineEnd, ShapeableRatioImageView imageView, FrameLayout container,
      RadioGroup radioGroup, MaterialTextView titleText, NestedScrollView scrollView,
      MaterialTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierTop = barrierTop;
    this.barrierBottom = barrierBottom;
    this.barrierStart = barrierStart;
    this.barrierEnd = barrierEnd;
    this.barrierMiddle = barrierMiddle;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.container = container;
    this.guidelineStart = guidelineStart;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineEnd = guidelineEnd;
    this.imageView = imageView;
    this.radioGroup = radioGroup;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.scrollView = scrollView;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(@Nullable BottomSheetDialogViewModel viewModel);

  public abstract void setDialog(@Nullable BottomSheetDialog dialog);

  /**
   * Returns whatever mDialog holds, which is null until a dialog has been stored in it.
   */
  @Nullable
  public BottomSheetDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one has been
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // inflateInternal inflates R.layout.bottom_sheet_dialog under root, attaches it only when
    // attachToRoot is true, and casts the binding it produces to this type.
    return ViewDataBinding.<BottomSheetDialogBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog, root, attachToRoot, _bindingComponent);
  }
}
