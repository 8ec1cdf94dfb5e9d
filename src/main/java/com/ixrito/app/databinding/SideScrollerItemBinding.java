/*
 * Declares the views of the side_scroller_item layout: a root RelativeLayout, a shaped image and
 * two icon views. It also declares the clickListener and viewHolder variables and the static
 * inflate methods. The views are fixed at construction, and the variables are held in protected
 * fields for the implementing class's setters and rebinds.
 */
package com.ixrito.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.ShapeableRatioImageView;
import com.ixrito.app.ui.feature.home.discover.SideScrollerViewHolder;
import com.ixrito.common.cardfragment.OnClickListener;
import com.ixrito.quotes.R;

public abstract class SideScrollerItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ShapeableRatioImageView imageView;

  @NonNull
  public final AppCompatImageView primaryIconView;

  @NonNull
  public final AppCompatImageView secondaryIconView;

  /**
   * This is the com.ixrito.common.cardfragment listener type, not
   * android.view.View.OnClickListener.
   */
  @Bindable
  protected OnClickListener clickListener;

  @Bindable
  protected SideScrollerViewHolder viewHolder;

  /**
   * The views must come from the inflated layout in this parameter order, and each is kept as a
   * final field.
   */
  protected SideScrollerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, ShapeableRatioImageView imageView,
      AppCompatImageView primaryIconView, AppCompatImageView secondaryIconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.primaryIconView = primaryIconView;
    this.secondaryIconView = secondaryIconView;
  }

  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  public abstract void setViewHolder(@Nullable SideScrollerViewHolder viewHolder);

  @NonNull
  public static SideScrollerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers with no custom component can use this
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SideScrollerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.side_scroller_item and returns its binding, attaching to
    // root only when attachToRoot is true.
    return ViewDataBinding.<SideScrollerItemBinding>inflateInternal(inflater, R.layout.side_scroller_item, root, attachToRoot, component);
  }
}
