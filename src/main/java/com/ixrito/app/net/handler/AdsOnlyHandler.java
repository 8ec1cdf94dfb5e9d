/*
 * Answers feed, ad and settings requests locally, without any server. Every URL getter returns
 * null. getItems loads native ads through MopubNativAdWrapper only when the sort value is 1, then
 * tells the listener that content arrived, passing null. getAdSettings and getSettings fill result
 * objects with fixed values and call the given listener straight away, on the calling thread.
 * update and upload do nothing.
 */
package com.ixrito.app.net.handler;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.android.volley.Response;
import com.ixrito.app.R;
import com.ixrito.app.net.AdSettingsResult;
import com.ixrito.app.net.Category;
import com.ixrito.app.net.ContentHandler;
import com.ixrito.app.net.ContentResult;
import com.ixrito.app.net.GsonRequest;
import com.ixrito.app.net.SettingsResult;
import com.ixrito.app.util.MopubNativAdWrapper;
import com.mopub.nativeads.NativeAd;

import java.util.ArrayList;
import java.util.List;

public class AdsOnlyHandler extends ContentHandler {

    public AdsOnlyHandler(Context mContext, ContentListener _listener) {
        super(mContext, _listener);
    }

    /**
     * Each URL getter in this class returns null, and none of the methods overridden here read
     * them.
     */
    @Override
    protected String getUrlBase() {
        return null;
    }

    @Override
    protected String getUrlUserUpload() {
        return null;
    }

    @Override
    protected String getUrlRegisterOnServer() {
        return null;
    }

    @Override
    protected String getUrlSettings() {
        return null;
    }

    @Override
    protected String getUrlAdSettings() {
        return null;
    }

    @Override
    protected String getUrlItems() {
        return null;
    }

    @Override
    protected String getUrlItemComments() {
        return null;
    }

    @Override
    protected String getUrlUpdateLols() {
        return null;
    }

    @Override
    protected String getUrlUpdateViewed() {
        return null;
    }

    @Override
    protected String getUrlConfig() {
        return null;
    }

    @Override
    protected String getUrlUpdateViewedBatched() {
        return null;
    }

    @Override
    public GsonRequest<ContentResult> getItems(String _lastItemId, int _amount, int _type, int _sort) {

        // no server content; only native ads are loaded
        Log.e("DEBUG","SORT:" + _sort);
        // With sort -1 the wrapper gets no listener and no handler, and load is never called on
        // it. Any sort other than -1 or 1 skips both branches.
        if(_sort == -1){
            MopubNativAdWrapper s = new MopubNativAdWrapper((Activity)mContext , null,null);
        }
        else if(_sort == 1){
            // The callback passes null to onContentReceived, so the loaded NativeAd list is not
            // forwarded. The listener only learns that onNativeLoad fired.
            MopubNativAdWrapper s = new MopubNativAdWrapper((Activity)mContext , new MopubNativAdWrapper.MoPubNativeWrapperListener() {
            @Override
            public void onNativeLoad(ArrayList<NativeAd> _resonse) {
                if (mListener != null) {
                    mListener.onContentReceived(null);
                }
            }
        }, new Handler());
            // Asks for _amount ads under the ad unit id held in the string resource
            // mopub_nativ_main. mContext must be an Activity, or the cast above throws
            // ClassCastException.
            s.load(_amount,mContext.getString(R.string.mopub_nativ_main));
        }

        // Always returns null, so the caller gets no request object to queue or cancel.
        return null;
    }

    public void update(String _itemId, int _shared, int _viewed) {

    }

    @Override
    public void upload(String mUploadText, int mUploadType, Uri mUploadUri, String finalUserName) {

    }

    @Override
    public void getAdSettings(Response.Listener<AdSettingsResult> _listener) {
        // Fixed values: no ad list, first entry 1, interval 2, active 1. The listener is called
        // synchronously without a null check, so a null listener throws NullPointerException.
        AdSettingsResult result = new AdSettingsResult();
        result.setAds(null);
        result.setFirstEntry(1);
        result.setInterval(2);
        result.setActive(1);
        result.setPackageOverride(null);
        _listener.onResponse(result);
    }

    @Override
    public void getSettings(Response.Listener<SettingsResult> _listener) {

        // Fixed settings: two categories with ids 1 and 2, push values 1 and 18, a fixed share
        // message and no watermark. They are delivered synchronously.
        SettingsResult result = new SettingsResult();
        result.setAdsNativAppNext(5);
        result.setAdsNativMopub(0);
        result.setAdsPerItem(50);
        List<Category> mCategories = new ArrayList<Category>();
        mCategories.add(new Category("Videos", 1));
        mCategories.add(new Category("Überrraschung", 2));
        result.setCategories(mCategories);
        result.setPushDays(1);
        result.setPushTime(18);
        result.setShareMessage("geilo");
        result.setWatermark(null);
        result.setWatermarkSize(1);
        _listener.onResponse(result);
    }
}
