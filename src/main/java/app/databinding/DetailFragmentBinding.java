/*
 * Declares the binding for a detail screen. Eight non-null view references, including a nested
 * BaseDetailCardBinding for an included bar, are fixed once in the constructor. Two bindable
 * variables, a DetailItemViewHolder ui state and a DetailViewModel, are written through abstract
 * setters. The getters return the public @Bindable fields directly, so they report whatever a
 * setter implementation stored there, or null before any set.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixrito.app.ui.feature.detail.DetailViewModel;
import com.ixrito.common.widget.DetailScrollView;

import app.ui.detail.DetailItemViewHolder;

public abstract class DetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View spacer;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final BaseDetailCardBinding includedBar;

  @NonNull
  public final RelativeLayout overlay;

  @NonNull
  public final DetailScrollView scrollView;

  @NonNull
  public final View footer;

  @Bindable
  public DetailItemViewHolder uiState;

  @Bindable
  public DetailViewModel viewModel;

  public DetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View spacer, FrameLayout header, FrameLayout content, MaterialButton actionButton,
      BaseDetailCardBinding includedBar, RelativeLayout overlay, DetailScrollView scrollView,
      View footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spacer = spacer;
    this.header = header;
    this.content = content;
    this.actionButton = actionButton;
    // includedBar is itself a binding, so the included bar's views are reached through it rather
    // than as fields here.
    this.includedBar = includedBar;
    this.overlay = overlay;
    this.scrollView = scrollView;
    this.footer = footer;
  }

  public abstract void setUiState(@Nullable DetailItemViewHolder uiState);

  @Nullable
  public DetailItemViewHolder getUiState() {
    return uiState;
  }

  public abstract void setViewModel(@Nullable DetailViewModel viewModel);

  @Nullable
  public DetailViewModel getViewModel() {
    return viewModel;
  }
}
