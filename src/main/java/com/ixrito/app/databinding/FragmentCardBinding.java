/*
 * Declares the binding contract for the fragment_card layout. It holds references to content,
 * error, empty and loading frames, a RecyclerView, a SwipeRefreshLayout, a linear progress
 * indicator and a retry button, plus two variables supplied through abstract setters. The inflate
 * overloads pass the layout id to ViewDataBinding.inflateInternal, which returns the registered
 * subclass.
 */
package com.ixrito.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel;
import com.ixrito.common.cardfragment.CardViewModel;
import com.ixrito.quotes.R;

public abstract class FragmentCardBinding extends ViewDataBinding {
  /**
   * Arguments arrive in this fixed order from the subclass, which casts each from its mapped
   * bindings array; four of them share the FrameLayout type, so a misordered call would still
   * compile.
   */
  protected FragmentCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, FrameLayout errorFrame, LinearProgressIndicator progressIndicator,
      FrameLayout emptyFrame, RecyclerView recyclerView, MaterialButton retryButton,
      SwipeRefreshLayout refreshLayout, FrameLayout loadingFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.errorFrame = errorFrame;
    this.progressIndicator = progressIndicator;
    this.emptyFrame = emptyFrame;
    this.recyclerView = recyclerView;
    this.retryButton = retryButton;
    this.refreshLayout = refreshLayout;
    this.loadingFrame = loadingFrame;
  }

  /**
   * Two variable slots with distinct types, each supplied only through its abstract setter below.
   */
  protected HomeActivityViewModel mHomeViewModel;

  protected CardViewModel mViewModel;

  public final FrameLayout contentFrame;

  public final FrameLayout errorFrame;

  public final LinearProgressIndicator progressIndicator;

  public final FrameLayout emptyFrame;

  public final RecyclerView recyclerView;

  public final MaterialButton retryButton;

  public final SwipeRefreshLayout refreshLayout;

  public final FrameLayout loadingFrame;

  public abstract void setHomeViewModel(HomeActivityViewModel homeViewModel);

  public abstract void setViewModel(CardViewModel viewModel);

  /**
   * Uses DataBindingUtil's default component; the four-argument form lets a caller pass its own.
   */
  public static FragmentCardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentCardBinding>inflateInternal(inflater, R.layout.fragment_card, root, attachToRoot, component);
  }
}
