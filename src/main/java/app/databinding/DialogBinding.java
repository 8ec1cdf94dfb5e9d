/*
 * Declares the abstract data-binding holder for the dialog layout. It keeps final references to
 * the layout's barriers, guidelines, four action buttons, thumbnail, title and message text,
 * content frame and a nested input-bar binding, and it exposes two bindable variables, a Dialog
 * and a DialogViewModel. Callers get an instance from inflate, which inflates R.layout.dialog and
 * returns the concrete binding. They then assign the variables through setDialog and setViewModel,
 * which a subclass implements.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.ShapeableRatioImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixrito.app.R;
import com.ixrito.app.ui.feature.dialog.Dialog;
import com.ixrito.app.ui.feature.dialog.DialogViewModel;

public abstract class DialogBinding extends ViewDataBinding {

  @NonNull
  public final Barrier barrierStart;

  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ShapeableRatioImageView thumbnail;

  /**
   * The included input bar is held as a binding object of its own rather than as a plain view, so
   * its views are reached through this field's members.
   */
  @NonNull
  public final DialogInputBinding includedBar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView message;

  @Bindable
  public Dialog mDialog;

  @Bindable
  public DialogViewModel mViewModel;

  /**
   * The base constructor receives the binding component, root and local field count first; the
   * views that follow are stored as handed over and are declared non-null.
   */
  public DialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierStart, Barrier barrierEnd, Barrier barrierTop, Barrier barrierBottom,
      MaterialButton confirmButton, MaterialButton cancelButton, MaterialButton deleteButton,
      MaterialButton shareButton, ConstraintLayout root, Guideline guidelineStart,
      Guideline guidelineEnd, Guideline guidelineTop, ShapeableRatioImageView thumbnail,
      DialogInputBinding includedBar, FrameLayout container, MaterialTextView title,
      MaterialTextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierStart = barrierStart;
    this.barrierEnd = barrierEnd;
    this.barrierTop = barrierTop;
    this.barrierBottom = barrierBottom;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
    this.shareButton = shareButton;
    this.root = root;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.guidelineTop = guidelineTop;
    this.thumbnail = thumbnail;
    this.includedBar = includedBar;
    this.container = container;
    this.title = title;
    this.message = message;
  }

  public abstract void setDialog(@Nullable Dialog dialog);

  public abstract void setViewModel(@Nullable DialogViewModel viewModel);

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component registered through DataBindingUtil, which is null if
    // none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog, adding it to root only when attachToRoot is true; otherwise root
    // only supplies layout parameters. The result is cast, so this fails with ClassCastException
    // if that layout is bound to another binding class.
    return (DialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog, root, attachToRoot, component);
  }
}
