/*
 * Binds a single Chip root view to a few values and sends its clicks back to a handler object.
 * Each setter stores its value, sets one bit in mDirtyFlags, notifies observers and asks for a
 * rebind. executeBindings then takes and clears those bits under the lock and updates only the
 * view properties whose mask matches. The subtitle becomes the chip text, iconRes is stored as the
 * view tag, and the click listener is attached on a full refresh. A click goes through
 * ClickHandler with callback id 1 into _internalCallbackOnClick, which reads the chip item, title
 * and iconRes at the moment of the click.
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
import tagedit.ChipActionHandler;

public class ChipBinding5 extends ChipBindingBase implements ClickHandler.ClickCallback {

    /**
     * Both are null, so mapBindings with a count of 1 finds only the root chip, at index 0.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = null;
    }
    @Nullable
    public final View.OnClickListener mCallback1;

    public ChipBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_IDS));
    }
    public ChipBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Chip) bindings[0]
            );
        // mapBindings has already found the chip, so its layout tag is cleared here;
        // executeBindings later reuses the tag slot for iconRes.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first binding pass has a listener to attach; the 1
        // comes back as callbackArg_0 on every click.
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set, but every mask in executeBindings (0x20, 0x30, 0x28) contains
                // it, so a full refresh reapplies the listener, the tag and the text.
                mDirtyFlags = 0x20L;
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
        // An unknown id returns false; a value of the wrong type for a known id fails with
        // ClassCastException at the cast.
        if (3 == variableId) {
            setBadgeCount((Integer) variable);
        }
        else if (20 == variableId) {
            setChipItem((ChipActionHandler) variable);
        }
        else if (32 == variableId) {
            setTitle((String) variable);
        }
        else if (21 == variableId) {
            setSubtitle((String) variable);
        }
        else if (44 == variableId) {
            setIconRes((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBadgeCount(@Nullable Integer BadgeCount) {
        // Only stores the field: no bit is set, no rebind is requested, and executeBindings never
        // reads mBadgeCount.
        this.mBadgeCount = BadgeCount;
    }
    @Override
    public void setChipItem(@Nullable ChipActionHandler ChipItem) {
        // Bit 0x2 is in none of the masks in executeBindings, so this rebind changes no view; the
        // chip item is read only when a click arrives.
        this.mChipItem = ChipItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        // Bit 0x4 also matches no mask; the title reaches the handler only through the click path.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setIconRes(@Nullable Integer IconRes) {
        this.mIconRes = IconRes;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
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
            // Reading and zeroing the flags inside the lock means a setter that runs during this
            // pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String subtitle = mSubtitle;
        Integer iconRes = mIconRes;
        if ((dirtyFlags & 0x20L) != 0) {

                this.mboundView0.setOnClickListener(mCallback1);
        }
        // Example: after setIconRes alone the flags are 0x10; 0x10 & 0x30 is nonzero, so the tag
        // updates, while 0x10 & 0x28 is zero, so the text is left alone.
        if ((dirtyFlags & 0x30L) != 0) {

                this.mboundView0.setTag(iconRes);
        }
        if ((dirtyFlags & 0x28L) != 0) {

                TextViewBindingAdapter.setText(this.mboundView0, subtitle);
        }
    }
    // Forwards chip clicks to the chip item handler with the title and icon
    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, View callbackArg_1) {
        boolean chipItemJavaLangObjectNull = false;
        ChipActionHandler chipItem = mChipItem;
        String title = mTitle;
        Integer iconRes = mIconRes;



        // A click that arrives before any chip item is set is dropped.
        chipItemJavaLangObjectNull = (chipItem) != (null);
        if (chipItemJavaLangObjectNull) {
            chipItem.onChipClick(callbackArg_1, title, iconRes);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x20
     * before any pass runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): chipItem
        flag 2 (0x4L): title
        flag 3 (0x8L): subtitle
        flag 4 (0x10L): iconRes
        flag 5 (0x20L): null
    flag mapping end*/
}
