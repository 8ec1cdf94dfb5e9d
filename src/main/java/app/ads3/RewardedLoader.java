package app.ads3;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import aderrors.RewardErrorTracker;

import adapi.AdCallback;

/**
 * Holds the rewarded ad, tracker and callbacks. Both callback objects override nothing, so the
 * library's default behavior applies.
 */
public class RewardedLoader {

    public RewardedAd rewardedAd;
    public RewardErrorTracker tracker;

    public AdCallback callback;

    public RewardedAdLoadCallback loadCallback = new RewardedAdLoadCallback() {

    };

    public RewardedAdCallback rewardCallback = new RewardedAdCallback() {

    };

    public RewardedLoader(RewardedAd rewardedAd, RewardErrorTracker tracker) {
        this.rewardedAd = rewardedAd;
        this.tracker = tracker;
    }

    public RewardedAdCallback getRewardCallback() {
        return rewardCallback;
    }

    public RewardedAdLoadCallback getLoadCallback() {
        return loadCallback;
    }

    /**
     * A later call replaces the previously stored callback.
     */
    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }
}
