/*
 * Holds the settings values and the category list sent to the app, as plain serializable fields
 * with getters and setters. Numeric settings are boxed Integers, so a value that was not supplied
 * stays null, and readers must check for null before unboxing. The class does no validation or
 * defaulting of its own; ranges and meaning are decided by whoever reads the getters. toString
 * prints every field, the categories through the list's own string form, which is useful when
 * logging a whole settings response.
 */
package com.ixrito.app.net;

import com.ixrito.app.net.data.container.Category;

import java.io.Serializable;
import java.util.List;

public class SettingsResult implements Serializable {
    private String shareMessage;
    private String agbMessage;
    private String agbLink;
    private String watermark;
    /**
     * Boxed rather than int so a missing value can be told apart from zero; the same holds for
     * every Integer field here.
     */
    private Integer pushDays;
    private Integer pushTime;
    private String pushTitle;
    private String pushMessage;
    private Integer adsPerItem;
    private Integer adsNativAppNext;
    private Integer adsNativMopub;
    private Integer watermarkSize;
    private Integer showPopupEveryXStarts;

    /**
     * Serializing this object also serializes each Category in the list, so Category must itself
     * be serializable or writing fails with NotSerializableException.
     */
    private List<Category> categories;

    @Override
    public String toString() {
        // Prints each field in declaration order; a null field appears as the word null rather
        // than failing.
        return "SettingsResult{" +
                "shareMessage='" + shareMessage + '\'' +
                ", agbMessage='" + agbMessage + '\'' +
                ", agbLink='" + agbLink + '\'' +
                ", watermark='" + watermark + '\'' +
                ", pushDays=" + pushDays +
                ", pushTime=" + pushTime +
                ", pushTitle=" + pushTitle +
                ", pushMessage=" + pushMessage +
                ", adsPerItem=" + adsPerItem +
                ", adsNativAppNext=" + adsNativAppNext +
                ", adsNativMopub=" + adsNativMopub +
                ", watermarkSize=" + watermarkSize +
                ", showPopupEveryXStarts=" + showPopupEveryXStarts +
                ", categories=" + categories +
                '}';
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    public String getPushMessage() {
        return pushMessage;
    }

    public void setPushMessage(String pushMessage) {
        this.pushMessage = pushMessage;
    }

    public String getAgbLink() {
        return agbLink;
    }

    public void setAgbLink(String agbLink) {
        this.agbLink = agbLink;
    }

    public Integer getShowPopupEveryXStarts() {
        return showPopupEveryXStarts;
    }

    public void setShowPopupEveryXStarts(Integer showPopupEveryXStarts) {
        this.showPopupEveryXStarts = showPopupEveryXStarts;
    }

    public Integer getAdsNativAppNext() {
        return adsNativAppNext;
    }

    public void setAdsNativAppNext(Integer adsNativAppNext) {
        this.adsNativAppNext = adsNativAppNext;
    }

    public String getAgbMessage() {
        return agbMessage;
    }

    public void setAgbMessage(String agbMessage) {
        this.agbMessage = agbMessage;
    }

    public Integer getAdsNativMopub() {
        return adsNativMopub;
    }

    public void setAdsNativMopub(Integer adsNativMopub) {
        this.adsNativMopub = adsNativMopub;
    }

    public Integer getWatermarkSize() {
        return watermarkSize;
    }

    public void setWatermarkSize(Integer watermarkSize) {
        this.watermarkSize = watermarkSize;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it change this object's
     * categories too.
     */
    public List<Category> getCategories() {
        return categories;
    }

    /**
     * Stores the caller's list as given, without copying it; null is accepted and later returned
     * by getCategories.
     */
    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    public void setShareMessage(String shareMessage) {
        this.shareMessage = shareMessage;
    }

    public Integer getPushDays() {
        return pushDays;
    }

    public void setPushDays(Integer pushDays) {
        this.pushDays = pushDays;
    }

    public Integer getPushTime() {
        return pushTime;
    }

    public void setPushTime(Integer pushTime) {
        this.pushTime = pushTime;
    }

    public String getWatermark() {
        return watermark;
    }

    public void setWatermark(String watermark) {
        this.watermark = watermark;
    }

    /**
     * Null when the setting was not supplied; the value is returned as stored, with no range
     * check.
     */
    public Integer getAdsPerItem() {
        return adsPerItem;
    }

    public void setAdsPerItem(Integer adsPerItem) {
        this.adsPerItem = adsPerItem;
    }
}
