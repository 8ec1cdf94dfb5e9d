/*
 * Binds a list row to a DiscoverItems value: its title and subtitle LiveData fill two text views,
 * its enabled LiveData drives a visibility adapter on the title, and two click listeners call
 * refresh on the item. Setters and LiveData callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later reads and clears those bits under the same lock and updates just
 * the views whose inputs changed. The item in mItem is shared by executeBindings and the click
 * callback, and each LiveData is observed through a numbered local field slot, 0 to 2.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements ClickCallback and passes itself to both ClickHandler listeners, whose clicks are
 * handled in _internalCallbackOnClick.
 */
public class FilterBarBinding extends app.databinding.DiscoverListItemBinding implements app.callback.ClickHandler.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the recycler view's id to slot 5, so mapBindings locates it by id rather than by
        // tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixrito.app.R.id.recycler_view, 5);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    // variables
    @Nullable
    public final android.view.View.OnClickListener clickHandlerSecond;
    @Nullable
    public final android.view.View.OnClickListener clickHandlerFirst;

    public FilterBarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array from the view tree: slot 0 is the root layout, 1 to 4
        // are the divider, subtitle, title and button, and 5 is the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FilterBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local field slots, one per LiveData observed in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.button.setTag(null);
        this.divider.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickHandlerSecond = new app.callback.ClickHandler(this, 2);
        clickHandlerFirst = new app.callback.ClickHandler(this, 1);
        // The field initializer has already run by now, so this replaces the all-ones starting
        // value with 0x10 and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone marks a full refresh; every mask tested in executeBindings includes
                // 0x10, so all views and both listeners are set again.
                mDirtyFlags = 0x10L;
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
        // 49 is the item variable's id; any other id leaves state unchanged and returns false.
        if (49 == variableId) {
            setItem((ui.discover.DiscoverViewHolder.DiscoverItems) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ui.discover.DiscoverViewHolder.DiscoverItems Item) {
        this.mItem = Item;
        synchronized(this) {
            // Every per-view mask contains 0x8, so a new item refreshes title, subtitle and
            // visibility, but not the listeners, which need 0x10.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number matches the first argument to updateLiveDataRegistration in
        // executeBindings, so each LiveData change reaches its own handler.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSecondText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeFirstText(androidx.lifecycle.LiveData<java.lang.String> FirstText, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0x1; returning true makes the base class
        // request a rebind.
        if (fieldId == com.ixrito.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondText(androidx.lifecycle.LiveData<java.lang.String> SecondText, int fieldId) {
        if (fieldId == com.ixrito.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Flag, int fieldId) {
        if (fieldId == com.ixrito.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step keeps bits set by another thread during this
            // pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> itemSecondText = null;
        java.lang.String secondTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> itemFirstText = null;
        java.lang.String firstTextGetValue = null;
        ui.discover.DiscoverViewHolder.DiscoverItems item = mItem;
        androidx.lifecycle.LiveData<java.lang.Boolean> itemFlag = null;
        java.lang.Boolean flagGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemFlagGetValue = false;

        // 0x1f is the union of all five bits; with none set, no LiveData is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10, 0x8 and 0x1: full refresh, new item, or title change. Example: after
            // setItem only 0x8 is set, and 0x8 & 0x19 = 0x8, so this branch runs.
            if ((dirtyFlags & 0x19L) != 0) {
                if (item != null) {
                    // read Item.firstText
                    itemFirstText = item.getTitle();
                }
                // Registering even a null value replaces the observer on slot 0, so a swapped item
                // stops updating this row from the old LiveData.
                updateLiveDataRegistration(0, itemFirstText);


                if (itemFirstText != null) {
                    // read Item.firstText.getValue()
                    firstTextGetValue = itemFirstText.getValue();
                }
            }
            // 0x1a is the full-refresh and item bits plus the subtitle bit 0x2.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (item != null) {
                    // read Item.secondText
                    itemSecondText = item.getSubtitle();
                }
                updateLiveDataRegistration(1, itemSecondText);


                if (itemSecondText != null) {
                    // read Item.secondText.getValue()
                    secondTextGetValue = itemSecondText.getValue();
                }
            }
            // 0x1c is the same two bits plus the enabled bit 0x4.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (item != null) {
                    // read Item.enabled
                    itemFlag = item.getEnabled();
                }
                updateLiveDataRegistration(2, itemFlag);


                if (itemFlag != null) {
                    // read Item.enabled.getValue()
                    flagGetValue = itemFlag.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Item.enabled.getValue())
                androidxDatabindingViewDataBindingSafeUnboxItemFlagGetValue = androidx.databinding.ViewDataBinding.safeUnbox(flagGetValue);
            }
        }
        // Listeners need attaching only on a full refresh, since the callback reads mItem at click
        // time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.button.setOnClickListener(clickHandlerSecond);
            this.divider.setOnClickListener(clickHandlerFirst);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // When the item, its enabled LiveData or its value is null, safeUnbox has given false,
            // so false is passed here.
            app.binding.ViewBindingAdapters2.setInvisibleUnless(this.titleText, androidxDatabindingViewDataBindingSafeUnboxItemFlagGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, firstTextGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, secondTextGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both ids behave the same: mItem is read once into a local and refresh is called only
        // when it is non-null, so a click on an unbound row does nothing.
        switch(sourceId) {
        case 2: {
            // localize variables for thread safety
            // item
            ui.discover.DiscoverViewHolder.DiscoverItems item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                item.refresh();
            }
            break;
        }
        case 1: {
            // localize variables for thread safety
            // item
            ui.discover.DiscoverViewHolder.DiscoverItems item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                item.refresh();
            }
            break;
        }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): firstText
        flag 1 (0x2L): secondText
        flag 2 (0x4L): flag
        flag 3 (0x8L): item
        flag 4 (0x10L): null
      flag mapping end*/
}
