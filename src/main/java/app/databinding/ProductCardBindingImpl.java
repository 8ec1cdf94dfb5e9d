/*
 * Binds a card made of a title, a subtitle and two buttons to plain values and LiveData, and
 * redraws only the views whose inputs changed. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. The LiveData setters also register an observer under a local
 * field id, and onFieldChange turns a later LiveData emission into the same dirty bit.
 * executeBindings then snapshots and clears the flags and applies each view update whose mask
 * matches. Clicks on the two buttons come back through ClickHandler callbacks and are forwarded to
 * whichever listener field is set at click time.
 */
package app.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.RewardedBindingAdapters;
import binding.ViewBindingAdapters;
import app.callback.ClickHandler;
import app.loading.LoadingState;

public class ProductCardBindingImpl extends ResultBinding implements ClickHandler.ClickCallback {

    /**
     * There are no included layouts and no views found only by id, so both values go to
     * mapBindings as null.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * This is the root ConstraintLayout, bindings[0]. It is kept here because the base constructor
     * takes only the two text views and two buttons.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once in the constructor and attached to the buttons on the first full binding. Ids 1
     * and 2 route clicks back into _internalCallbackOnClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Bits of pending work: 0x1 primaryText, 0x2 primaryVisible, 0x4 badgeData, 0x8 subtitleData,
     * 0x10 isExpanded, 0x20 title, 0x40 and 0x80 the two click listeners, 0x100 isSelected, 0x200
     * subtitle, and 0x400 a full rebind. The starting value of -1 has every bit set until
     * invalidateAll replaces it with 0x400.
     */
    public long mDirtyFlags = -1L;

