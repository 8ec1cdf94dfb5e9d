/*
 * Declares the binding for the rules_content layout. It holds four non-null views: a button, a
 * ConstraintLayout, and title and body text views. It also has six bindable variables: a
 * ContentViewHolder presenter, a RulesContentItem, an expanded flag, title and body Spanned text,
 * and a loading-state MutableLiveData. Each variable is written through an abstract setter. The
 * two inflate methods create the layout with the default or a given binding component.
 */
package app.databinding;

import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.ixrito.app.R;
import com.ixrito.app.net.data.rc.RulesContentItem;

import ui.rules.RulesViewHolder;

public abstract class RulesContentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView bodyView;

  @Bindable
  public RulesViewHolder.ContentViewHolder presenter;

  @Bindable
  public RulesContentItem item;

  /**
   * Boxed Boolean, so an unset expanded state is null rather than false.
   */
  @Bindable
  public Boolean expanded;

  @Bindable
  public Spanned titleText;

  @Bindable
  public Spanned bodyText;

  /**
   * Holds the LiveData object itself, not a Boolean value.
   */
  @Bindable
  public MutableLiveData<Boolean> loadingState;

  public RulesContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, ConstraintLayout root, AppCompatTextView titleView,
      AppCompatTextView bodyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.root = root;
    this.titleView = titleView;
    this.bodyView = bodyView;
  }

  public abstract void setPresenter(@Nullable RulesViewHolder.ContentViewHolder presenter);

  public abstract void setItem(@Nullable RulesContentItem item);

  public abstract void setExpanded(@Nullable Boolean expanded);

  public abstract void setTitleText(@Nullable Spanned titleText);

  public abstract void setBodyText(@Nullable Spanned bodyText);

  public abstract void setLoadingState(@Nullable MutableLiveData<Boolean> loadingState);

  @NonNull
  public static RulesContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // In inflate, root is the parent ViewGroup argument, not the root field above.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RulesContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated; attachToRoot adds the view to root only when
    // root is non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.rules_content, root, attachToRoot, component);
  }
}
