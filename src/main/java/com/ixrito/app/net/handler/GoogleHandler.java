/*
 * Feeds image-search results into the ContentListener. The four-argument getItems picks a category
 * by list position from the application's server settings and adds a random keyword from it. It
 * URL-encodes the query and hands it to the six-argument getItems. That overload works out a start
 * offset, builds the search URL and queues a GsonRequest. The response goes through
 * GoogleResult.convert and is sent to the listener as content, a content error or a network error.
 * getSettings and getAdSettings answer locally with fixed values; update and upload do nothing.
 */
package com.ixrito.app.net.handler;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.analytics.HitBuilders;
import com.ixrito.app.net.AdItem;
import com.ixrito.app.net.AdSettingsResult;
import com.ixrito.app.net.Category;
import com.ixrito.app.net.ContentHandler;
import com.ixrito.app.net.ContentResult;
import com.ixrito.app.net.GsonRequest;
import com.ixrito.app.net.SettingsResult;
import com.ixrito.app.net.UpdateRequest;
import com.ixrito.app.net.google.GoogleResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class GoogleHandler extends ContentHandler {
    /**
     * Only the phpScripts endpoints below use this segment.
     */
    private static final String URL_BASE_SCRIPTS = "phpScripts/";

    public GoogleHandler(Context mContext, ContentListener _listener) {
        super(mContext, _listener);

    }

    @Override
    protected String getUrlBase() {
        // Every endpoint in this class, including the phpScripts ones, is built on this single
        // fixed host.
        return "https://ajax.googleapis.com/";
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
        // Three arguments: encoded search term, language, start offset. The size, page and safe
        // parameters are appended in getItems.
        return getUrlBase() + "ajax/services/search/images?v=1.0&q=%1$s&hl=%2$s&start=%3$s";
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
        // Unlike the other handlers, the batched template here carries viewed and hl arguments.
        return getUrlBase() + URL_BASE_SCRIPTS + "update.php?viewed=%1$s&hl=%2$s";
    }

    /**
     * Left empty, so no view or count updates are sent from this handler.
     */
    @Override
    public void update(UpdateRequest mUpdateRequest) {

    }

    @Override
    public void upload(String mUploadText, int mUploadType, Uri mUploadUri, String finalUserName) {

    }

    @Override
    public void getAdSettings(Response.Listener<AdSettingsResult> _listener) {
        // Fixed ad settings with an empty, non-null ad list. Unlike AdsOnlyHandler, the listener
        // is null-checked.
        AdSettingsResult result = new AdSettingsResult();
        result.setActive(1);
        result.setFirstEntry(3);
        result.setInterval(3);
        List<AdItem> ads = new ArrayList<AdItem>();
        result.setAds(ads);
        if (_listener != null) {
            _listener.onResponse(result);
        }
    }

    @Override
    public void getSettings(Response.Listener<SettingsResult> _listener) {
        // Twelve categories with ids 1 to 12, in list order. getItems selects by list position
        // _sort - 1, not by id, so reordering entries changes which category a sort value picks.
        // For example, _sort 3 picks the third entry.
        SettingsResult result = new SettingsResult();
        result.setShareMessage("Fucking Awesome");
        result.setAdsNativAppNext(5);
        result.setAdsNativMopub(10);
        result.setAdsPerItem(5);
        result.setPushDays(1);
        result.setPushTime(19);
        List<Category> mCategories = new ArrayList<Category>();
        mCategories.add(new Category("Amateur", 1)
                .addKeywords("gridlfiend", "ex-girlfriend", "housewife", "sexy", "love", "fisten", "homemade", "blondinen", "german", "british", "lesbian", "dogging", "deep throat", "puke"));
        mCategories.add(new Category("Anal", 2)
                .addKeywords("girl", "white", "black", "scream", "big", "cock", "tits", "cream", "double penetration", "classic", "with love", "sandwitch", "xxl pussy", "big labia", "hairy"));
        mCategories.add(new Category("Milf", 3)
                .addKeywords("big", "cock", "white", "cream", "fisten", "german", "british", "swinger", "housewife", "black", "labia", "hariy", "fisting", "frensh", "british", " blond", "große muschi", "blasen", "großer schwanz", "rund"));
        mCategories.add(new Category("Creampie", 4)
                .addKeywords("big", "cock", "white", "cream", "fisten", "german", "british", "swinger", "housewife", "black", "labia", "hariy", "fisting", "frensh", "british", " blond", "große muschi", "blasen", "großer schwanz", "rund"));
        mCategories.add(new Category("Gangbang", 5)
                .addKeywords("big", "cock", "white", "cream", "fisten", "german", "british", "swinger", "housewife", "black", "labia", "hariy", "fisting", "frensh", "british", " blond", "große muschi", "blasen", "großer schwanz", "rund"));
        mCategories.add(new Category("Harry", 6)
                .addKeywords("big", "squirt", "cock", "white", "cream", "fisten", "german", "british", "swinger", "housewife", "black", "labia", "hariy", "fisting", "frensh", "british", " blond", "große muschi", "blasen", "großer schwanz", "rund"));
        mCategories.add(new Category("Swinger", 7)
                .addKeywords("big", "cock", "white", "cream", "fisten", "german", "british", "swinger", "housewife", "black", "labia", "hariy", "fisting", "frensh", "british", " blond", "große muschi", "blasen", "großer schwanz", "rund"));
        mCategories.add(new Category("Bukkake", 8)
                .addKeywords("big", "cock", "white", "cream", "fisten", "german", "british", "swinger", "housewife", "black", "labia", "hariy", "fisting", "frensh", "british", " blond", "große muschi", "blasen", "großer schwanz", "rund"));
        mCategories.add(new Category("Neger", 9)
                .addKeywords("big", "cock", "white", "cream", "fisten", "german", "british", "swinger", "housewife", "black", "labia", "hariy", "fisting", "frensh", "british", " blond", "große muschi", "blasen", "großer schwanz", "rund"));
        mCategories.add(new Category("Anime", 10)
                .addKeywords("big", "cock", "white", "cream", "fisten", "german", "british", "swinger", "housewife", "black", "labia", "hariy", "fisting", "frensh", "british", " blond", "große muschi", "blasen", "großer schwanz", "rund"));
        mCategories.add(new Category("Teen", 11)
                .addKeywords("big", "cock", "white", "cream", "fisten", "german", "british", "swinger", "housewife", "black", "labia", "hariy", "fisting", "frensh", "british", " blond", "große muschi", "blasen", "großer schwanz", "rund"));
        mCategories.add(new Category("Französisch", 12)
                .addKeywords("big", "cock", "white", "cream", "fisten", "german", "british", "swinger", "housewife", "black", "labia", "hariy", "fisting", "frensh", "british", " blond", "große muschi", "blasen", "großer schwanz", "rund"));

        result.setCategories(mCategories);
        if (_listener != null) {
            _listener.onResponse(result);
        }
    }

    @Override
    public GsonRequest<ContentResult> getItems(String _lastItemId, int _amount, int _type, int _sort) {
        String fsearch = null;
        try {
            // _sort is 1-based: sort 1 reads index 0. A sort of 0, or one beyond the list size,
            // throws IndexOutOfBoundsException, which the catch below does not handle.
            List<Category> mCategories = mApplication.getServerSettings().getCategories();
            Category cat = mCategories.get(_sort - 1);
            String keyword = "";
            if (cat.getKeywords() != null && cat.getKeywords().length > 0) {
                String[] keys = cat.getKeywords();
                // A new random keyword on every call, so repeated loads of one category can query
                // different terms. A category without keywords leaves keyword empty, and the query
                // then ends in a space.
                int index = new Random().nextInt(keys.length);
                keyword = keys[index];
            }

            String search = "porn " + cat.getName() + " " + keyword;
            // UTF-8 encoding turns spaces into '+' and non-ASCII letters into percent-escaped
            // bytes. If the encoding throws, fsearch stays null and String.format later inserts
            // the text "null" as the term.
            fsearch = URLEncoder.encode(search, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Passes true, which adds safe=off to the URL. The result arrives only through mListener;
        // the return value is always null.
        getItems(_lastItemId, _amount, _type, _sort, fsearch, true);
        return null;
    }

    public void getItems(String _lastItemId, int _amount, int _type, int _sort, String _urlSafeSearchTerm, boolean _tryagain) {

        // Start offset: a null id, the text "null" or an empty id gives 0. A numeric id above 56
        // wraps to 0; otherwise the id is used as given. Example: "48" gives start 48, "64" gives
        // 0. A non-numeric id makes Integer.decode throw NumberFormatException.
        String start = "0";
        if (_lastItemId != null && !_lastItemId.equalsIgnoreCase("null")) {
            if (_lastItemId.length() > 0) {
                Integer temp = Integer.decode(_lastItemId);
                if (temp > 56) {
                    start = "0";
                } else {
                    start = _lastItemId;
                }
            }
        }

        // A final copy, so the anonymous listener can hand the offset to convert.
        final String fstart = start;

        // The language is the default locale's language code in lower case, for example "de".
        String urlbase = String.format(getUrlItems(), _urlSafeSearchTerm, Locale.getDefault().getLanguage().toLowerCase(), start);

        String filter = "large|xlarge|xxlarge|huge";

        // imgsz takes the pipe-separated size list, and rsz=8 asks for eight results per page.
        urlbase += "&imgsz=" + filter;
        urlbase += "&rsz=8";
        // Only the four-argument getItems calls this with true.
        if (_tryagain) {
            urlbase += "&safe=off";
        }


        GsonRequest<GoogleResult> myReq = new GsonRequest<GoogleResult>(Request.Method.GET, urlbase, GoogleResult.class, new Response.Listener<GoogleResult>() {
            @Override
            public void onResponse(GoogleResult _response) {
                if (_response == null) {
                    Log.e("DEBUG","onResponse IS NULLLLLLLL");
                }
                else{
                    Log.e("DEBUG","onResponse: " + _response.toString());
                }
                if (_response != null) {
                    // convert receives the start offset. Return code 101 counts as success, and
                    // any other code goes to onContentError. A null conversion, like a null
                    // response, is reported as a network error.
                    ContentResult response = GoogleResult.convert(_response, fstart);
                    if (response != null) {
                        if (response.getReturnCode() == 101) {
                            if (mListener != null) {
                                mListener.onContentReceived(response);
                            }
                        } else if (mListener != null) {
                            mListener.onContentError(response);
                        }
                    } else if (mListener != null) {
                        mListener.onNetworkError();
                    }

                } else if (mListener != null) {
                    mListener.onNetworkError();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError _error) {
                // The listener is told first, then a tracker event is sent. Its action joins
                // network availability with the error message, and its label is the network time
                // in milliseconds, or 0 when there is no error object.
                _error.printStackTrace();
                if (mListener != null) {
                    mListener.onNetworkError();
                }

                /**
                 * TRACKER + LOGGING
                 */
                long timout = 0;
                if (_error != null) {
                    timout = _error.getNetworkTimeMs();
                }
                if (mApplication != null && mApplication.getTracker() != null) {
                    mApplication.getTracker().send(new HitBuilders.EventBuilder()
                            .setCategory("SERVER")
                            .setAction(isNetworkAvailable() + "_ITEMS_PHP_TIMEOUT_" + _error.getMessage())
                            .setLabel(timout + "")
                            .build());
                }
            }
        }) {};
        // The base class's retry policy is attached before queuing. The request then runs
        // asynchronously on mQueue, and the callbacks above deliver the outcome.
        addRetryPolicy(myReq);
        mQueue.add(myReq);
    }
}
