/*
 * Holds the views of one side-scrolling item: a ratio image, an icon, a badge and the root layout.
 * It also holds two bindable variables, a click handler as item data and a carousel view holder as
 * item status. Callers create it through inflate, which loads side_scroller_item, and then assign
 * both variables through the abstract setters.
 */
package app.databinding;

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
import com.ixrito.app.R;
import app.ui.card.ItemClickHandler;
import ui.discover.CarouselViewHolder;

public abstract class SideScrollerItemBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableRatioImageView imageView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatImageView badgeView;

  @NonNull
  public final RelativeLayout rootLayout;

  @Bindable
  public ItemClickHandler mItemData;

  @Bindable
  public CarouselViewHolder mItemStatus;

  /**
   * rootLayout is the first parameter even though it is declared last. iconView and badgeView
   * share a type, so passing them in swapped order still compiles but binds the wrong views.
   */
  public SideScrollerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, ShapeableRatioImageView imageView, AppCompatImageView iconView,
      AppCompatImageView badgeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.iconView = iconView;
    this.badgeView = badgeView;
  }

  public abstract void setItemData(@Nullable ItemClickHandler itemData);

  public abstract void setItemStatus(@Nullable CarouselViewHolder itemStatus);

  @NonNull
  public static SideScrollerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument overload. That component is
    // null unless one has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SideScrollerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates side_scroller_item and casts the binding that the library maps to that layout to
    // this type.
    return ViewDataBinding.<SideScrollerItemBinding>inflateInternal(inflater, R.layout.side_scroller_item, root, attachToRoot, component);
  }
}
