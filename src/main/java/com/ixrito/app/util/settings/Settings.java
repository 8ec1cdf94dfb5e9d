/*
 * Holds the app's persisted settings as static SettingsBinder fields, plus helpers that derive
 * feature switches from the integer resource app_settings_type and from BuildFlavor. Each binder
 * loads its stored value when this class is initialized, so SettingsBinder.init has to run first.
 * The is methods compare the resource value with the TYPE constants, and the disable methods
 * combine those checks with the flavor and some stored settings. Counters are incremented by
 * read-then-set, and cross-ad impressions are kept as a JSON list of package names in
 * nativeCrossAds.
 */
package com.ixrito.app.util.settings;

import android.content.Context;

import com.google.gson.Gson;
import com.ixrito.app.R;
import com.ixrito.app.flavor.BuildFlavor;
import com.ixrito.app.net.AdItem;
import com.ixrito.app.util.settings.binding.SettingsBinder;

import java.util.ArrayList;
import java.util.List;

public class Settings {

    /**
     * These are the possible values of R.integer.app_settings_type; getType returns -2 for a
     * missing context, which matches none of them.
     */
    public static final int TYPE_ADS_ONLY = -1;

    public static final int TYPE_IXRITO = 0;
    public static final int TYPE_CLAIMS = 1;
    public static final int TYPE_WALLPAPER = 2;
    public static final int TYPE_UPORN = 3;
    public static final int TYPE_MUTTERTAG = 4;
    public static final int TYPE_HOROSCOPE = 5;
    public static final int TYPE_BIBLE = 6;
    public static final int TYPE_SNAPCAT = 8;

    /**
     * The first argument is the preference key and the second is the default persisted on first
     * load; changing a key string makes the binder ignore the previously stored value and start
     * again from its default.
     */
    public static SettingsBinder<String> serverUrlBase = new SettingsBinder<>("serverUrlBase", null, String.class);

    public static SettingsBinder<Boolean> parseCategoriesadded = new SettingsBinder<>("parseCategoriesadded2", false, Boolean.class);
    public static SettingsBinder<Boolean> parseHighRetentionUser = new SettingsBinder<>("parseHighRetentionUser", false, Boolean.class);

    /**
     * The default depends on whether the clock reading is even at first initialization, and
     * because loading writes it back, that first result is kept on later starts until the key is
     * set otherwise.
     */
    public static SettingsBinder<Boolean> useDefaultInviteMethod = new SettingsBinder<>("useDefaultInviteMethod", System.currentTimeMillis() % 2 == 0, Boolean.class);

    public static SettingsBinder<Boolean> swipehingshown = new SettingsBinder<>("swipehingshown1", false, Boolean.class);
    public static SettingsBinder<Boolean> drawerfirststart = new SettingsBinder<>("drawerfirststart2", false, Boolean.class);
    public static SettingsBinder<Boolean> welcomeDialog = new SettingsBinder<>("welcoemdialog", false, Boolean.class);

    public static SettingsBinder<Boolean> sounds = new SettingsBinder<>("sounds", true, Boolean.class);

    public static SettingsBinder<Boolean> lolhint = new SettingsBinder<>("lolhint", false, Boolean.class);
    public static SettingsBinder<Boolean> notificationEnabled = new SettingsBinder<>("notificationEnabled", true, Boolean.class);
    public static SettingsBinder<Boolean> commentsEnabled = new SettingsBinder<>("commentsEnabled", true, Boolean.class);
    public static SettingsBinder<Boolean> autoRotationEnabled = new SettingsBinder<>("autoRotationEnabled", false, Boolean.class);

    /**
     * Long and Integer binders must be given Long and Integer initial values such as 0L and 0,
     * since the loader casts mInitial to the matching wrapper.
     */
    public static SettingsBinder<Long> nextNotification = new SettingsBinder<>("nextNotification7", 0L, Long.class);
    public static SettingsBinder<Long> lastStart = new SettingsBinder<>("laststart", 0L, Long.class);
    public static SettingsBinder<Long> lastNotification = new SettingsBinder<>("lastNotification", 0L, Long.class);
    public static SettingsBinder<Integer> notificationNotOpenendCounter = new SettingsBinder<>("notificationNotOpenendCounter", 0, Integer.class);
    public static SettingsBinder<Boolean> lastNotificationOpened = new SettingsBinder<>("lastNotificationOpened", false, Boolean.class);

