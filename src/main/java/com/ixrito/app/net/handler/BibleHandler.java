/*
 * Builds the endpoint URL templates for ContentHandler on a base address read from
 * Settings.serverUrlBase. When that setting is null it falls back to a built-in address. The
 * templates carry positional format specifiers such as %1$s, which are filled in their numbered
 * order. The config and item-comment getters return null.
 */
package com.ixrito.app.net.handler;

import android.content.Context;

import com.ixrito.app.net.ContentHandler;
import com.ixrito.app.util.settings.Settings;

public class BibleHandler extends ContentHandler {
    /**
     * Appended directly after the base, so the base needs a trailing slash, as the fallback has,
     * for the path to join.
     */
    private static final String URL_BASE_SCRIPTS = "phpScripts/";

    public BibleHandler(Context mContext, ContentListener _listener) {
        super(mContext, _listener);
    }

    @Override
    protected String getUrlBase() {
        // Read on every call, so a changed setting affects the next URL built without a new
        // handler.
        String urlBaseIntern = Settings.serverUrlBase.get();

        if (urlBaseIntern == null) {
            urlBaseIntern = "http://203.0.113.10/~bible/";
        }
        return urlBaseIntern;
    }

    @Override
    protected String getUrlConfig() {
        return null;
    }

    @Override
    protected String getUrlUserUpload() {
        // Upload lives under pool/ rather than phpScripts/. Its arguments are user, type and
        // title, in that order.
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
        // Four arguments: last item id, amount, language and type.
        return getUrlBase() + URL_BASE_SCRIPTS + "items.php?lastItemId=%1$s&amount=%2$s&hl=%3$s&type=%4$s";
    }

    @Override
    protected String getUrlItemComments() {
        return null;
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
        // The batched view update has no query string, unlike the single-item template above.
        return getUrlBase() + URL_BASE_SCRIPTS + "update.php";
    }
}
