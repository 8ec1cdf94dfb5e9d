/*
 * Builds endpoint URL templates for ContentHandler on a base read from Settings.serverUrlBase,
 * with a built-in fallback when that setting is null. It gives a fixed remote config URL and a
 * comments endpoint. Each other path joins the base with phpScripts/ and carries numbered format
 * specifiers to be filled in order.
 */
package com.ixrito.app.net.handler;

import android.content.Context;

import com.ixrito.app.net.ContentHandler;
import com.ixrito.app.util.settings.Settings;

public class MuttertagHandler extends ContentHandler {
    private static final String URL_BASE_SCRIPTS = "phpScripts/";

    public MuttertagHandler(Context mContext, ContentListener _listener) {
        super(mContext, _listener);
    }

    @Override
    protected String getUrlBase() {
        // Read on every call, like BibleHandler, rather than through getUrlBaseIntern(). A changed
        // setting takes effect on the next URL built.
        String urlBaseIntern = Settings.serverUrlBase.get();

        if (urlBaseIntern == null) {
            urlBaseIntern = "http://203.0.113.10/~mother/";
        }
        return urlBaseIntern;
    }

    @Override
    protected String getUrlConfig() {
        // Fixed absolute config address, unaffected by the base setting.
        return "https://cdn.example/config/luck.json";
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
        // No query string, unlike the single-item update templates above.
        return getUrlBase() + URL_BASE_SCRIPTS + "update.php";
    }
}