    public static SettingsBinder<String> sound = new SettingsBinder<>("sound", null, String.class);
    public static SettingsBinder<String> uploadUserName = new SettingsBinder<>("uploadUserName", null, String.class);

    /**
     * A String binder may default to null, so reading it before anything is stored returns null.
     */
    public static SettingsBinder<String> categories = new SettingsBinder<>("categories6", null, String.class);

    public static SettingsBinder<String> adSettings = new SettingsBinder<>("adSettings", null, String.class);

    public static SettingsBinder<String> agbMessage = new SettingsBinder<>("agbMessage", null, String.class);
    public static SettingsBinder<String> agbLink = new SettingsBinder<>("agbLink", null, String.class);

    public static SettingsBinder<Long> itemsuploaded = new SettingsBinder<>("itemsuploaded", 0L, Long.class);
    public static SettingsBinder<Long> itemsdownloaded = new SettingsBinder<>("itemsdownloaded", 0L, Long.class);
    public static SettingsBinder<Long> appstarts = new SettingsBinder<>("appstarts", 0L, Long.class);
    public static SettingsBinder<Long> comments = new SettingsBinder<>("comments", 0L, Long.class);
    public static SettingsBinder<Long> itemsShared = new SettingsBinder<>("itemsShared", 0L, Long.class);

    public static SettingsBinder<Boolean> userDataSent = new SettingsBinder<>("udasen", false, Boolean.class);

    public static SettingsBinder<Boolean> isDownloadVideoShown = new SettingsBinder<Boolean>("isVideoShown", false, Boolean.class);

    public static SettingsBinder<String> watermarkLinkLoaded = new SettingsBinder<>("watermarkLinkLoaded1", null, String.class);

    public static SettingsBinder<Integer> watermarkSize = new SettingsBinder<>("watermarkSize", 10, Integer.class);

    /**
     * Evaluated once when this class initializes, so BuildFlavor must already be usable at that
     * point.
     */
    public static SettingsBinder<Integer> pushDays = new SettingsBinder<>("pushdays", BuildFlavor.getInstance().getDefaultPushDays(), Integer.class);
    public static SettingsBinder<Integer> pushTime = new SettingsBinder<>("pushTime", 12, Integer.class);

    public static SettingsBinder<String> pushDefaultTitle = new SettingsBinder<>("pushDefaultTitle", null, String.class);
    public static SettingsBinder<String> pushDefaultMessage = new SettingsBinder<>("pushDefaultMessage", null, String.class);

    public static SettingsBinder<Integer> fullscreenAdsEveryXSlides = new SettingsBinder<>("fullscreenAdsEveryXSlides", 20, Integer.class);
    public static SettingsBinder<Integer> showPopupStartAdEveryX = new SettingsBinder<>("showPopupStartAdEveryX", 5, Integer.class);

    public static SettingsBinder<String> nativeCrossAds = new SettingsBinder<>("nativeCrossAds1", null, String.class);

    /**
     * A null context or null resources yields -2, so every is check below returns false rather
     * than throwing.
     */
    public static int getType(Context _context) {
        if (_context == null || _context.getResources() == null)
            return -2;
        return _context.getResources().getInteger(R.integer.app_settings_type);
    }

    public static boolean isWallpaper(Context _context) {
        return TYPE_WALLPAPER == getType(_context);
    }

    public static boolean isIxriTo(Context _context) {
        return getType(_context) == TYPE_IXRITO;
    }

    public static boolean isUporn(Context _context) {
        return TYPE_UPORN == getType(_context);
    }

    public static boolean isMother(Context _context) {
        return TYPE_MUTTERTAG == getType(_context);
    }

    public static boolean isClaims(Context _context) {
        return TYPE_CLAIMS == getType(_context);
    }

