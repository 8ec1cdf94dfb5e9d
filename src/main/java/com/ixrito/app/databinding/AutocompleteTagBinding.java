/*
 * Declares the two text views of a tag autocomplete row and the bindable Tag and query values.
 * AutocompleteTagBindingImpl implements the abstract setters, which store the values and refresh
 * the matching view.
 */
package com.ixrito.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrito.app.net.data.container.Tag;

public abstract class AutocompleteTagBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView queryText;

  @Bindable
  protected Tag mTag;

  @Bindable
  protected String mQuery;

  /**
   * The views arrive already resolved and are only stored here.
   */
  protected AutocompleteTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, TextView queryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.queryText = queryText;
  }

  public abstract void setTag(@Nullable Tag tag);

  public abstract void setQuery(@Nullable String query);
}
