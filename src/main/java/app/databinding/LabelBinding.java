/*
 * Binds one text view to a string and forwards its clicks to a replaceable View.OnClickListener.
 * Setters mark a dirty bit under the lock and request a rebind. executeBindings takes the bits and
 * updates the view, while the listener is looked up only when a click arrives.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.callback.ClickHandler;

public class LabelBinding extends ItemTextBinding implements ClickHandler.ClickCallback {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  public static final SparseIntArray viewsWithIds = null;

  // bit 0: click listener, bit 1: text, bit 2: full rebind
  public long dirtyFlags = -1L;

  @Nullable
  public final View.OnClickListener clickCallback;

  public LabelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
  }

  public LabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,(AppCompatTextView) bindings[0]
        );
    this.label.setTag(null);
    setRootTag(root);
    clickCallback = new ClickHandler(this, 1);
    // Leaves only the full-rebind bit, so the first pass attaches the click callback and sets the
    // text.
    invalidateAll();
  }

  @Override
  public final void _internalCallbackOnClick(int _internalCallbackViewIndex,
      android.view.View _internalCallbackClickedView) {
    android.view.View.OnClickListener _listener = this.mClickListener;
    // With no listener set the click does nothing. Because the field is read here, a later
    // setClickListener takes effect without any rebind.
    if ((_listener != null)) {
      _listener.onClick(_internalCallbackClickedView);
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String textText = this.mText;
    // The callback is attached only on a full rebind; bit 0x1 from setClickListener matches
    // neither mask here.
    if ((dirtyFlags & 0x4L) != 0) {
      this.label.setOnClickListener(clickCallback);
    }
    // 0x6 is the text bit plus the full-rebind bit. Example: after only setText the flags are 0x2,
    // so the text is set and the callback is not reattached.
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.label, textText);
    }
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public void setText(@Nullable String text) {
    this.mText = text;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 24 and 45 map to the two setters; any other id returns false, and a wrong type throws
    // ClassCastException.
    if (24 == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else if (45 == variableId) {
      setText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is never a change to handle.
    return false;
  }
}
