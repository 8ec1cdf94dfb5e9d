/*
 * Turns setter calls into view updates through a bit mask. Each setter stores its value, sets its
 * bit and requests a rebind. executeBindings later clears the mask and rewrites only the views
 * whose bits are set. Three LiveData inputs are observed in slots 0 to 2, and onFieldChange marks
 * their bits when they emit. Bit 0x400 belongs to no variable: invalidateAll sets it and every
 * check includes it, so a full rebind touches every view.
 */
package com.ixrito.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.ixrito.app.ads.data.RewardedState;

/**
 * Binds the limit sheet: views 1-4 carry the tags binding_1 (body), binding_2 (countdown),
 * binding_3 (rewarded-video button) and binding_4 (go-premium button). The rewarded button shows
 * only while rewarded limits are enabled and is clickable once an ad is ready.
 */
public class BottomSheetLimitBindingImpl extends BottomSheetLimitBinding {

    /**
     * Both stay null because the layout includes no other layouts and names no views by id alone;
     * every bound view is found by its tag.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BottomSheetLimitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the count of tagged views, indices 0 to 4: the layout's LinearLayout plus the four
        // named views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BottomSheetLimitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves the LiveData slots for time, rewardedTxt and rewardedSuccess.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            );
        this.bodyView.setTag(null);
        this.timeView.setTag(null);
        this.rewardedButtonView.setTag(null);
        this.premiumButtonView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Up to here the mask holds its all-ones initial value; this call replaces it with 0x400
        // and schedules the first binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed; the catch-all bit covers any bits it replaces.
                mDirtyFlags = 0x400L;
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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only dialog, time and rewardedState are accepted by id; any other id returns false so
        // the caller knows the variable was not set here.
        if (com.ixrito.app.BR.dialog == variableId) {
            setDialog((Boolean) variable);
        }
        else if (com.ixrito.app.BR.time == variableId) {
            setTime((LiveData<String>) variable);
        }
        else if (com.ixrito.app.BR.rewardedState == variableId) {
            setRewardedState((LiveData<RewardedState>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private void markDirty(long flag) {
        synchronized(this) {
            // ORed under the lock so setters on different threads do not lose each other's bits.
            mDirtyFlags |= flag;
        }
        super.requestRebind();
    }

    public void setDialog(@Nullable Boolean Dialog) {
        this.mDialog = Dialog;
        markDirty(0x8L);
    }

    public void setShowPrimaryBtn(@Nullable Boolean ShowPrimaryBtn) {
        this.mShowPrimaryBtn = ShowPrimaryBtn;
        markDirty(0x10L);
    }

    public void setBodyText(@Nullable String BodyText) {
        this.mBodyText = BodyText;
        markDirty(0x20L);
    }

    public void setRewardedButton(@Nullable String RewardedButton) {
        this.mRewardedButton = RewardedButton;
        markDirty(0x40L);
    }

    public void setTime(@Nullable LiveData<String> Time) {
        updateLiveDataRegistration(0, Time);
        this.mTime = Time;
        markDirty(0x1L);
    }

    public void setRewardedTxt(@Nullable LiveData<String> RewardedTxt) {
        updateLiveDataRegistration(1, RewardedTxt);
        this.mRewardedTxt = RewardedTxt;
        markDirty(0x2L);
    }

    public void setRewardedState(@Nullable LiveData<RewardedState> RewardedState) {
        this.mRewardedState = RewardedState;
        markDirty(0x80L);
    }

    public void setRewardedSuccess(@Nullable LiveData<Boolean> RewardedSuccess) {
        updateLiveDataRegistration(2, RewardedSuccess);
        this.mRewardedSuccess = RewardedSuccess;
        markDirty(0x4L);
    }

    public void setOnRewardedBtn(@Nullable View.OnClickListener OnRewardedBtn) {
        this.mOnRewardedBtn = OnRewardedBtn;
        markDirty(0x100L);
    }

    public void setButtonClick(@Nullable View.OnClickListener ButtonClick) {
        this.mButtonClick = ButtonClick;
        markDirty(0x200L);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
            case 1 :
            case 2 :
                if (fieldId == com.ixrito.app.BR._all) {
                    synchronized(this) {
                            // Slot n maps to bit 1 << n, so slot 1 (rewardedTxt) sets 0x2,
                            // matching its setter's bit.
                            mDirtyFlags |= 1L << localFieldId;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and zeroed under the lock, so a setter that runs during binding
            // sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All values are read up front, whichever bits are set; a missing LiveData reads as null.
        String timeValue = mTime != null ? mTime.getValue() : null;
        String rewardedTxtValue = mRewardedTxt != null ? mRewardedTxt.getValue() : null;
        boolean rewardedReady = androidx.databinding.ViewDataBinding.safeUnbox(
                mRewardedSuccess != null ? mRewardedSuccess.getValue() : null);
        boolean rewardedEnabled = androidx.databinding.ViewDataBinding.safeUnbox(mDialog);
        boolean showPrimary = androidx.databinding.ViewDataBinding.safeUnbox(mShowPrimaryBtn);

        // Example: setBodyText sets 0x20, which this mask matches, so only the body text is
        // rewritten; 0x400 after invalidateAll matches every check.
        if ((dirtyFlags & 0x420L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyView, mBodyText);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, timeValue);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardedButtonView, rewardedTxtValue);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            // GONE rather than INVISIBLE, so a hidden button gives up its space.
            this.rewardedButtonView.setVisibility(rewardedEnabled ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            this.rewardedButtonView.setEnabled(rewardedReady);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            this.rewardedButtonView.setOnClickListener(mOnRewardedBtn);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.premiumButtonView, mRewardedButton);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            this.premiumButtonView.setVisibility(showPrimary ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            this.premiumButtonView.setOnClickListener(mButtonClick);
        }
    }
    /**
     * Every read and write after construction takes the lock on this object.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): time
        flag 1 (0x2L): rewardedTxt
        flag 2 (0x4L): rewardedSuccess
        flag 3 (0x8L): dialog
        flag 4 (0x10L): showPrimaryBtn
        flag 5 (0x20L): bodyText
        flag 6 (0x40L): rewardedButton
        flag 7 (0x80L): rewardedState
        flag 8 (0x100L): onRewardedBtn
        flag 9 (0x200L): buttonClick
        flag 10 (0x400L): null
    flag mapping end*/
}
