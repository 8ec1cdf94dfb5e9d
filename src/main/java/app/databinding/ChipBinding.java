/*
 * Binds a Chip view to a text value, a badge count and an icon handler that receives clicks.
 * Setters store a value, mark a bit in dirtyFlags under the lock and request a rebind.
 * executeBindings takes and clears those bits in one step and updates the chip for each mask that
 * matches, while clicks read the stored fields directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixrito.common.widget.Chip;

import app.callback.ClickHandler;

public class ChipBinding extends TitleSubtitleBinding implements ClickHandler.ClickCallback {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  public static final SparseIntArray viewsWithIds = null;

  // bit 1: icon, bit 2: title field, bit 3: subtitle field, bit 4: count, bit 5: full rebind
  public long dirtyFlags = -1L;

  @NonNull
  public final Chip chip;
  @Nullable
  public final View.OnClickListener clickCallback;

  public ChipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
  }

  public ChipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.chip = (Chip) bindings[0];
    // Clears the layout tag after mapping; executeBindings later puts the badge count into this
    // tag.
    this.chip.setTag(null);
    setRootTag(root);
    clickCallback = new ClickHandler(this, 1);
    // Leaves only the full-rebind bit 0x20, so the first pass sets the listener, the tag and the
    // text together.
    invalidateAll();
  }

  @Override
  public final void _internalCallbackOnClick(int _internalCallbackViewIndex,
      android.view.View _internalCallbackClickedView) {
    tagedit.ChipActionHandler iconHandler = this.mIcon;
    String chipTitle = this.mTitle;
    Integer chipBadgeCount = this.mCount;
    // With no icon handler the click does nothing. The title passed on is mTitle, which
    // setSubtitle writes.
    if ((iconHandler != null)) {
      iconHandler.onItemClick(_internalCallbackClickedView, chipTitle, chipBadgeCount);
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // The setters take the same lock, so a bit set while the update runs survives for the next
      // pass.
      this.dirtyFlags = 0;
    }
    String chipTitle = this.mSubtitle;
    Integer chipBadgeCount = this.mCount;
    // Example: after only setBadgeCount the flags are 0x10, so just the 0x30 tag step runs. The
    // icon bit 0x2 and the setSubtitle bit 0x4 match no mask here, because those values are read
    // only on a click.
    if ((dirtyFlags & 0x20L) != 0) {
      this.chip.setOnClickListener(clickCallback);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      this.chip.setTag(chipBadgeCount);
    }
    // The text comes from mSubtitle, which setTitle writes, so it changes after setTitle (0x8) or
    // a full rebind.
    if ((dirtyFlags & 0x28L) != 0) {
      TextViewBindingAdapter.setText(this.chip, chipTitle);
    }
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.mSubtitle = title;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(@Nullable String subtitle) {
    this.mTitle = subtitle;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void setBadgeCount(@Nullable Integer count) {
    this.mCount = count;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false; a value of the wrong type throws ClassCastException at the cast,
    // while null passes through to the setter.
    if (3 == variableId) {
      setCount((Integer) variable);
    }
    else if (49 == variableId) {
      setIcon((tagedit.ChipActionHandler) variable);
    }
    else if (32 == variableId) {
      setSubtitle((String) variable);
    }
    else if (21 == variableId) {
      setTitle((String) variable);
    }
    else if (44 == variableId) {
      setBadgeCount((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIcon(@Nullable tagedit.ChipActionHandler icon) {
    this.mIcon = icon;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }

  @Override
  public void setCount(@Nullable Integer count) {
      // Stores the value only, with no dirty bit and no rebind. executeBindings reads mCount,
      // which setBadgeCount writes.
      this.mBadgeCount = count;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
