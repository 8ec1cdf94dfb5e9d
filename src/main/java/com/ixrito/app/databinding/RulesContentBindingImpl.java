/*
 * Drives a rules card whose icon tint, selection and visibility follow two checked sources: the
 * Boolean checked variable and the Boolean inside checkedLiveData. Each setter stores its value,
 * sets one dirty bit and requests a rebind. executeBindings then snapshots the bits and refreshes
 * only the views whose mask matches. The icon button works both ways: the LiveData value is pushed
 * to it, and checkedInverseListener writes the button's state back into the LiveData, which can
 * mark the binding dirty again through onFieldChange. A click on the card calls content.toggle()
 * when content is set.
 */
package com.ixrito.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrito.app.generated.callback.OnClickListener;
import com.ixrito.quotes.R;

public class RulesContentBindingImpl extends RulesContentBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id coordinator is found by id rather than by tag and lands in slot 5. The
        // constructor passes that slot on as rootLayout.
        sViewsWithIds.put(R.id.coordinator, 5);
    }
    @androidx.annotation.NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @androidx.annotation.NonNull
    private final android.view.View mboundView4;
    /**
     * Built once in the constructor and attached during the full refresh, so the card keeps the
     * same listener instance.
     */
    private final android.view.View.OnClickListener mCallback1;
    // writes the button's checked state back into checkedLiveData
    private androidx.databinding.InverseBindingListener checkedInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the button's current checked state at the moment the button reports a change.
            boolean checkedLiveDataValue = com.ixrito.app.ui.binding.InverseCheckableMaterialButtonKt.getChecked(iconButton);
            // localize variables for thread safety
            androidx.lifecycle.MutableLiveData checkedLiveData = RulesContentBindingImpl.this.checkedLiveData;
            // checkedLiveData != null
            boolean checkedLiveDataJavaLangObjectNull = false;
            checkedLiveDataJavaLangObjectNull = (checkedLiveData) != (null);
            if (checkedLiveDataJavaLangObjectNull) {
                // If this LiveData is being observed, the new value comes back through
                // onFieldChange as bit 0x1. The value then reaches the button again through
                // setCheckedIfChanged.
                checkedLiveData.setValue(((java.lang.Boolean) (checkedLiveDataValue)));
            }
        }
    };
    /**
     * All ones, so a binding is pending at once. invalidateAll then reduces it to 0x40, which
     * every mask in executeBindings includes, so the first pass refreshes every view.
     */
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): checkedLiveData
        flag 1 (0x2L): content
        flag 3 (0x8L): title
        flag 4 (0x10L): description
        flag 5 (0x20L): checked
        flag 6 (0x40L): null
        flag 7 (0x80L): ViewDataBinding.safeUnbox(checked) ? ... : @color/on_surface
        flag 8 (0x100L): ViewDataBinding.safeUnbox(checked) ? @color/rules_close_icon_color : ...
    flag mapping end*/
    public RulesContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the tagged views fill 0 to 4 and the id-mapped view fills 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RulesContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, which holds the observed checkedLiveData.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.iconButton.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.titleView.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(root);
        // Source id 1 comes back in _internalCallbackOnClick. With only one callback here, that
        // method does not check the id.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each id matches the number the corresponding setter passes to notifyPropertyChanged. Any
        // other id returns false, so the caller knows this layout has no such variable.
        if (9 == variableId) {
            setContent((com.ixrito.app.ui.feature.rules.RulesViewHolder.Content) variable);
        }
        else if (18 == variableId) {
            setItem((com.ixrito.app.core.rc.model.RulesContentItem) variable);
        }
        else if (7 == variableId) {
            setCheckedLiveData((androidx.lifecycle.MutableLiveData) variable);
        }
        else if (14 == variableId) {
            setTitle((android.text.Spanned) variable);
        }
        else if (4 == variableId) {
            setDescription((android.text.Spanned) variable);
        }
        else if (34 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCheckedLiveData(@Nullable androidx.lifecycle.MutableLiveData CheckedLiveData) {
        // Moves the slot 0 observation from the previous LiveData to the new one, or drops it for
        // null, before the field is stored. Changes to the old instance then no longer mark this
        // binding dirty.
        updateLiveDataRegistration(0, (androidx.lifecycle.MutableLiveData) CheckedLiveData);
        this.checkedLiveData = CheckedLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setContent(@Nullable com.ixrito.app.ui.feature.rules.RulesViewHolder.Content Content) {
        this.content = Content;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x2, so a new content refreshes no view.
            // Content is read only when the card is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.ixrito.app.core.rc.model.RulesContentItem Item) {
        this.item = Item;
    }
    public void setTitle(@Nullable android.text.Spanned Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setDescription(@Nullable android.text.Spanned Description) {
        this.description = Description;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setChecked(@Nullable java.lang.Boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so a change reported from any other slot is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeCheckedLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    private boolean onChangeCheckedLiveData(androidx.lifecycle.MutableLiveData CheckedLiveData, int fieldId) {
        // Field id 0 means the LiveData value itself changed. Returning true makes the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits for the next rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData checkedLiveData = this.checkedLiveData;
        android.text.Spanned title = this.title;
        java.lang.Boolean boolean_ = null;
        android.text.Spanned description = this.description;
        java.lang.Boolean checked = this.checked;
        java.lang.Boolean checkedLiveDataGetValue = null;

        int colorFromResourceContentCheckedDbTrue3RulesCloseIconColorColorOnSurface = 0;
        boolean contentChecked = false;

        // Mask 0x41 is the LiveData bit plus the full-refresh bit. For example, after only
        // setChecked the flags are 0x20: 0x20 & 0x41 is 0, so the LiveData is not read, while 0x20
        // & 0x60 is non-zero.
        if ((dirtyFlags & 0x41L) != 0) {
                if (checkedLiveData != null) {
                    // read checkedLiveData.getValue()
                    checkedLiveDataGetValue = (java.lang.Boolean) checkedLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x60L) != 0) {

                if (checked != null) {
                    // read checked
                    boolean_ = checked;
                }
            // read ViewDataBinding.safeUnbox(checked)
            contentChecked = ViewDataBinding.safeUnbox(boolean_);
            if((dirtyFlags & 0x60L) != 0) {
                if(contentChecked) {
                        // Records the chosen colour branch, 0x100 for checked and 0x80 for
                        // unchecked, in the local copy only. mDirtyFlags is not changed.
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


            // read ViewDataBinding.safeUnbox(checked) ? @color/rules_close_icon_color : @color/on_surface
            colorFromResourceContentCheckedDbTrue3RulesCloseIconColorColorOnSurface = ((contentChecked) ? (getColorFromResource(iconButton, R.color.rules_close_icon_color)) : (getColorFromResource(iconButton, R.color.on_surface)));
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // A null LiveData, or a null value inside it, passes null to both adapters.
            com.ixrito.app.ui.binding.InverseCheckableMaterialButtonKt.setCheckedIfChanged(this.iconButton, checkedLiveDataGetValue);
            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.bindVisibleWhenTrue(this.descriptionView, checkedLiveDataGetValue);
        }
        // Only invalidateAll sets 0x40, so both listeners are attached during a full refresh and
        // not on each variable change.
        if ((dirtyFlags & 0x40L) != 0) {
            com.ixrito.app.ui.binding.InverseCheckableMaterialButtonKt.setCheckedInverseListener(this.iconButton, (androidx.databinding.InverseBindingListener)checkedInverseListener);
            this.mboundView0.setOnClickListener(mCallback1);
        }
        // When checked is null, contentChecked is false: the icon gets on_surface and the card and
        // description are deselected. mboundView4 and titleView receive the null itself.
        if ((dirtyFlags & 0x60L) != 0) {
            this.iconButton.setIconTint(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorFromResourceContentCheckedDbTrue3RulesCloseIconColorColorOnSurface));
            this.mboundView0.setSelected(contentChecked);
            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.bindVisibleWhenTrue(this.mboundView4, checked);
            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.bindTitleColorByFlag(this.titleView, checked);
            this.descriptionView.setSelected(contentChecked);
        }
        // 0x48 is the title bit or the full-refresh bit. 0x50 below does the same for description.
        if ((dirtyFlags & 0x48L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, description);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // content
        com.ixrito.app.ui.feature.rules.RulesViewHolder.Content content = this.content;
        // content != null
        boolean contentJavaLangObjectNull = false;



        contentJavaLangObjectNull = (content) != (null);
        // A click with no content bound does nothing.
        if (contentJavaLangObjectNull) {
            // content.toggle()
            content.toggle();
        }
    }
}
