/*
 * Abstract base for a query layout's binding. It holds the autocomplete field, its input layout, a
 * text view, a list and a flex layout, all passed in by a concrete subclass, plus a bindable
 * MutableLiveData query that subclasses set through setQuery.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class QueryBinding extends ViewDataBinding {
  @NonNull
  public final MaterialAutoCompleteTextView autoCompleteView;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final MaterialTextView textView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FlexboxLayout flexLayout;

  @Bindable
  public MutableLiveData<String> query;

  public QueryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialAutoCompleteTextView autoCompleteView, TextInputLayout inputLayout,
      MaterialTextView textView, RecyclerView recyclerView, FlexboxLayout flexLayout) {
    // The subclass supplies every view reference, and _localFieldCount tells the base class how
    // many observable fields it will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCompleteView = autoCompleteView;
    this.inputLayout = inputLayout;
    this.textView = textView;
    this.recyclerView = recyclerView;
    this.flexLayout = flexLayout;
  }

  public abstract void setQuery(@Nullable MutableLiveData<String> query);
}
