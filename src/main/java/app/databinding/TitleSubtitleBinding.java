/*
 * Bindable state for a title-and-subtitle layout: a title, a subtitle, two counts and a
 * ChipActionHandler held as mIcon, each with an abstract setter the subclass implements. No view
 * fields are kept here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import tagedit.ChipActionHandler;

public abstract class TitleSubtitleBinding extends ViewDataBinding {
  /**
   * A boxed Integer, so null stays distinct from zero.
   */
  @Bindable
  public Integer mBadgeCount;

  @Bindable
  public Integer mCount;

  @Bindable
  public ChipActionHandler mIcon;

  @Bindable
  public String mSubtitle;

  @Bindable
  public String mTitle;

  public TitleSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCount(@Nullable Integer count);

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setBadgeCount(@Nullable Integer badgeCount);

  public abstract void setIcon(@Nullable ChipActionHandler icon);
}
