/*
 * Exposes the rules screen's views to callers: the apply and reset buttons with their container, a
 * root constraint layout with a guideline, the rules RecyclerView, an enable checkbox and a title.
 * It also holds a bindable RulesViewModel slot. The static inflate creates the concrete binding
 * from fragment_rules through ViewDataBinding.inflateInternal, and the abstract setViewModel
 * leaves it to that subclass to decide how the model reaches the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.ixrito.app.R;
import com.ixrito.app.ui.feature.rules.RulesViewModel;

public abstract class RulesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final MaterialButton resetButton;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView rulesList;

  @NonNull
  public final MaterialCheckBox enabledCheckBox;

  @NonNull
  public final MaterialTextView titleText;

  @Bindable
  public RulesViewModel viewModel;

  /**
   * The eight views arrive already resolved from the inflated layout and are stored in final
   * fields, so each reference stays fixed for the binding's lifetime. The parameter order has to
   * match the argument order of the subclass's super call.
   */
  public RulesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton applyButton, MaterialButton resetButton, LinearLayout buttonContainer,
      ConstraintLayout rootLayout, Guideline guideline, RecyclerView rulesList,
      MaterialCheckBox enabledCheckBox, MaterialTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.resetButton = resetButton;
    this.buttonContainer = buttonContainer;
    this.rootLayout = rootLayout;
    this.guideline = guideline;
    this.rulesList = rulesList;
    this.enabledCheckBox = enabledCheckBox;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable RulesViewModel viewModel);

  @NonNull
  public static RulesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and forwards to the deprecated overload, so
    // most callers use this form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RulesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates fragment_rules and returns the binding attached to it; with
    // attachToRoot true the view is also added to root.
    return ViewDataBinding.<RulesFragmentBinding>inflateInternal(
        inflater, R.layout.fragment_rules, root, attachToRoot, component);
  }
}
