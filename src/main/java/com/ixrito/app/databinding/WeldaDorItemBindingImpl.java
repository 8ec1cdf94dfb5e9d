/*
 * Binds one rating row to a WeldaDorViewHolder, which exposes eight LiveData values (summary,
 * first install, rating, name, Android flag, timestamp, app version and show-name) plus a
 * context-menu action. Setting the holder, a LiveData change or invalidateAll sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later snapshots and clears those bits,
 * re-reads and re-registers only the LiveData whose bit or the holder or invalidate bit is set,
 * and then writes only the affected views. LiveData slot n, as registered in executeBindings,
 * always maps to dirty bit 1<<n.
 */
package com.ixrito.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.ixrito.app.ui.binding.ViewBindingAdaptersKt;
import com.ixrito.quotes.R;

public class WeldaDorItemBindingImpl extends WeldaDorItemBinding {

    /**
     * Both tables are null because the layout includes no other layouts and maps no views by id
     * alone, so mapBindings resolves all nine views itself.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private OnClickListenerImpl mOldViewHolderShowContextMenuAndroidViewViewOnClickListener;

    /**
     * Bits 0-7 track the eight LiveData slots, 0x100 tracks the holder and 0x200 a full
     * invalidate, as in the mapping at the end of the class. The initial -1 is replaced by 0x200
     * when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public WeldaDorItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine views are mapped at these indexes: rootLayout 0, nameText 1, timestampText 2,
        // deviceText 3, detailsButton 4, commentText 5, deviceIcon 6, subtitleText 7, ratingBar 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WeldaDorItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of LiveData slots that updateLiveDataRegistration can fill, one for
        // each observed holder value.
        super(bindingComponent, root, 8
            , (com.ixrito.common.widget.EmojiTextView) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.ixrito.common.widget.EmojiTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.ixrito.common.widget.EmojiTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.ixrito.common.widget.RatingBarSvg) bindings[8]
            , (com.ixrito.common.widget.EmojiTextView) bindings[2]
            );
        // Each view's tag is cleared once mapBindings has used it, and setRootTag then attaches
        // this binding to the root. invalidateAll comes last and queues the first full bind.
        this.commentText.setTag(null);
        this.deviceText.setTag(null);
        this.deviceIcon.setTag(null);
        this.detailsButton.setTag(null);
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.ratingBar.setTag(null);
        this.subtitleText.setTag(null);
        this.timestampText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them; 0x200 alone is enough
                // because every mask in executeBindings includes it.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the views are behind, whether from a pending holder change or a
            // LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 44 is the generated id of the viewHolder variable
        if (44 == variableId) {
            setViewHolder((com.ixrito.app.ui.feature.admin.rating.WeldaDorViewHolder) variable);
        }
        else {
            // Any other id is ignored and reported as not belonging to this binding.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewHolder(@Nullable com.ixrito.app.ui.feature.admin.rating.WeldaDorViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            // 0x100 is part of every mask, so a new holder, or null, makes the next pass re-read
            // all eight LiveData values and refresh every view.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a LiveData was registered in by executeBindings, and case n
        // always sets dirty bit 1<<n; the bit, not the helper's name, decides what is refreshed.
        // For example, the name LiveData sits in slot 3, so its change goes through
        // onChangeViewHolderIsAndroidFlag, sets 0x8 and reaches nameText through the 0x308 mask.
        switch (localFieldId) {
            case 0 :
                return onChangeViewHolderNameText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewHolderFirstInstallText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewHolderRatingValue((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
            case 3 :
                return onChangeViewHolderIsAndroidFlag((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewHolderTimestampText((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
            case 5 :
                return onChangeViewHolderAppVersionText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewHolderShowNameFlag((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewHolderSummaryText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewHolderNameText(androidx.lifecycle.LiveData<java.lang.String> ViewHolderNameText, int fieldId) {
        // fieldId 0 is what a LiveData change reports. Any other id leaves the flags alone and
        // returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewHolderFirstInstallText(androidx.lifecycle.LiveData<java.lang.String> ViewHolderFirstInstallText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewHolderRatingValue(androidx.lifecycle.LiveData<java.lang.Float> ViewHolderRatingValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewHolderIsAndroidFlag(androidx.lifecycle.LiveData<java.lang.Boolean> ViewHolderIsAndroidFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewHolderTimestampText(androidx.lifecycle.LiveData<java.lang.CharSequence> ViewHolderTimestampText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewHolderAppVersionText(androidx.lifecycle.LiveData<java.lang.String> ViewHolderAppVersionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewHolderShowNameFlag(androidx.lifecycle.LiveData<java.lang.Boolean> ViewHolderShowNameFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewHolderSummaryText(androidx.lifecycle.LiveData<java.lang.String> ViewHolderSummaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a LiveData change or setter that arrives
        // while the views are being written keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach a view only when the holder, one of its LiveData or that LiveData's
        // value is null. Each view write below uses the same mask as the block that computes its
        // value.
        java.lang.CharSequence viewHolderTimestampTextGetValue = null;
        com.ixrito.app.ui.feature.admin.rating.WeldaDorViewHolder viewHolder = mViewHolder;
        java.lang.Float viewHolderRatingValueGetValue = null;
        java.lang.Boolean viewHolderIsAndroidFlagGetValue = null;
        boolean viewHolderSummaryTextGetValueLengthGtZero = false;
        java.lang.String viewHolderNameTextGetValue = null;
        android.graphics.drawable.Drawable deviceIconDrawable = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewHolderIsAndroidFlagGetValue = false;
        java.lang.String viewHolderSummaryTextGetValue = null;
        java.lang.String viewHolderAppVersionTextGetValue = null;
        java.lang.String viewHolderFirstInstallTextGetValue = null;
        android.view.View.OnClickListener viewHolderShowContextMenuAndroidViewViewOnClickListener = null;
        java.lang.Boolean viewHolderShowNameFlagGetValue = null;
        float ratingBarLevelValue = 0;

        // 0x3ff covers bits 0-9, so this outer block runs whenever anything at all is dirty.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // read viewHolder.nameText
            androidx.lifecycle.LiveData<java.lang.String> viewHolderNameText = null;
            // read viewHolder.isAndroidFlag
            androidx.lifecycle.LiveData<java.lang.Boolean> viewHolderIsAndroidFlag = null;
            // read viewHolder.timestampText
            androidx.lifecycle.LiveData<? extends java.lang.CharSequence> viewHolderTimestampText = null;
            // read viewHolder.appVersionText
            androidx.lifecycle.LiveData<java.lang.String> viewHolderAppVersionText = null;
            // read viewHolder.showNameFlag
            androidx.lifecycle.LiveData<java.lang.Boolean> viewHolderShowNameFlag = null;
            // read viewHolder.summaryText
            androidx.lifecycle.LiveData<java.lang.String> viewHolderSummaryText = null;
            // read viewHolder.firstInstallText
            androidx.lifecycle.LiveData<java.lang.String> viewHolderFirstInstallText = null;
            // read viewHolder.ratingValue
            androidx.lifecycle.LiveData<java.lang.Float> viewHolderRatingValue = null;

            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewHolder != null) {
                        // read viewHolder.summaryText
                        viewHolderSummaryText = viewHolder.getText();
                    }
                    // Registering in slot 0 makes a later change of this LiveData arrive as
                    // localFieldId 0. Registering null, as happens with a null holder, drops any
                    // earlier observer in that slot.
                    updateLiveDataRegistration(0, viewHolderSummaryText);


                    if (viewHolderSummaryText != null) {
                        // read viewHolder.summaryText.getValue()
                        viewHolderSummaryTextGetValue = viewHolderSummaryText.getValue();
                    }


                    // read viewHolder.summaryText.getValue().length() > 0
                    viewHolderSummaryTextGetValueLengthGtZero = (((viewHolderSummaryTextGetValue != null) ? viewHolderSummaryTextGetValue.length() : 0) > 0);
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewHolder != null) {
                        // read viewHolder.firstInstallText
                        viewHolderFirstInstallText = viewHolder.getFirstInstall();
                    }
                    updateLiveDataRegistration(1, viewHolderFirstInstallText);


                    if (viewHolderFirstInstallText != null) {
                        // read viewHolder.firstInstallText.getValue()
                        viewHolderFirstInstallTextGetValue = viewHolderFirstInstallText.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewHolder != null) {
                        // read viewHolder.ratingValue
                        viewHolderRatingValue = viewHolder.getRating();
                    }
                    // Re-registering the same LiveData instance keeps its observer, while a
                    // different instance from a new holder replaces it.
                    updateLiveDataRegistration(2, viewHolderRatingValue);


                    if (viewHolderRatingValue != null) {
                        // read viewHolder.ratingValue.getValue()
                        viewHolderRatingValueGetValue = viewHolderRatingValue.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewHolder.ratingValue.getValue())
                    ratingBarLevelValue = ViewDataBinding.safeUnbox(viewHolderRatingValueGetValue);
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewHolder != null) {
                        // read viewHolder.nameText
                        viewHolderNameText = viewHolder.getName();
                    }
                    updateLiveDataRegistration(3, viewHolderNameText);


                    if (viewHolderNameText != null) {
                        // read viewHolder.nameText.getValue()
                        viewHolderNameTextGetValue = viewHolderNameText.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewHolder != null) {
                        // read viewHolder.isAndroidFlag
                        viewHolderIsAndroidFlag = viewHolder.isAndroid();
                    }
                    updateLiveDataRegistration(4, viewHolderIsAndroidFlag);


                    if (viewHolderIsAndroidFlag != null) {
                        // read viewHolder.isAndroidFlag.getValue()
                        viewHolderIsAndroidFlagGetValue = viewHolderIsAndroidFlag.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewHolder.isAndroidFlag.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewHolderIsAndroidFlagGetValue = ViewDataBinding.safeUnbox(viewHolderIsAndroidFlagGetValue);
                if((dirtyFlags & 0x310L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewHolderIsAndroidFlagGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // read ViewDataBinding.safeUnbox(viewHolder.isAndroidFlag) ? @drawable/ic_baseline_android_24 : @drawable/ic_baseline_smartphone_24
                deviceIconDrawable = androidxDatabindingViewDataBindingSafeUnboxViewHolderIsAndroidFlagGetValue ? AppCompatResources.getDrawable(this.deviceIcon.getContext(), R.drawable.ic_baseline_android_24) : AppCompatResources.getDrawable(this.deviceIcon.getContext(), R.drawable.ic_baseline_smartphone_24);
            }
            // Only the holder or invalidate bits rebuild the click listener. With a null holder it
            // stays null, so detailsButton loses its listener instead of keeping one aimed at an
            // old holder.
            if ((dirtyFlags & 0x300L) != 0 && viewHolder != null) {
                    // read viewHolder::showContextMenu
                    viewHolderShowContextMenuAndroidViewViewOnClickListener = ((mOldViewHolderShowContextMenuAndroidViewViewOnClickListener == null) ? (mOldViewHolderShowContextMenuAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOldViewHolderShowContextMenuAndroidViewViewOnClickListener).setValue(viewHolder);
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewHolder != null) {
                        // read viewHolder.timestampText
                        viewHolderTimestampText = viewHolder.getTimestamp();
                    }
                    updateLiveDataRegistration(5, viewHolderTimestampText);


                    if (viewHolderTimestampText != null) {
                        // read viewHolder.timestampText.getValue()
                        viewHolderTimestampTextGetValue = viewHolderTimestampText.getValue();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewHolder != null) {
                        // read viewHolder.showNameFlag
                        viewHolderShowNameFlag = viewHolder.getShowName();
                    }
                    updateLiveDataRegistration(6, viewHolderShowNameFlag);


                    if (viewHolderShowNameFlag != null) {
                        // read viewHolder.showNameFlag.getValue()
                        viewHolderShowNameFlagGetValue = viewHolderShowNameFlag.getValue();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewHolder != null) {
                        // read viewHolder.appVersionText
                        viewHolderAppVersionText = viewHolder.getAppVersion();
                    }
                    updateLiveDataRegistration(7, viewHolderAppVersionText);


                    if (viewHolderAppVersionText != null) {
                        // read viewHolder.appVersionText.getValue()
                        viewHolderAppVersionTextGetValue = viewHolderAppVersionText.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // Both the visibility and the text of commentText come from the summary slot, bit 0x1.
            ViewBindingAdaptersKt.bindVisibleWhenTrue(this.commentText, viewHolderSummaryTextGetValueLengthGtZero);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentText, viewHolderSummaryTextGetValue);
        }
        // Each write from here on runs only for its own slot bit or for the holder or invalidate
        // bits; after a timestamp change (0x20), for example, only timestampText is set.
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timestampText, viewHolderTimestampTextGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceText, viewHolderFirstInstallTextGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.deviceIcon, deviceIconDrawable);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            this.detailsButton.setOnClickListener(viewHolderShowContextMenuAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewHolderNameTextGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // nameText's visibility follows the show-name slot (0x40) while its text follows the
            // name slot (0x8), so either one can change without touching the other.
            ViewBindingAdaptersKt.bindVisibleWhenTrue(this.nameText, viewHolderShowNameFlagGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // Rating changes arrive in slot 2; a new value of 3.5 sets 0x4, and then only the
            // rating read above and this write run.
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, ratingBarLevelValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewHolderAppVersionTextGetValue);
        }
    }
    /**
     * Click listener that passes the clicked view to the holder's showContextMenu. One instance
     * lives per binding and is pointed at the current holder on each rebind.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixrito.app.ui.feature.admin.rating.WeldaDorViewHolder value;
        public OnClickListenerImpl setValue(com.ixrito.app.ui.feature.admin.rating.WeldaDorViewHolder value) {
            this.value = value;
            // Returning null for a null holder lets the caller clear the button's listener within
            // the same expression.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because the listener is handed to the button only after
            // setValue has stored a non-null holder.
            this.value.showContextMenu(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewHolder.summaryText
        flag 1 (0x2L): viewHolder.firstInstallText
        flag 2 (0x4L): viewHolder.ratingValue
        flag 3 (0x8L): viewHolder.nameText
        flag 4 (0x10L): viewHolder.isAndroidFlag
        flag 5 (0x20L): viewHolder.timestampText
        flag 6 (0x40L): viewHolder.showNameFlag
        flag 7 (0x80L): viewHolder.appVersionText
        flag 8 (0x100L): viewHolder
        flag 9 (0x200L): null
        flag 10 (0x400L): ViewDataBinding.safeUnbox(viewHolder.isAndroidFlag) is false
        flag 11 (0x800L): ViewDataBinding.safeUnbox(viewHolder.isAndroidFlag) is true
    flag mapping end*/
}
