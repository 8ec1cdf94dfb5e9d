/*
 * Binds a single Chip to a text string and a search listener. setText and setClickState store the
 * value, set a dirty bit and request a rebind, and executeBindings later pushes the text onto the
 * chip. The chip's click listener is installed only on a full rebind. At click time it reads mText
 * and mClickState and passes the text to onSearch when a listener is set. Dirty bits are 0x1 for
 * text, 0x2 for the listener and 0x4 for a full invalidate, each guarded by synchronizing on the
 * binding.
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

import ui.discover.DiscoverViewHolder;
import app.callback.ClickHandler;

public class ChipItemBinding extends ChipBinding2 implements ClickHandler.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set; the constructor's invalidateAll then overwrites it with 0x4.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final View.OnClickListener mCallback11;

    public ChipItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects one view, the chip, into bindings[0].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ChipItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Chip) bindings[0]
            );
        this.chip.setTag(null);
        setRootTag(root);
        mCallback11 = new ClickHandler(this, 1);
        // Queues the first executeBindings, which installs the click listener and sets the initial
        // text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are replaced by the full-rebind bit
                // alone.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller knows this layout has no such variable.
        if (21 == variableId) {
            setText((String) variable);
        }
        else if (25 == variableId) {
            setClickState((DiscoverViewHolder.SearchViewHolder.OnSearchListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setClickState(@Nullable DiscoverViewHolder.SearchViewHolder.OnSearchListener ClickState) {
        this.mClickState = ClickState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = mText;

        // Only a full rebind sets the listener; a later click-state change needs no rebind,
        // because the callback reads mClickState when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.chip.setOnClickListener(mCallback11);
        }
        // 0x5 means text changed or full rebind; for example setClickState alone leaves 0x2, so
        // neither branch runs.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.chip, text);
        }
    }

    // Forwards the chip's click with its text to the search listener
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // text
        String text = mText;
        // clickState != null
        boolean clickStateJavaLangObjectNull = false;
        // clickState
        DiscoverViewHolder.SearchViewHolder.OnSearchListener clickState = mClickState;

        // With no listener set, a click does nothing.
        clickStateJavaLangObjectNull = (clickState) != (null);
        if (clickStateJavaLangObjectNull) {
            clickState.onSearch(text);
        }
    }
}
