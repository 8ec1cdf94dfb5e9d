/*
 * Exposes a dialog input layout's TextInputEditText and its TextInputLayout wrapper as final
 * fields and holds a nullable DialogViewModel that concrete subclasses apply through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrito.app.ui.feature.dialog.DialogViewModel;

public abstract class DialogInputBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final TextInputLayout inputLayout;

  @Bindable
  public DialogViewModel mViewModel;

  public DialogInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText inputField, TextInputLayout inputLayout) {
    // _localFieldCount sets how many observable fields the base class tracks for a subclass; the
    // two views are assigned only after that constructor has run.
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.inputLayout = inputLayout;
  }

  public abstract void setViewModel(@Nullable DialogViewModel viewModel);
}
