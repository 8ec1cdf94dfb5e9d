/*
 * Wraps one MoPub native ad as a serializable ad record that the list adapter can show as an
 * ImageItem. Build it with createFromNativeAdOnlyOnce, which copies the static ad's texts and
 * image URL and keeps the live NativeAd. prepare, renderAdView, clear, destroy and the listener
 * setter pass through to that NativeAd only when it is present. The item also tracks the view
 * holder it is bound to: switching holders or clearing resets the old holder's listeners, so one
 * holder never keeps an ad's click handling after it is rebound.
 */
package com.ixrito.app.net;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixrito.app.R;
import com.ixrito.app.controller.CardViewDataAdapter;
import com.ixrito.app.net.model.ImageItem;
import com.ixrito.app.util.SimpleCustomChromeTabsHelper;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.StaticNativeAd;
import com.squareup.picasso.Picasso;

import java.io.Serializable;

public class AdItem implements Serializable{

    private String adLink;
    private String adImage;
    private Integer adId;
    private String title;
    private String adPackageName;
    private String text;
    private String callToAction;
    /**
     * Transient, so after serialization this and mViewHolder come back null and every delegating
     * method silently does nothing.
     */
    private transient NativeAd nativAd;
    private transient CardViewDataAdapter.ViewHolder mViewHolder;

    /**
     * Private, so createFromNativeAdOnlyOnce is the only way to build an instance.
     */
    private AdItem(String adLink, String adImage, Integer adId, String title, String adPackageName) {
        this.adLink = adLink;
        this.adImage = adImage;
        this.adId = adId;
        this.title = title;
        this.adPackageName = adPackageName;
    }

    @Override
    public String toString() {
        return "AdItem{" +
                "adLink='" + adLink + '\'' +
                ", adImage='" + adImage + '\'' +
                ", adId=" + adId +
                ", title='" + title + '\'' +
                ", adPackageName='" + adPackageName + '\'' +
                '}';
    }

    /**
     * Identity rests on adLink, adId and adPackageName only, so two ads with the same image URL
     * and title but different texts count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AdItem adItem = (AdItem) o;

        if (adLink != null ? !adLink.equals(adItem.adLink) : adItem.adLink != null) return false;
        if (adId != null ? !adId.equals(adItem.adId) : adItem.adId != null) return false;
        return adPackageName != null ? adPackageName.equals(adItem.adPackageName) : adItem.adPackageName == null;

    }

    /**
     * Hashes the same three fields as equals, null as 0, so equal items land in the same hash
     * bucket.
     */
    @Override
    public int hashCode() {
        int result = adLink != null ? adLink.hashCode() : 0;
        result = 31 * result + (adId != null ? adId.hashCode() : 0);
        result = 31 * result + (adPackageName != null ? adPackageName.hashCode() : 0);
        return result;
    }

    public NativeAd getNativAd() {
        return nativAd;
    }

