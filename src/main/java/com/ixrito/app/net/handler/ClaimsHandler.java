/*
 * Builds endpoint URL templates for ContentHandler on a base from the inherited
 * getUrlBaseIntern(), with a built-in fallback when that returns null. Unlike the Settings-based
 * handlers, it also gives a remote config URL and a comments endpoint. Every other path joins the
 * base with phpScripts/ and carries numbered format specifiers for the caller to fill.
 */
package com.ixrito.app.net.handler;

import android.content.Context;

import com.ixrito.app.net.ContentHandler;

public class ClaimsHandler extends ContentHandler {
    private static final String URL_BASE_SCRIPTS = "phpScripts/";

    public ClaimsHandler(Context mContext, ContentListener _listener) {
        super(mContext, _listener);
    }

    @Override
    protected String getUrlBase() {
        // The base comes from ContentHandler's getUrlBaseIntern() rather than from
        // Settings.serverUrlBase directly.
        String urlBaseIntern = getUrlBaseIntern();

        if (urlBaseIntern == null) {
            urlBaseIntern = "http://203.0.113.20/~zitate/";
        }
        return urlBaseIntern;
    }

    @Override
    protected String getUrlConfig() {
        // Fixed absolute address, independent of the base, so a changed base does not move the
        // config.
        return "https://cdn.example/config/zitate.json";
    }

    @Override
    protected String getUrlUserUpload() {
        return getUrlBase() + "pool/userupload/upload.php?user=%1$s&type=%2$s&title=%3$s";
    }

    @Override
    protected String getUrlRegisterOnServer() {
        return getUrlBase() + URL_BASE_SCRIPTS + "reg_new_user.php";
    }

    @Override
    protected String getUrlSettings() {
        return getUrlBase() + URL_BASE_SCRIPTS + "get_settings.php?hl=%1$s&os=android";
    }

    @Override
    protected String getUrlAdSettings() {
        return getUrlBase() + URL_BASE_SCRIPTS + "get_adsettings.php?cc=%1$s&os=android";
    }

    @Override
    protected String getUrlItems() {
        return getUrlBase() + URL_BASE_SCRIPTS + "items.php?lastItemId=%1$s&amount=%2$s&hl=%3$s&type=%4$s";
    }

    @Override
    protected String getUrlItemComments() {
        // Two arguments: post id, then language.
        return getUrlBase() + URL_BASE_SCRIPTS + "comments.php?pid=%1$s&hl=%2$s";
    }

    @Override
    protected String getUrlUpdateLols() {
        return getUrlBase() + URL_BASE_SCRIPTS + "update.php?itemId=%1$s&lols=%2$s&hl=%3$s";
    }

    @Override
    protected String getUrlUpdateViewed() {
        return getUrlBase() + URL_BASE_SCRIPTS + "update.php?itemId=%1$s&viewed=%2$s&hl=%3$s";
    }

    @Override
    protected String getUrlUpdateViewedBatched() {
        // No query string here; the batch data is not part of this URL.
        return getUrlBase() + URL_BASE_SCRIPTS + "update.php";
    }
}
