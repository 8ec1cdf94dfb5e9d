/*
 * Declares the root layout and two text views of the search_row layout, the viewHolder and
 * viewModel variables, and the static inflate methods. The implementation fills the text from
 * viewHolder and routes clicks on the row to viewModel.
 */
package com.ixrito.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.app.ui.feature.searchhistory.SearchHistoryViewHolder;
import com.ixrito.app.ui.feature.searchhistory.SearchHistoryViewModel;
import com.ixrito.quotes.R;

public abstract class SearchRowBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Supplies the item and formatted date that fill the text views.
   */
  @Bindable
  protected SearchHistoryViewHolder viewHolder;

  /**
   * Read only when the row is clicked.
   */
  @Bindable
  protected SearchHistoryViewModel viewModel;

  protected SearchRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setViewHolder(@Nullable SearchHistoryViewHolder viewHolder);

  public abstract void setViewModel(@Nullable SearchHistoryViewModel viewModel);

  @NonNull
  public static SearchRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the full overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.search_row and returns its binding, attaching to root only
    // when attachToRoot is true.
    return ViewDataBinding.<SearchRowBinding>inflateInternal(inflater, R.layout.search_row, root, attachToRoot, component);
  }
}
