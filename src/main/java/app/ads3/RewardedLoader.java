/*
 * Bundles a rewarded ad with its tracker, a caller callback, and two library callback objects. The
 * getters expose those objects so they can be registered with the library.
 */
package app.ads3;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;

import aderrors.RewardErrorTracker;

import adapi.AdCallback;

/**
 * Holds the rewarded ad, tracker and callbacks. The callback objects override only what the
 * library requires, so the library's default behavior applies otherwise.
 */
public class RewardedLoader {

    public RewardedAd rewardedAd;
    public RewardErrorTracker tracker;

    public AdCallback callback;

    public RewardedAdLoadCallback loadCallback = new RewardedAdLoadCallback() {

    };

    /**
     * The reward handler has an empty body, so earning a reward sets off nothing from this object.
     */
    public RewardedAdCallback rewardCallback = new RewardedAdCallback() {
        @Override
        public void onUserEarnedReward(RewardItem rewardItem) {
        }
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
     * Each call replaces the previously stored callback, and null is accepted.
     */
    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }
}
