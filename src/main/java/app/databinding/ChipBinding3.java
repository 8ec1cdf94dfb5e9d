/*
 * Binds one chip row: the row index goes into the chip's view tag, the tag name becomes its text,
 * and a click on the chip is passed with the row index to the tag item's onRowClick. Each setter
 * stores its value, sets one dirty bit and requests a rebind. executeBindings then takes and
 * clears the bits under the lock and updates only the chip properties those bits cover. The
 * full-rebind bit 0x8 is the only one that attaches the click listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.di.cardadmin.RulesCardHolder;
import com.ixrito.common.widget.Chip;
import app.callback.ClickHandler;

public class ChipBinding3 extends CardRowAdminTagBinding implements ClickHandler.ClickCallback {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  public static final SparseIntArray viewIdsMap = null;

  /**
   * Dirty bits are 0x1 row index, 0x2 tag name, 0x4 tag item and 0x8 full rebind. The
   * constructor's invalidateAll replaces the starting -1 with 0x8.
   */
  public long dirtyFlags = -1;

  @NonNull
  public final Chip chip;

  @Nullable
  public final View.OnClickListener clickListener;

  public ChipBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot is mapped, and bindings[0] becomes the chip.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIdsMap));
  }

  public ChipBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.chip = (com.ixrito.common.widget.Chip) bindings[0];
    // Clears the tag the layout put on the chip, which frees the tag slot for the row index
    // written in executeBindings.
    this.chip.setTag(null);
    setRootTag(root);
    clickListener = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
          return true;
      }
    }
    return false;
  }

  /**
   * The constructor registers zero observable fields, so there is never a field change to handle.
   */
  @Override
  public boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      // An unknown id returns false, so the caller can tell this binding did not take the
      // variable.
      if (36 == variableId) {
          setRowIndex((Integer) variable);
      }
      else if (33 == variableId) {
          setTagName((java.lang.String) variable);
      }
      else if (49 == variableId) {
          setTagItem((RulesCardHolder) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setRowIndex(@Nullable java.lang.Integer rowIndex) {
      this.rowIndex = rowIndex;
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(36);
      super.requestRebind();
  }
  @Override
  public void setTagName(@Nullable java.lang.String tagName) {
      this.tagName = tagName;
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(33);
      super.requestRebind();
  }
  @Override
  public void setTagItem(@Nullable RulesCardHolder tagItem) {
      this.tagItem = tagItem;
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(49);
      super.requestRebind();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Both fields are read when the click fires, so setTagItem needs no view update and bit 0x4
    // drives nothing in executeBindings. With no tag item the click is dropped.
    java.lang.Integer rowIndex = this.rowIndex;
    RulesCardHolder tagItem = this.tagItem;
    if (tagItem != null) {
        tagItem.onRowClick(callbackArg_0, rowIndex);
    }
}

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.Integer rowIndex = this.rowIndex;
    java.lang.String tagName = this.tagName;

    if ((dirtyFlags & 0x8L) != 0) {
        this.chip.setOnClickListener(clickListener);
    }
    // 0x9 means row index or full rebind. For example, flags of 0x1 after setRowIndex pass here
    // but skip the 0x8 and 0xa blocks.
    if ((dirtyFlags & 0x9L) != 0) {
        this.chip.setTag(rowIndex);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        TextViewBindingAdapter.setText(this.chip, tagName);
    }
}
}
