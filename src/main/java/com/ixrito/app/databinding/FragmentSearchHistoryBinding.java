/*
 * Declares the search-history screen's binding, holding the recycler view, clear button and empty
 * label of R.layout.fragment_search_history plus the bindable SearchHistoryViewModel. inflate
 * hands the layout id to ViewDataBinding.inflateInternal. The concrete subclass supplies the views
 * through the protected constructor and implements setViewModel.
 */
package com.ixrito.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrito.app.ui.feature.searchhistory.SearchHistoryViewModel;
import com.ixrito.quotes.R;

public abstract class FragmentSearchHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView clearButton;

  @NonNull
  public final AppCompatTextView emptyLabel;

  @Bindable
  protected SearchHistoryViewModel mViewModel;

  protected FragmentSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, AppCompatImageView clearButton, AppCompatTextView emptyLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.clearButton = clearButton;
    this.emptyLabel = emptyLabel;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind;
   * executePendingBindings applies it at once.
   */
  public abstract void setViewModel(@Nullable SearchHistoryViewModel viewModel);

  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless
    // DataBindingUtil.setDefaultComponent installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchHistoryBinding>inflateInternal(inflater, R.layout.fragment_search_history, root, attachToRoot, component);
  }
}
