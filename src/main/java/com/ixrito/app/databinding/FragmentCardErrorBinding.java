/*
 * Declares the binding contract for a layout with a retry button, an icon and a text view, plus a
 * CardLDViewModel variable supplied through setViewModel.
 */
package com.ixrito.app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixrito.common.cardfragment.CardLDViewModel;

public abstract class FragmentCardErrorBinding extends ViewDataBinding {
  protected CardLDViewModel mViewModel;

  public final MaterialButton retryButton;

  public final AppCompatImageView errorIcon;

  public final AppCompatTextView errorText;

  /**
   * Subclasses pass the three views in this order after mapping them.
   */
  protected FragmentCardErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton retryButton, AppCompatImageView errorIcon, AppCompatTextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
    this.errorIcon = errorIcon;
    this.errorText = errorText;
  }

  /**
   * Nothing here writes mViewModel; this abstract setter is how a value reaches the subclass.
   */
  public abstract void setViewModel(CardLDViewModel viewModel);
}
