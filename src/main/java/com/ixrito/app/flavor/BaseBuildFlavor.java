/*
 * Supplies the default behaviour for a build variant: each method returns a fixed setting, class
 * or object that callers query instead of hard-coding it, and a subclass overrides only the
 * methods it changes. Most methods are constant answers. getContentHandler is the one with logic:
 * it picks which ContentHandler implementation feeds content, based on the type stored in
 * Settings. Hooks such as getDetailsArray, startIntentIfNecessary, getLaughSounds and
 * showBuildFlavorDialog return null here, so the default supplies nothing for them.
 */
package com.ixrito.app.flavor;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;

import com.ixrito.app.R;
import com.ixrito.app.activities.BaseActivity;
import com.ixrito.app.activities.DetailActivity;
import com.ixrito.app.activities.MainActivity;
import com.ixrito.app.controller.CardViewDataAdapter;
import com.ixrito.app.fragments.ScreenSlidePageFragment;
import com.ixrito.app.net.ContentHandler;
import com.ixrito.app.net.ContentResult;
import com.ixrito.app.net.handler.AdsOnlyHandler;
import com.ixrito.app.net.handler.BibleHandler;
import com.ixrito.app.net.handler.ClaimsHandler;
import com.ixrito.app.net.handler.GoogleHandler;
import com.ixrito.app.net.handler.IxritoHandler;
import com.ixrito.app.net.handler.MuttertagHandler;
import com.ixrito.app.net.handler.SnapcatHandler;
import com.ixrito.app.net.handler.WallpaperHandler;
import com.ixrito.app.net.model.ImageItem;
import com.ixrito.app.util.settings.Settings;

import java.util.List;

public class BaseBuildFlavor {
    /**
     * Dialog kinds passed to showBuildFlavorDialog; START is the only value.
     */
    public enum DIALOG_TYPE {
        START
    }

    /**
     * Builds a bare intent for DetailActivity with no extras; adding data and starting it is left
     * to the caller.
     */
    public Intent getDetailsIntent(BaseActivity mActivity) {
        return new Intent(mActivity, DetailActivity.class);
    }

    public List<ImageItem> getDetailsArray(int position, ContentHandler _handler) {
        return null;
    }

    public int getMainNativeAdAmount() {
        return 3;
    }

    public boolean handlePushContent(Context _context, ContentResult result) {
        return false;
    }

    /**
     * Asks the handler for items with fixed arguments; any return value of getItems is ignored
     * here.
     */
    public void requestPushContent(ContentHandler c) {
        c.getItems(null, 20, 300, 0);
    }

    public boolean vibrateOnDailyNotification() {
        return false;
    }

    public boolean showDailyNotificationOnlyWhenAppHasNotBeenStarted() {
        return true;
    }

    public Integer getDefaultPushDays() {
        return 1;
    }

    public Intent startIntentIfNecessary(MainActivity mainActivity) {
        return null;
    }

    public boolean showDrawerAtFirstStart() {
        return true;
    }

    public boolean allowDetailsSwipeToRefresh() {
        return false;
    }

    public int[] getLaughSounds() {
        return null;
    }

    public String getZodiacSign() {
        return null;
    }

    public boolean isUploadDisabled() {
        return false;
    }

    public boolean isAllCategoryDisabled() {
        return false;
    }

    public boolean useDownloadService() {
        return false;
    }

    public boolean isNotyOverflowEnabled() {
        return false;
    }

    public boolean isCommentAllowed() {
        return true;
    }

    public Class getScreenSlideFragment() {
        return ScreenSlidePageFragment.class;
    }

    public Class getCardAdapter() {
        return CardViewDataAdapter.class;
    }

    /**
     * Maps the stored content type to a handler built with the given context and listener; for
     * example, type 2 gives a WallpaperHandler. Types with no case, such as 5, 7 or anything above
     * 8, fall through the switch and return null, so callers must handle a null handler.
     */
    public ContentHandler getContentHandler(Context mContext, ContentHandler.ContentListener _listener) {
        ContentHandler handler = null;
        switch (Settings.getType(mContext)) {
            case -1:
                // only ads
                handler = new AdsOnlyHandler(mContext, _listener);
                break;
            case 0:
                handler = new IxritoHandler(mContext, _listener);
                break;
            case 1:
                handler = new ClaimsHandler(mContext, _listener);
                break;
            case 2:
                handler = new WallpaperHandler(mContext, _listener);
                break;
            case 3:
                handler = new GoogleHandler(mContext, _listener);
                break;
            case 4:
                handler = new MuttertagHandler(mContext, _listener);
                break;
            case 6:
                handler = new BibleHandler(mContext, _listener);
                break;
            case 8:
                handler = new SnapcatHandler(mContext, _listener);
                break;

        }
        return handler;
    }

    public Dialog showBuildFlavorDialog(Context mContext, DIALOG_TYPE _type) {
        return null;
    }

    /**
     * Menu resource inflated for the main screen; onCreateOptionsMenuMain is the matching hook and
     * adds nothing here.
     */
    public int getMenuMain() {
        return R.menu.main;
    }

    public void onCreateOptionsMenuMain(Context _context, Menu menu) {
    }
}
