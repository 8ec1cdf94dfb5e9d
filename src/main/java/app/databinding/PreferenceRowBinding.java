/*
 * Holds typed references to the views of one preference row: six MaterialTextView fields, a
 * SwitchMaterial and the ConstraintLayout container, each set once by the constructor and marked
 * non-null; the class is abstract, so a subclass supplies the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public abstract class PreferenceRowBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView detailText;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final MaterialTextView hintText;

  @NonNull
  public final MaterialTextView primaryText;

  @NonNull
  public final SwitchMaterial toggleSwitch;

  @NonNull
  public final ConstraintLayout preferenceRow;

  @NonNull
  public final MaterialTextView secondaryText;

  @NonNull
  public final MaterialTextView valueText;

  /**
   * Hands the binding component, root and local field count to ViewDataBinding unchanged, then
   * stores each view in its final field; callers must keep this argument order, since six
   * parameters share the MaterialTextView type and a swap would compile yet bind the wrong widget.
   */
  public PreferenceRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView detailText, MaterialTextView footerText, MaterialTextView hintText,
      MaterialTextView primaryText, SwitchMaterial toggleSwitch, ConstraintLayout preferenceRow,
      MaterialTextView secondaryText, MaterialTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailText = detailText;
    this.footerText = footerText;
    this.hintText = hintText;
    this.primaryText = primaryText;
    this.toggleSwitch = toggleSwitch;
    this.preferenceRow = preferenceRow;
    this.secondaryText = secondaryText;
    this.valueText = valueText;
  }
}
