/*
 * Gives the endpoint addresses of a second content source, built the same way: each getter joins
 * getUrlBase() with a script path. Here the base is read from Settings.serverUrlBase and falls
 * back to a fixed host when that setting is null. getUrlConfig returns null instead of an address.
 * Templates use positional placeholders that the caller must supply in the listed order.
 */
package com.ixrito.app.net.handler;

import android.content.Context;

import com.ixrito.app.net.ContentHandler;
import com.ixrito.app.util.settings.Settings;

public class WallpaperHandler extends ContentHandler {

    /**
     * The trailing slash lets script names be appended directly, so a configured base must also
     * end in a slash.
     */
    private static final String URL_BASE_SCRIPTS = "phpScripts/";

    public WallpaperHandler(Context _context, ContentListener _contentListener){
        super(_context, _contentListener);
    }

    @Override
    protected String getUrlBase() {
        String urlBase = Settings.serverUrlBase.get();
        // If the setting is null, getUrlSettings gives the fixed host plus
        // phpScripts/get_settings.php with the language as its one placeholder.
        return (urlBase == null ? "http://203.0.113.2/~wallpaper/" : urlBase);
    }

    @Override
    protected String getUrlConfig() {
        return null;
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
        return getUrlBase() + URL_BASE_SCRIPTS + "comments.php?pid=%1$s&hl=%2$s";
    }

    @Override
    protected String getUrlUpdateLols() {
        // Shares update.php with getUrlUpdateViewed; only the second parameter's name differs,
        // lols versus viewed.
        return getUrlBase() + URL_BASE_SCRIPTS + "update.php?itemId=%1$s&lols=%2$s&hl=%3$s";
    }

    @Override
    protected String getUrlUpdateViewed() {
        return getUrlBase() + URL_BASE_SCRIPTS + "update.php?itemId=%1$s&viewed=%2$s&hl=%3$s";
    }

    @Override
    protected String getUrlUpdateViewedBatched() {
        // Points at the same update script as the single-item calls but carries no query string.
        return getUrlBase() + URL_BASE_SCRIPTS + "update.php";
    }

}
