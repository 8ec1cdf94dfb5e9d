/*
 * Abstract data-binding base for a header layout: it keeps the root, title and count views as
 * final fields fixed at construction, and declares the setter through which a subclass receives a
 * FilterHeaderViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrito.app.ui.feature.filter.FilterHeaderViewModel;

public abstract class FilterHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView countText;

  @Bindable
  public FilterHeaderViewModel mViewModel;

  public FilterHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatTextView titleText, AppCompatTextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.countText = countText;
  }

  public abstract void setViewModel(@Nullable FilterHeaderViewModel viewModel);
}
