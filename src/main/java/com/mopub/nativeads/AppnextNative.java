/*
 * Adapts an ad network's SDK to the mediation custom native event. loadNativeAd checks the
 * placement id from the server extras, then builds an AppnextStaticAd and asks the SDK for one ad.
 * When the SDK calls back onAdsLoaded, the first ad's title, description and image fill the static
 * ad and its images are pre-cached. Only then is the mediation listener told of success; an empty
 * result, an SDK error or a cache failure reports failure instead. prepare hangs one click
 * listener on the whole ad view tree so clicks reach the SDK, and clear takes it off again.
 */
package com.mopub.nativeads;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.appnext.appnextsdk.API.AppnextAPI;
import com.appnext.appnextsdk.API.AppnextAd;
import com.appnext.appnextsdk.API.AppnextAdRequest;
import com.ixrito.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppnextNative extends CustomEventNative {

    private static final String PLACEMENT_ID_KEY = "placement_id";

    @Override
    protected void loadNativeAd(
            final Activity activity,
            final CustomEventNativeListener customEventNativeListener,
            final Map<String, Object> localExtras,
            final Map<String, String> serverExtras) {
        // A missing or empty placement id fails at once with a configuration error, so no SDK
        // request is made.
        if (extrasAreValid(serverExtras)) {
            String placementID = serverExtras.get(PLACEMENT_ID_KEY);

            AppnextStaticAd appnextStaticAd = new AppnextStaticAd(activity, placementID, customEventNativeListener);
            appnextStaticAd.loadAd();
        } else {
            customEventNativeListener.onNativeAdFailed(NativeErrorCode.NATIVE_ADAPTER_CONFIGURATION_ERROR);
        }
    }

    private boolean extrasAreValid(final Map<String, String> serverExtras) {
        final String placementId = serverExtras.get(PLACEMENT_ID_KEY);
        // Example: a placement_id of "" gives false, while "123" gives true.
        return (placementId != null && placementId.length() > 0);
    }

    /**
     * One object is both the static ad handed to the mediation and the SDK's ad listener, so load
     * callbacks and later clicks reach the same stored ad and SDK handle.
     */
    static class AppnextStaticAd extends StaticNativeAd implements AppnextAPI.AppnextAdListener {

        private final Context mContext;
        private final String mPlacementID;

        private AppnextAPI mAppNextAPI;
        private AppnextAd mAppNextAd;

        private final CustomEventNativeListener mCustomEventNativeListener;

        private static final String SOCIAL_CONTEXT_FOR_AD = "socialContextForAd";


        AppnextStaticAd(
                final Context context,
                final String placementID,
                final CustomEventNativeListener listener) {

            // Keeps the application context, so the ad does not hold on to the Activity it was
            // loaded from.
            mContext = context.getApplicationContext();
            mCustomEventNativeListener = listener;
            mPlacementID = placementID;
        }

        void loadAd()
        {
            // mAppNextAPI is only created here, so loadAd must run before any click can be
            // forwarded to the SDK.
            mAppNextAPI = new AppnextAPI(mContext, mPlacementID);
            mAppNextAPI.setAdListener(this);
            mAppNextAPI.setTrackImpression(true);
            // Asks for a single ad; onAdsLoaded would use only the first ad in any case.
            AppnextAdRequest appnextAdRequest = new AppnextAdRequest().setCount(1);
            mAppNextAPI.loadAds(appnextAdRequest);
        }

        @Override
        public void prepare(final View view) {
            super.prepare(view);

            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppnextStaticAd.this.handleClick(view);
                }
            };
            // Walks the whole tree so that a tap on any child view, not just the root, is
            // forwarded as a click.
            setListenerForAllChildren(view, onClickListener);
        }

        private void setListenerForAllChildren(View view, View.OnClickListener onClickListener) {
            if (view != null) {
                view.setOnClickListener(onClickListener);
                // Removes any touch listener on each view, so only the click listener set here
                // reacts to taps.
                view.setOnTouchListener(null);

                if (view instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) view;
                    View childView;
                    for (int i = 0; i < viewGroup.getChildCount(); i++) {
                        childView = viewGroup.getChildAt(i);
                        // Null children are skipped; the recursion goes as deep as the view tree.
                        if (childView != null) {
                            setListenerForAllChildren(childView, onClickListener);
                        }
                    }
                }
            }
        }

        @Override
        public void clear(View view) {
            super.clear(view);

            // Passing null takes away the click listeners set by prepare. Any exception is printed
            // and swallowed, so clear does not throw.
            try {
                setListenerForAllChildren(view, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void destroy() {
            super.destroy();
        }

        @Override
        public void handleClick(@NonNull View view) {

            // A click that comes before an ad has loaded is ignored.
            if (mAppNextAd != null) {
                mAppNextAPI.adClicked(mAppNextAd);
            }
        }

        private Double getDoubleRating(final com.facebook.ads.NativeAd.Rating rating) {
            if (rating == null) {
                return null;
            } else {
                return 5.0 * rating.getValue() / rating.getScale();
            }
        }

        @Override
        public void onAdsLoaded(ArrayList<AppnextAd> appnextAds) {
            // A null or empty list is reported as an UNSPECIFIED failure.
            if (appnextAds != null && appnextAds.size() > 0) {

                mAppNextAd = appnextAds.get(0);

                setTitle(mAppNextAd.getAdTitle());
                setText(mAppNextAd.getAdDescription());
                setMainImageUrl(mAppNextAd.getImageURL());
                setCallToAction(mContext.getString(R.string.action_more));

                // Only non-null URLs are added. If just the main image is set, the list holds one
                // entry.
                final List<String> imageUrls = new ArrayList<>();
                String mainImageUrl = getMainImageUrl();
                if (mainImageUrl != null) {
                    imageUrls.add(getMainImageUrl());
                }
                String iconImageUrl = getIconImageUrl();
                if (iconImageUrl != null) {
                    imageUrls.add(getIconImageUrl());
                }

                // Success is reported only after the images are cached, so the mediation never
                // shows the ad while its images are still downloading. A cache failure passes on
                // its own error code.
                NativeImageHelper.preCacheImages(mContext, imageUrls, new NativeImageHelper.ImageListener() {
                    @Override
                    public void onImagesCached() {
                        mCustomEventNativeListener.onNativeAdLoaded(AppnextStaticAd.this);
                    }

                    @Override
                    public void onImagesFailedToCache(NativeErrorCode errorCode) {
                        mCustomEventNativeListener.onNativeAdFailed(errorCode);
                    }
                });

            } else {
                mCustomEventNativeListener.onNativeAdFailed(NativeErrorCode.UNSPECIFIED);
            }
        }

        @Override
        public void onError(String s) {
            // The SDK's error text is dropped; every SDK error is reported as UNSPECIFIED.
            mCustomEventNativeListener.onNativeAdFailed(NativeErrorCode.UNSPECIFIED);
        }
    }


}
