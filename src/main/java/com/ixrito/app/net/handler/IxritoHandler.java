/*
 * Builds endpoint URL templates for ContentHandler on the inherited getUrlBaseIntern(), with a
 * built-in fallback when that returns null. It gives a remote config URL and a comments endpoint.
 * The phpScripts/ segment is written into each path inline rather than held in a constant.
 */
package com.ixrito.app.net.handler;

import android.content.Context;

import com.ixrito.app.net.ContentHandler;

public class IxritoHandler extends ContentHandler {
    public IxritoHandler(Context mContext, ContentListener _listener) {
        super(mContext, _listener);
    }

    @Override
    protected String getUrlBase() {
        // The base comes from the inherited getUrlBaseIntern(); the fallback applies only when
        // that returns null.
        String urlBaseIntern = getUrlBaseIntern();

        if (urlBaseIntern == null) {
            urlBaseIntern = "http://203.0.113.10/~ixrito/";
        }
        return urlBaseIntern;
    }

    @Override
    protected String getUrlConfig() {
        // Absolute config address, not derived from the base.
        return "https://cdn.example/config/ixrito.json";
    }

    @Override
    protected String getUrlUserUpload() {
        return getUrlBase() + "pool/userupload/upload.php?user=%1$s&type=%2$s&title=%3$s";
    }

    @Override
    protected String getUrlRegisterOnServer() {
        // The inline "phpScripts/" relies on the base ending in a slash, which the fallback does.
        return getUrlBase() + "phpScripts/reg_new_user.php";
    }

    @Override
    protected String getUrlSettings() {
        return getUrlBase() + "phpScripts/get_settings.php?hl=%1$s&os=android";
    }

    @Override
    protected String getUrlAdSettings() {
        return getUrlBase() + "phpScripts/get_adsettings.php?cc=%1$s&os=android";
    }

    @Override
    protected String getUrlItems() {
        return getUrlBase() + "phpScripts/items.php?lastItemId=%1$s&amount=%2$s&hl=%3$s&type=%4$s";
    }

    @Override
    protected String getUrlItemComments() {
        return getUrlBase() + "phpScripts/comments.php?pid=%1$s&hl=%2$s";
    }

    @Override
    protected String getUrlUpdateLols() {
        return getUrlBase() + "phpScripts/update.php?itemId=%1$s&lols=%2$s&hl=%3$s";
    }

    @Override
    protected String getUrlUpdateViewed() {
        return getUrlBase() + "phpScripts/update.php?itemId=%1$s&viewed=%2$s&hl=%3$s";
    }

    @Override
    protected String getUrlUpdateViewedBatched() {
        return getUrlBase() + "phpScripts/update.php";
    }
}
