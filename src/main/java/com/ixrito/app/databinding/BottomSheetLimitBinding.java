/*
 * Declares the four views of the limit sheet and the bindable inputs behind them. Each getter
 * returns the field its setter stores; the setters, which also schedule a rebind, live in the
 * subclass. The subclass observes three of the four LiveData inputs, so the countdown, the
 * rewarded label and the ready flag refresh as their sources emit. The other inputs are plain
 * values and click listeners that are read on each rebind.
 */
package com.ixrito.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.ixrito.app.ads.data.RewardedState;

/**
 * Abstract binding for the limit sheet (bottom_sheet_limit): the body text, the countdown to the
 * daily reset, the rewarded-video button and the go-premium button. LimitUtil sets every variable.
 */
public abstract class BottomSheetLimitBinding extends ViewDataBinding {
    @NonNull
    public final TextView bodyView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final MaterialButton rewardedButtonView;
    @NonNull
    public final MaterialButton premiumButtonView;
    /**
     * The subclass reads this as a flag: true shows the rewarded button, while false or null hides
     * it.
     */
    @Bindable
    protected Boolean mDialog;
    /**
     * Controls whether premiumButtonView is shown; null counts as false.
     */
    @Bindable
    protected Boolean mShowPrimaryBtn;
    @Bindable
    protected String mBodyText;
    /**
     * Becomes the label of premiumButtonView.
     */
    @Bindable
    protected String mRewardedButton;
    @Bindable
    protected LiveData<String> mTime;
    /**
     * Its current value labels rewardedButtonView.
     */
    @Bindable
    protected LiveData<String> mRewardedTxt;
    @Bindable
    protected LiveData<RewardedState> mRewardedState;
    /**
     * Its current value sets whether rewardedButtonView is enabled; null counts as false.
     */
    @Bindable
    protected LiveData<Boolean> mRewardedSuccess;
    @Bindable
    protected View.OnClickListener mOnRewardedBtn;
    /**
     * Click handler for premiumButtonView.
     */
    @Bindable
    protected View.OnClickListener mButtonClick;

    /**
     * _localFieldCount is the number of LiveData slots the subclass observes; it passes 3.
     */
    protected BottomSheetLimitBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView bodyView, TextView timeView, MaterialButton rewardedButtonView,
            MaterialButton premiumButtonView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bodyView = bodyView;
        this.timeView = timeView;
        this.rewardedButtonView = rewardedButtonView;
        this.premiumButtonView = premiumButtonView;
    }

    public abstract void setDialog(@Nullable Boolean dialog);

    @Nullable
    public Boolean getDialog() {
        return mDialog;
    }

    public abstract void setShowPrimaryBtn(@Nullable Boolean showPrimaryBtn);

    @Nullable
    public Boolean getShowPrimaryBtn() {
        return mShowPrimaryBtn;
    }

    public abstract void setBodyText(@Nullable String bodyText);

    @Nullable
    public String getBodyText() {
        return mBodyText;
    }

    public abstract void setRewardedButton(@Nullable String rewardedButton);

    @Nullable
    public String getRewardedButton() {
        return mRewardedButton;
    }

    public abstract void setTime(@Nullable LiveData<String> time);

    @Nullable
    public LiveData<String> getTime() {
        return mTime;
    }

    public abstract void setRewardedTxt(@Nullable LiveData<String> rewardedTxt);

    @Nullable
    public LiveData<String> getRewardedTxt() {
        return mRewardedTxt;
    }

    public abstract void setRewardedState(@Nullable LiveData<RewardedState> rewardedState);

    @Nullable
    public LiveData<RewardedState> getRewardedState() {
        return mRewardedState;
    }

    public abstract void setRewardedSuccess(@Nullable LiveData<Boolean> rewardedSuccess);

    @Nullable
    public LiveData<Boolean> getRewardedSuccess() {
        return mRewardedSuccess;
    }

    public abstract void setOnRewardedBtn(@Nullable View.OnClickListener onRewardedBtn);

    @Nullable
    public View.OnClickListener getOnRewardedBtn() {
        return mOnRewardedBtn;
    }

    public abstract void setButtonClick(@Nullable View.OnClickListener buttonClick);

    @Nullable
    public View.OnClickListener getButtonClick() {
        return mButtonClick;
    }
}
