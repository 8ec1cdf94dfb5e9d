/*
 * Supplies the server addresses a ContentHandler uses for one content source. Every endpoint is
 * built by appending a script path to getUrlBase(), which prefers the base from getUrlBaseIntern()
 * and falls back to a fixed host when that is null. Each getter reads the base again on every
 * call, so a base that changes at runtime is used by the next URL built. Most endpoints are
 * templates whose positional placeholders the caller fills in order.
 */
package com.ixrito.app.net.handler;

import android.content.Context;

import com.ixrito.app.net.ContentHandler;

public class SnapcatHandler extends ContentHandler {

    /**
     * Ends in a slash so it can sit directly between the base and a script name, which requires
     * the base to end in a slash too.
     */
    private static final String URL_BASE_SCRIPTS = "phpScripts/";

    public SnapcatHandler(Context _context, ContentListener _contentListener){
        super(_context, _contentListener);
    }

    @Override
    protected String getUrlBase() {
        String urlBase = getUrlBaseIntern();
        // With no configured base, getUrlRegisterOnServer yields the fixed host followed by
        // phpScripts/reg_new_user.php.
        return (urlBase == null ? "http://203.0.113.1/~snapcat/" : urlBase);
    }

    @Override
    protected String getUrlConfig() {
        return "https://storage.example/config/snapcat.json";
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
        // Four placeholders in fixed order: last item id, amount, language, type.
        return getUrlBase() + URL_BASE_SCRIPTS + "items.php?lastItemId=%1$s&amount=%2$s&hl=%3$s&type=%4$s";
    }

    @Override
    protected String getUrlItemComments() {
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
        // Same script as the single-item updates, but without a query string.
        return getUrlBase() + URL_BASE_SCRIPTS + "update.php";
    }
}
