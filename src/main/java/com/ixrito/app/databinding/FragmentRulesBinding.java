/*
 * Declares the typed view fields of the rules layout and the RulesViewModel variable that a
 * concrete subclass binds. The subclass fills the fields from a mapped bindings array and
 * implements setViewModel. Both inflate overloads end in inflateInternal with
 * R.layout.fragment_rules, and the shorter one supplies the default binding component.
 */
package com.ixrito.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.ixrito.app.ui.feature.rules.RulesViewModel;
import com.ixrito.quotes.R;

public abstract class FragmentRulesBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton acceptButton;

  @NonNull
  public final MaterialButton declineButton;

  @NonNull
  public final LinearLayout declineOuterContainer;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Guideline rules;

  @NonNull
  public final RecyclerView rulesList;

  @NonNull
  public final MaterialCheckBox rulesToSCheckbox;

  @NonNull
  public final MaterialTextView rulesToSLabel;

  /**
   * Protected so the subclass's executeBindings and callbacks can read it. It is assigned through
   * setViewModel.
   */
  protected RulesViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track, and the subclass
   * passes 3. Each view argument is stored unchanged in its public final field.
   */
  protected FragmentRulesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton acceptButton, MaterialButton declineButton, LinearLayout declineOuterContainer,
      ConstraintLayout rootLayout, Guideline rules, RecyclerView rulesList,
      MaterialCheckBox rulesToSCheckbox, MaterialTextView rulesToSLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.declineButton = declineButton;
    this.declineOuterContainer = declineOuterContainer;
    this.rootLayout = rootLayout;
    this.rules = rules;
    this.rulesList = rulesList;
    this.rulesToSCheckbox = rulesToSCheckbox;
    this.rulesToSLabel = rulesToSLabel;
  }

  /**
   * Implementations store the view model and schedule a rebind. Null is allowed and clears what
   * the views show.
   */
  public abstract void setViewModel(@Nullable RulesViewModel viewModel);

  @NonNull
  public static FragmentRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   */
  @NonNull
  public static FragmentRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout with the given parent and attach flag and returns its binding, cast to
    // this type.
    return ViewDataBinding.<FragmentRulesBinding>inflateInternal(inflater, R.layout.fragment_rules, root, attachToRoot, component);
  }
}
