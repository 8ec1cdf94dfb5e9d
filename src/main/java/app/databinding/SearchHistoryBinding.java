/*
 * Declares the binding for the search history layout: a list, a clear button, a title view and a
 * bindable view model that subclasses set. The static inflate methods inflate
 * fragment_search_history and return the binding for it. The short overload uses the default
 * binding component.
 */
package app.databinding;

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

import com.ixrito.app.R;
import com.ixrito.app.ui.feature.searchhistory.SearchHistoryViewModel;

public abstract class SearchHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final AppCompatImageView clearButton;

  @NonNull
  public final AppCompatTextView titleView;

  @Bindable
  public SearchHistoryViewModel viewModel;

  public SearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView historyList, AppCompatImageView clearButton, AppCompatTextView titleView) {
    // Stores the three view references after the base class records the root and the count of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.historyList = historyList;
    this.clearButton = clearButton;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable SearchHistoryViewModel viewModel);

  @NonNull
  public static SearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // DataBindingUtil.getDefaultComponent supplies whatever component the app has set as default,
    // which may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is passed through, so with a null parent it must be false to inflate a
    // detached view.
    return ViewDataBinding.<SearchHistoryBinding>inflateInternal(inflater, R.layout.fragment_search_history, parent, attachToParent, component);
  }
}