    public ProductCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings fills 5 slots, matching the casts in the next constructor: bindings[0] is
        // the root, 1 the subtitle view, 2 the title view, 3 the primary button and 4 the
        // secondary button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ProductCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 4 is the number of observed LiveData local fields, ids 0 to 3, which onFieldChange
        // dispatches on.
        super(bindingComponent, root, 4
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        // Clears the tags the views carried now that mapBindings has found every view.
        this.titleView.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.subtitleView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // Replaces the initial all-bits value with the full-rebind bit and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id each LiveData setter passes to updateLiveDataRegistration: 0
        // primaryText, 1 primaryVisible, 2 badgeData, 3 subtitleData. Any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangePrimaryText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePrimaryVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeBadgeData((androidx.lifecycle.LiveData<LoadingState>) object, fieldId);
            case 3 :
                return onChangeSubtitleData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangePrimaryText(androidx.lifecycle.LiveData<java.lang.String> PrimaryText, int fieldId) {
        // Only fieldId 0 marks the value dirty. Any other field id leaves the flags alone and
        // returns false, so no rebind follows. The three handlers below follow the same rule with
        // their own bits.
        if (fieldId == 0) {
            // Every read and write of mDirtyFlags happens under this lock, so a bit set while
            // executeBindings takes its snapshot lands either in that snapshot or in the next
            // pass.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePrimaryVisible(androidx.lifecycle.LiveData<java.lang.Boolean> PrimaryVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBadgeData(androidx.lifecycle.LiveData<LoadingState> BadgeData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubtitleData(androidx.lifecycle.LiveData<java.lang.String> SubtitleData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step; anything set after this point
        // waits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so every check below works on the same values even if
        // a setter runs meanwhile.
        java.lang.Boolean isSelected = this.isSelected;
        androidx.lifecycle.LiveData<java.lang.String> primaryTextData = this.primaryText;
        java.lang.String titleValue = this.title;
        androidx.lifecycle.LiveData<java.lang.Boolean> primaryVisibleData = this.primaryVisible;
        androidx.lifecycle.LiveData<LoadingState> badgeDataValue = this.badgeData;
        java.lang.Boolean isExpanded = this.isExpanded;
        java.lang.String primaryTextDataGetValue = null;
        java.lang.String subtitleDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> subtitleDataValue = mSubtitleData;
        LoadingState badgeDataGetValue = null;
        boolean primaryVisibleDataGetValueSafeUnbox = false;
        java.lang.String subtitleValue = this.subtitle;

        // Each mask is the input's own bit ORed with 0x400, so a full rebind refreshes everything.
        // For example, after setPrimaryText alone dirtyFlags is 0x1: 0x1 & 0x401 is nonzero, so
        // the text is read, while 0x1 & 0x402 is zero, so primaryVisible is skipped.
        if ((dirtyFlags & 0x401L) != 0) {



                // When the LiveData itself is null, the local stays null and setText later
                // receives null.
                if (primaryTextData != null) {
                    // read primaryTextData.getValue()
                    primaryTextDataGetValue = primaryTextData.getValue();
                }
        }
        if ((dirtyFlags & 0x402L) != 0) {



                // When primaryVisible itself is null the local stays false, so the button ends up
                // disabled.
                if (primaryVisibleData != null) {
                    // read primaryVisibleData.getValue(), null counts as false
                    primaryVisibleDataGetValueSafeUnbox = ViewDataBinding.safeUnbox(primaryVisibleData.getValue());
                }
        }
        if ((dirtyFlags & 0x404L) != 0) {



                if (badgeDataValue != null) {
                    // read badgeDataValue.getValue()
                    badgeDataGetValue = badgeDataValue.getValue();
                }
        }
        if ((dirtyFlags & 0x408L) != 0) {



                if (subtitleDataValue != null) {
                    // read subtitleDataValue.getValue()
                    subtitleDataGetValue = subtitleDataValue.getValue();
                }
        }
        // After setTitle alone dirtyFlags is 0x20, and among the view writes only this title
        // update runs.
        if ((dirtyFlags & 0x420L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleValue);
        }
        if ((dirtyFlags & 0x500L) != 0) {

            // The primary button's visibility follows isSelected, while its enabled state further
            // down follows primaryVisible.
            ViewBindingAdapters.setGoneUnless(this.primaryButton, isSelected);
        }
        if ((dirtyFlags & 0x404L) != 0) {

            // This uses the same 0x404 mask as the badge read above, so badgeDataGetValue is
            // always freshly read whenever it is applied here.
            RewardedBindingAdapters.setRewardedState(this.primaryButton, badgeDataGetValue);
        }
        if ((dirtyFlags & 0x402L) != 0) {

            this.primaryButton.setEnabled(primaryVisibleDataGetValueSafeUnbox);
        }
        // Listeners are attached only on a full rebind. Bits 0x40 and 0x80 from the listener
        // setters match none of the masks, because the ClickHandler callbacks read the listener
        // fields at click time.
        if ((dirtyFlags & 0x400L) != 0) {

            this.primaryButton.setOnClickListener(mCallback1);
            this.secondaryButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x401L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, primaryTextDataGetValue);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            // The secondary button shows the plain subtitle string, while subtitleView below shows
            // the subtitleData LiveData value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryButton, subtitleValue);
        }
        if ((dirtyFlags & 0x410L) != 0) {

            // subtitleView is shown or hidden according to isExpanded.
            ViewBindingAdapters.setGoneUnless(this.subtitleView, isExpanded);
        }
        if ((dirtyFlags & 0x408L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitleDataGetValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the same one the matching setter passes to notifyPropertyChanged. An unknown
        // id returns false and changes nothing, and a value of the wrong type for its id fails the
        // cast with ClassCastException.
        if (39 == variableId) {
            setIsExpanded((java.lang.Boolean) variable);
        }
        else if (6 == variableId) {
            setPrimaryText((androidx.lifecycle.LiveData<java.lang.String>) variable);
        }
        else if (4 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (34 == variableId) {
            setPrimaryVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (28 == variableId) {
            setPrimaryClickListener((android.view.View.OnClickListener) variable);
        }
        else if (29 == variableId) {
            setSecondaryClickListener((android.view.View.OnClickListener) variable);
        }
        else if (35 == variableId) {
            setBadgeData((androidx.lifecycle.LiveData<LoadingState>) variable);
        }
        else if (41 == variableId) {
            setIsSelected((java.lang.Boolean) variable);
        }
        else if (46 == variableId) {
            setSubtitleData((androidx.lifecycle.LiveData<java.lang.String>) variable);
        }
        else if (5 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsExpanded(@Nullable java.lang.Boolean IsExpanded) {
        // All setters share one pattern: store the value, set the input's dirty bit under the
        // lock, notify observers with the property id, then request a rebind.
        this.isExpanded = IsExpanded;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setPrimaryText(@Nullable androidx.lifecycle.LiveData<java.lang.String> PrimaryText) {
        // Moves the observer from the previous LiveData to this one under local id 0 before
        // storing it, so emissions from the old LiveData no longer mark the text dirty.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<?>) PrimaryText);
        this.primaryText = PrimaryText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPrimaryVisible(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> PrimaryVisible) {
        updateLiveDataRegistration(1, (androidx.lifecycle.LiveData<?>) PrimaryVisible);
        this.primaryVisible = PrimaryVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setPrimaryClickListener(@Nullable android.view.View.OnClickListener PrimaryClickListener) {
        // The listener is only stored; no view needs updating because clicks read this field
        // directly.
        this.primaryClickListener = PrimaryClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setSecondaryClickListener(@Nullable android.view.View.OnClickListener SecondaryClickListener) {
        this.secondaryClickListener = SecondaryClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setBadgeData(@Nullable androidx.lifecycle.LiveData<LoadingState> BadgeData) {
        updateLiveDataRegistration(2, (androidx.lifecycle.LiveData<?>) BadgeData);
        this.badgeData = BadgeData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setIsSelected(@Nullable java.lang.Boolean IsSelected) {
        this.isSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setSubtitleData(@Nullable androidx.lifecycle.LiveData<java.lang.String> SubtitleData) {
        updateLiveDataRegistration(3, (androidx.lifecycle.LiveData<?>) SubtitleData);
        // Stored in mSubtitleData, which is the field executeBindings reads for this input.
        this.mSubtitleData = SubtitleData;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the full-rebind bit, means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x400 is part of every mask in executeBindings,
                // so no other bit is needed to refresh every view.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // primaryClickListener != null
        boolean primaryClickListenerJavaLangObjectNull = false;
        // secondaryClickListener != null
        boolean secondaryClickListenerJavaLangObjectNull = false;
        // secondaryClickListener
        android.view.View.OnClickListener secondaryClickListener = null;
        // primaryClickListener
        android.view.View.OnClickListener primaryClickListener = null;



        // sourceId is the id given to ClickHandler in the constructor: 1 is mCallback1 on the
        // primary button and 2 is mCallback2 on the secondary button. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                primaryClickListener = this.primaryClickListener;
                primaryClickListenerJavaLangObjectNull = (primaryClickListener) != (null);
                // A null listener means the click is dropped rather than throwing.
                if (primaryClickListenerJavaLangObjectNull) {


                    primaryClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                secondaryClickListener = this.secondaryClickListener;
                secondaryClickListenerJavaLangObjectNull = (secondaryClickListener) != (null);
                if (secondaryClickListenerJavaLangObjectNull) {


                    secondaryClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
