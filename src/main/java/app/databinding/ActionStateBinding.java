/*
 * Exposes an action-state layout's button and label as final fields and holds a nullable
 * CardViewModel that concrete subclasses apply through setState.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixrito.common.cardfragment.CardViewModel;

public abstract class ActionStateBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppCompatTextView labelText;

  @Bindable
  public CardViewModel mState;

  public ActionStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, AppCompatTextView labelText) {
    // ViewDataBinding's constructor must run before the views are stored; _localFieldCount tells
    // it how many observable fields a subclass may track.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.labelText = labelText;
  }

  public abstract void setState(@Nullable CardViewModel state);
}