    public static boolean isAdOnly(Context _context) {
        return TYPE_ADS_ONLY == getType(_context);
    }

    public static boolean isBible(Context _context) {
        return TYPE_BIBLE == getType(_context);
    }

    public static boolean isHoroscope(Context _context) {
        return TYPE_HOROSCOPE == getType(_context);
    }

    public static boolean useCategoryAll(Context _context) {
        return !disableCategoryAll(_context);
    }

    /**
     * useCategoryAll uses this inverted; the flavor check applies whatever the app type.
     */
    public static boolean disableCategoryAll(Context _context) {
        return isUporn(_context) || isHoroscope(_context) || BuildFlavor.getInstance().isAllCategoryDisabled();
    }

    public static boolean disableLikeButton(Context _context) {
        return isHoroscope(_context) || isWallpaper(_context);
    }

    /**
     * The context is not consulted; the answer comes only from the flavor.
     */
    public static boolean disableUpload(Context _context) {
        return BuildFlavor.getInstance().isUploadDisabled();
    }

    public static boolean disableMostShared(Context _context) {
        return isUporn(_context) || isHoroscope(_context);
    }

    public static boolean disableMostViewed(Context _context) {
        return isUporn(_context) || isHoroscope(_context);
    }

    public static boolean disableDetailsLoadMoreItems(Context _context) {
        return isHoroscope(_context);
    }

    /**
     * Reads the stored autoRotationEnabled value, which defaults to false, so the zoom dialog
     * stays disabled until auto rotation is turned on.
     */
    public static boolean disableZoomDialog(Context _context) {
        return isHoroscope(_context) || !autoRotationEnabled.get();
    }

    public static boolean disableViewedSharedInformation(Context _context) {
        return isUporn(_context) || isHoroscope(_context);
    }

    public static boolean disableNativAdsInOverview(Context _context) {
        return isHoroscope(_context);
    }

    public static boolean disableDownloadFunction(Context _context) {
        return isHoroscope(_context);
    }

    public static boolean disableLOLImageInDetail(Context _context) {
        return isWallpaper(_context) || isMother(_context) || isHoroscope(_context);
    }

    public static boolean disableGooglePlusLogin(Context _context) {
        return isHoroscope(_context);
    }

    /**
     * Read-then-set increment: a stored 4 becomes 5 and is written back through set.
     */
    public static void incItemsDownloaded() {
        itemsdownloaded.set(itemsdownloaded.get() + 1);
    }

    public static void incAppStarts() {
        appstarts.set(appstarts.get() + 1);
    }

    public static void incComments() {
        comments.set(comments.get() + 1);
    }

    public static void incShares() {
        itemsShared.set(itemsShared.get() + 1);
    }

    /**
     * Appends the ad's package name to the stored JSON list on every call and keeps duplicates so
     * that howOftenHasCrossadBeenShown can count them; an empty setting starts a new list.
     */
    public static void addCrossadShown(AdItem _ad) {
        String s = nativeCrossAds.get();
        Gson g = new Gson();
        List<String> adlist = null;
        try {
            if (s != null) {
                // Gson with List.class yields a list in which JSON strings come back as Java
                // Strings.
                adlist = g.fromJson(s, List.class);
            } else {
                adlist = new ArrayList<>();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        adlist.add(_ad.getAdPackageName());
        // The whole list is serialized again and stored, so it grows by one entry per call.
        String s2 = g.toJson(adlist);
        nativeCrossAds.set(s2);

    }

    /**
     * Counts the entries equal to the ad's package name: a stored list of x, y, x gives 2 for x,
     * and no stored value gives 0.
     */
    public static int howOftenHasCrossadBeenShown(AdItem _ad) {
        String s = nativeCrossAds.get();
        Gson g = new Gson();
        List<String> adlist = null;
        int found = 0;
        if (s != null) {
            try {
                adlist = g.fromJson(s, List.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            for (int i = 0; i < adlist.size(); i++) {
                if (adlist.get(i) != null && adlist.get(i).equals(_ad.getAdPackageName())) {
                    found += 1;
                }
            }
        }
        return found;
    }

}