    public void setNativAd(NativeAd nativAd) {
        this.nativAd = nativAd;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public String getAdPackageName() {
        return adPackageName;
    }

    public void setAdPackageName(String adPackageName) {
        this.adPackageName = adPackageName;
    }

    public void setAdId(Integer adId) {
        this.adId = adId;
    }

    public String getAdLink() {
        return adLink;
    }

    public void setAdLink(String adLink) {
        this.adLink = adLink;
    }

    public String getAdImage() {
        return adImage;
    }

    public void setAdImage(String adImage) {
        this.adImage = adImage;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ImageItem createImageItem() {
        // A null adId becomes 0 here, since ImageItem takes the id as a number; the item passes
        // itself along as the source ad.
        ImageItem imageItem = new ImageItem(this, true, adId==null?0:adId,title,adImage,adLink);
        imageItem.setNativAd(getNativAd());
        // Text and call-to-action are copied only when set, so ImageItem keeps its own values for
        // a missing one.
        if(getText() != null) {
            imageItem.setMsg(getText());
        }
        if(getCallToAction() != null)
            imageItem.setCallToAction(getCallToAction());
        return imageItem;
    }


    /**
     * Returns null for a null ad; an ad whose base is not a StaticNativeAd still yields an item,
     * but with null link, title, text and call-to-action.
     */
    public static AdItem createFromNativeAdOnlyOnce(NativeAd nativeResponse) {
        if(nativeResponse == null) return null;

        String adLink = null;
        String title = null;
        String text = null;
        String callToAction = null;
        if (nativeResponse.getBaseNativeAd() instanceof StaticNativeAd) {
            StaticNativeAd na = (StaticNativeAd) nativeResponse.getBaseNativeAd();
            adLink = na.getMainImageUrl();
            title = na.getTitle();
            text = na.getText();
            callToAction = na.getCallToAction();
            // An empty or missing main image falls back to the icon URL, so for example an ad with
            // only an icon still gets a picture.
            if(adLink == null || adLink.length() == 0) {
                adLink = na.getIconImageUrl();
            }
        }
        // The image URL serves as both link and image; the title doubles as package name.
        AdItem adItem = new AdItem(adLink, adLink, -668, title, title);
        adItem.setText(text);
        adItem.setCallToAction(callToAction);
        adItem.setNativAd(nativeResponse);
        return adItem;
    }


    /**
     * Picasso loads asynchronously and fills the view later; a null image URL is passed straight
     * to Picasso.
     */
    public void loadMainImage(ImageView image) {
        Picasso.with(image.getContext()).load(getAdImage()).into(image);
    }

    /**
     * Unbinds the native ad from the view first, then releases the tracked holder so its default
     * listeners come back.
     */
    public void clear(View view) {
        if(nativAd != null)
            nativAd.clear(view);
        clearViewHolder();

    }

    /**
     * Logs which ad the holder held, reinitialises the holder's listeners and drops the reference;
     * with no holder tracked nothing happens.
     */
    public void clearViewHolder() {
        CardViewDataAdapter.ViewHolder viewHolder = getViewHolder();
        if(viewHolder != null) {
                if (viewHolder.adItem != null) {
                    Log.d("Adds", "onClear default listener: " + viewHolder.adItem.getTitle());
                } else {
                    Log.d("Adds", "onClear default listener: NO AD ITEM");
                }
                viewHolder.initListeners();
            mViewHolder = null;
        }
    }

    public void prepare(View view) {
        if(nativAd != null) {
            nativAd.prepare(view);
        }
    }

    public void renderAdView(View view) {
        if(nativAd != null) {
            nativAd.renderAdView(view);
        }
    }

    /**
     * Reads nativAd with no null check, so the native ad must be set before calling this or the
     * two getters below.
     */
    public boolean isPrivacyInformationAvailable() {
        boolean result = false;
        if (nativAd.getBaseNativeAd() instanceof StaticNativeAd) {
            StaticNativeAd na = (StaticNativeAd) nativAd.getBaseNativeAd();
            result = na.getPrivacyInformationIconClickThroughUrl() != null;
        }
        return result;
    }

    public String getPrivacyInformationUrl() {
        String result = null;
        if (nativAd.getBaseNativeAd() instanceof StaticNativeAd) {
            StaticNativeAd na = (StaticNativeAd) nativAd.getBaseNativeAd();
            result = na.getPrivacyInformationIconClickThroughUrl();
        }
        return result;
    }

    public String getPrivacyInformationIcon() {
        String result = null;
        if (nativAd.getBaseNativeAd() instanceof StaticNativeAd) {
            StaticNativeAd na = (StaticNativeAd) nativAd.getBaseNativeAd();
            result = na.getPrivacyInformationIconImageUrl();
        }
        return result;
    }

    public void loadPrivacyImage(ImageView mDaaIcon) {
        Picasso.with(mDaaIcon.getContext()).load(getPrivacyInformationIcon()).into(mDaaIcon);
    }

    /**
     * Three cases: with no privacy URL the icon shows daa and both views lose their click
     * listeners; with a URL present it shows adchoices and both views open that URL in a custom
     * tab.
     */
    public void prepairPrivacy(final Activity _act, ImageView mDaaIcon, final ViewGroup mDaaIconGroup) {
        if (isPrivacyInformationAvailable()) {
            final String url = getPrivacyInformationUrl();
            String icon = getPrivacyInformationIcon();
            if (icon != null) {
                mDaaIcon.setImageResource(R.drawable.adchoices);
            } else {
                mDaaIcon.setImageResource(R.drawable.adchoices);
            }
            if(url != null) {
                View.OnClickListener osl = new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // Any failure while opening the tab is caught and printed so a click never
                        // crashes the screen.
                        try {
                        SimpleCustomChromeTabsHelper tabHelper = new SimpleCustomChromeTabsHelper(_act);
                            tabHelper.openUrl(url);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                // Touch listeners are removed first so that a touch is not consumed before the
                // click listener runs.
                mDaaIcon.setOnTouchListener(null);
                mDaaIconGroup.setOnTouchListener(null);
                mDaaIcon.setOnClickListener(osl);
                mDaaIconGroup.setOnClickListener(osl);
            } else {
                mDaaIcon.setOnClickListener(null);
                mDaaIconGroup.setOnClickListener(null);
            }
        } else {
            mDaaIcon.setImageResource(R.drawable.daa);
            mDaaIcon.setOnClickListener(null);
            mDaaIconGroup.setOnClickListener(null);
        }
    }

    /**
     * Setting the same holder again is a no-op; a different one (including null) first releases
     * the previous holder, e.g. moving from holder A to B resets A's listeners before B is stored.
     */
    public void setViewHolder(CardViewDataAdapter.ViewHolder viewHolder) {
        if(this.mViewHolder != viewHolder) {
            clearViewHolder();
            this.mViewHolder = viewHolder;
        }
    }

    public CardViewDataAdapter.ViewHolder getViewHolder() {
        return mViewHolder;
    }

    public void setMoPubNativeEventListener(NativeAd.MoPubNativeEventListener moPubNativeEventListener) {
        if(nativAd != null) {
            nativAd.setMoPubNativeEventListener(moPubNativeEventListener);
        }
    }


    /**
     * Walks the view tree depth first and strips click and touch listeners from every view, the
     * root included; a null view is ignored.
     */
    public static void removeListener(View group) {
        if(group != null) {
            group.setOnClickListener(null);
            group.setOnTouchListener(null);
            if(group instanceof ViewGroup) {
                ViewGroup v = (ViewGroup) group;
                for(int i = 0; i < v.getChildCount(); i++)
                removeListener(v.getChildAt(i));
            }
        }
    }

    /**
     * Releases the native ad's resources; the item keeps its copied texts afterwards.
     */
    public void destroy() {
        if(nativAd != null) {
            nativAd.destroy();
        }
    }
}
