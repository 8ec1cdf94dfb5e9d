/*
 * Abstract binding for a two-line tag item: a title view and a subtitle view, plus bindable Tag
 * and String title variables set through abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrito.app.net.data.container.Tag;

public abstract class TagBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @Bindable
  public Tag mTag;

  @Bindable
  public String mTitle;

  public TagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  /**
   * Takes the Tag model. ViewDataBinding is not a View, so this is unrelated to View.setTag.
   */
  public abstract void setTag(@Nullable Tag tag);

  public abstract void setTitle(@Nullable String title);
}
