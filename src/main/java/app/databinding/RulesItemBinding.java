/*
 * Binds one expandable rules card. A presenter toggles expansion when the card is clicked, a
 * loading-state LiveData is kept in two-way sync with the button's checked state, and the card
 * also shows two Spanned texts and an expanded flag. Setters set dirty bits and request a rebind,
 * and executeBindings takes and clears the bits and updates only the views they cover. The inverse
 * listener, attached on a full rebind, writes button changes back into the LiveData. Its observer
 * then sets bit 0x1 again, so the button and body visibility follow the new value on the next
 * pass.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixrito.app.R;
import com.ixrito.app.net.data.rc.RulesContentItem;
import app.binding.MaterialButtonBindingAdapters;
import app.binding.ViewBindingAdapters;
import app.callback.ClickHandler;
import ui.rules.RulesViewHolder.ContentViewHolder;

public class RulesItemBinding extends RulesContentBinding implements ClickHandler.ClickCallback {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  public static final SparseIntArray viewIdsMap = new SparseIntArray();

  static {
    // The coordinator is found by id into slot 5, and slots 0 to 4 come from layout tags, giving
    // six slots.
    viewIdsMap.put(R.id.coordinator, 5);
  }

  @NonNull
  public final CardView cardView;

  @NonNull
  public final View rulesView;

  @Nullable
  public final View.OnClickListener clickListener;

  /**
   * Dirty bits are 0x1 loading state, 0x2 presenter, 0x8 body text, 0x10 title text, 0x20 expanded
   * and 0x40 full rebind. The item has no bit.
   */
  public long dirtyFlags = -1;

  public RulesItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdsMap));
  }

  public RulesItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local observable field, field 0, for the loading-state LiveData.
    super(bindingComponent, root, 1, (com.google.android.material.button.MaterialButton) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[5],
        (androidx.appcompat.widget.AppCompatTextView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[3]);
    this.button.setTag(null);
    this.cardView = (androidx.cardview.widget.CardView) bindings[0];
    this.cardView.setTag(null);
    this.rulesView = (android.view.View) bindings[4];
    this.rulesView.setTag(null);
    this.titleView.setTag(null);
    this.bodyView.setTag(null);
    setRootTag(root);
    this.clickListener = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 64;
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

  public final boolean onLiveDataChanged(MutableLiveData<Boolean> ViewModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onLiveDataChanged((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      if (9 == variableId) {
        setPresenter((ContentViewHolder) variable);
      }
      else if (19 == variableId) {
        setItem((RulesContentItem) variable);
      }
      else if (7 == variableId) {
        setLoadingState((MutableLiveData) variable);
      }
      else if (15 == variableId) {
        setBodyText((android.text.Spanned) variable);
      }
      else if (4 == variableId) {
        setTitleText((android.text.Spanned) variable);
      }
      else if (38 == variableId) {
        setExpanded((java.lang.Boolean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable ContentViewHolder Presenter) {
    this.presenter = Presenter;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  /**
   * Only stores the item, with no bit, notification or rebind, and executeBindings never reads it.
   */
  @Override
  public void setItem(@Nullable RulesContentItem Item) {
    this.item = Item;
  }
  @Override
  public void setLoadingState(@Nullable MutableLiveData<Boolean> LoadingState) {
    // Registering before storing moves the observer from the previous LiveData to this one, and a
    // null argument just removes it.
    updateLiveDataRegistration(0, LoadingState);
    this.loadingState = LoadingState;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  @Override
  public void setBodyText(@Nullable Spanned BodyText) {
    this.bodyText = BodyText;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }
  @Override
  public void setTitleText(@Nullable Spanned TitleText) {
    this.titleText = TitleText;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  @Override
  public void setExpanded(@Nullable Boolean Expanded) {
    this.expanded = Expanded;
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // The presenter is read at click time, which is why bit 0x2 needs no view update.
    ContentViewHolder presenter = this.presenter;
    if (presenter != null) {
      presenter.toggleExpanded();
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    LiveData<Boolean> loadingState = this.loadingState;
    Spanned bodyText = this.bodyText;
    Spanned titleText = this.titleText;
    Boolean loadingStateValue = null;
    Boolean expanded = this.expanded;

    // The value stays null when there is no LiveData or the LiveData holds none, and both adapters
    // below then receive null.
    if ((dirtyFlags & 0x41L) != 0 && loadingState != null) {
        loadingStateValue = loadingState.getValue();
    }

    if ((dirtyFlags & 0x41L) != 0) {
        MaterialButtonBindingAdapters.setStateChecked(this.button, loadingStateValue);
        app.binding.ViewBindingAdapters2.setGoneUnless(this.bodyView, loadingStateValue);
    }
    // Attached only on a full rebind, which the constructor's invalidateAll triggers once.
    // liveDataListener is assigned before the constructor body runs even though it is declared
    // last, so it is not null here.
    if ((dirtyFlags & 0x40L) != 0) {
        MaterialButtonBindingAdapters.setStateCheckedAttrChanged(this.button, liveDataListener);
        this.cardView.setOnClickListener(clickListener);
    }
    // 0x60 means expanded or full rebind. For example, setExpanded(true) leaves flags at 0x20, so
    // this block runs and the loading-state block at 0x41 does not.
    if ((dirtyFlags & 0x60L) != 0) {
        app.binding.ViewBindingAdapters2.setGoneUnless(this.rulesView, expanded);
        app.binding.ViewBindingAdapters2.setRuleChecked(this.titleView, expanded);
    }
    if ((dirtyFlags & 0x48L) != 0) {
        TextViewBindingAdapter.setText(this.titleView, bodyText);
    }
    if ((dirtyFlags & 0x50L) != 0) {
        TextViewBindingAdapter.setText(this.bodyView, titleText);
    }
}
    // Writes the button's checked state back into the loading state
    public InverseBindingListener liveDataListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The button and loadingState are read when the change fires, so a later
            // setLoadingState is followed; with no LiveData the change is dropped.
            boolean liveDataInt = MaterialButtonBindingAdapters.getStateChecked(button);
            MutableLiveData<Boolean> liveData = loadingState;
            if (liveData != null) {
                liveData.setValue(liveDataInt);
            }
        }
    };
}
