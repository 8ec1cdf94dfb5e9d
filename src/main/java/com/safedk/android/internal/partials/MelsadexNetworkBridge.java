/*
 * Stands in for network and WebView calls: each static method performs the real call on the given
 * target and passes URLs, headers, streams or loaded data to CreativeInfoManager and related
 * helpers under the "tv.melsadex" tag. An HttpURLConnection whose input stream comes back as an
 * f_2 is stored in NetworkBridge.a until httpUrlConnectionDisconnect removes it. The okhttp3
 * methods share NetworkBridge.b, keyed by identity hash: execute and enqueue record a RequestInfo
 * under the request's hash, okhttp3Response_body moves any entry found under the response's hash
 * to the body's hash, and the source method wraps a body's source only when an entry sits under
 * that body's hash.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.analytics.brandsafety.creatives.AdNetworkConfiguration;
import com.safedk.android.analytics.brandsafety.creatives.AdNetworkDiscovery;
import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.internal.SafeDKWebAppInterface;
import com.safedk.android.internal.f_2;
import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.ResponseBody;

import okio.BufferedSource;

/**
 * Each method performs the original network or WebView call and reports URLs, headers or content
 * to CreativeInfoManager under "tv.melsadex".
 */
public class MelsadexNetworkBridge {


    public static InputStream urlConnectionGetInputStream(final URLConnection targetInstance) throws IOException {

        Logger.d("MelsadexNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/MelsadexNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");

        // The URL and header fields are read before the input stream is opened, and both are
        // passed along with that stream.
        final String url = targetInstance.getURL().toString();

        Logger.d("SafeDKNetwork", "urlConnectionGetInputStream : " + url);

        final Map<String, List<String>> headerFields = targetInstance.getHeaderFields();

        InputStream inputStream = null;

        // A failure here is logged and then rethrown, so the caller sees this exception.
        try {
            inputStream = targetInstance.getInputStream();
        } catch (Throwable e) {
            Logger.d("SafeDKNetwork", "Exception in urlConnectionGetInputStream : " + e.getMessage());
            throw e;
        }

        // The caller gets the stream CreativeInfoManager.a returns, which may be a different
        // object from the connection's own stream.
        InputStream newStream = CreativeInfoManager.a("tv.melsadex", url, inputStream, headerFields);
        // Only an HttpURLConnection paired with a returned f_2 is stored; the stored connection is
        // also handed to that f_2 through sis.a.
        if (targetInstance instanceof HttpURLConnection){
            if (newStream != null && newStream instanceof f_2) {
                Logger.d("SafeDKNetwork", "following HttpURLConnection:" + targetInstance + " and stream: " + newStream);
                f_2 sis = (f_2) newStream;
                HttpURLConnection httpUrlConnection = (HttpURLConnection) targetInstance;
                // This entry stays in NetworkBridge.a until httpUrlConnectionDisconnect is called
                // with the same connection.
                NetworkBridge.a.put(httpUrlConnection , sis);
                sis.a(httpUrlConnection);
            }
        }


        return newStream;
    }

    public static OutputStream urlConnectionGetOutputStream(final URLConnection targetInstance) throws IOException {

        Logger.d("MelsadexNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/MelsadexNetworkBridge;->urlConnectionGetOutputStream(Ljava/net/URLConnection;)Ljava/io/OutputStream;");

        // The output stream is opened before the URL is read, so a failure to open it throws
        // before anything is logged or reported.
        final OutputStream outputStream = targetInstance.getOutputStream();

        final String url = targetInstance.getURL().toString();

        Logger.d("SafeDKNetwork", "urlConnectionGetOutputStream url=" + url);

        // Data the caller writes goes into the stream CreativeInfoManager.a returns here.
        return CreativeInfoManager.a("tv.melsadex", url, outputStream);
    }

    public static int httpUrlConnectionGetResponseCode(final java.net.HttpURLConnection targetInstance) throws IOException {

        Logger.d("MelsadexNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/MelsadexNetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");

        final int response = targetInstance.getResponseCode();

        // Only 2xx codes are reported: 204 passes the check (200 <= 204 < 300), while 304 does
        // not; the code itself is returned unchanged in every case.
        if (response >= HttpURLConnection.HTTP_OK && response < HttpURLConnection.HTTP_MULT_CHOICE){
            final String url = targetInstance.getURL().toString();

            Logger.d("SafeDKNetwork", "httpUrlConnectionGetResponseCode url=" + url);

            // Report creative
            CreativeInfoManager.a("tv.melsadex", url, targetInstance.getInputStream(), targetInstance.getHeaderFields());
        }

        return response;
    }


    public static void httpUrlConnectionDisconnect(final HttpURLConnection targetInstance){

        Logger.d("MelsadexNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/MelsadexNetworkBridge;->httpUrlConnectionDisconnect(Ljava/net/HttpURLConnection;)V");
        // The f_2 stored for this connection by urlConnectionGetInputStream is removed and sis.a()
        // is called before the real disconnect; any Throwable in this step is swallowed so that
        // disconnect still runs.
        try {
            Logger.d("SafeDKNetwork", "httpUrlConnectionDisconnect");
            f_2 sis = NetworkBridge.a.remove(targetInstance);
            if (sis != null){
                sis.a();
            }
        } catch (Throwable e) {
        }
        targetInstance.disconnect();
    }


    public static void webviewLoadUrl(final android.webkit.WebView targetInstance, final String url){
        Logger.d("MelsadexNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/MelsadexNetworkBridge;->webviewLoadUrl(Landroid/webkit/WebView;Ljava/lang/String;)V");

        Logger.d("SafeDKNetwork", "webviewLoadUrl. url: " + url + ", WebView address : " + targetInstance.toString());

        // The load request is logged for every URL, before the conditional report below.
        NetworkBridge.logWebviewLoadURLRequest("tv.melsadex", targetInstance, url);

        // The URL is also reported only when a discovery object exists for "tv.melsadex" and its
        // d() configuration has USE_WEBVIEW_LOADURL_AS_RESOURCE_LOADED_INDICATION set.
        AdNetworkDiscovery adNetworkDiscovery = CreativeInfoManager.g("tv.melsadex");
        if (adNetworkDiscovery != null &&
                adNetworkDiscovery.d().b(AdNetworkConfiguration.USE_WEBVIEW_LOADURL_AS_RESOURCE_LOADED_INDICATION)){
            CreativeInfoManager.a(url, "tv.melsadex", targetInstance, "tv.melsadex");
        }

        SafeDKWebAppInterface.a("tv.melsadex", targetInstance, url);
        // The real load runs last, after every reporting step.
        targetInstance.loadUrl(url);
    }


    public static void webviewLoadDataWithBaseURL(final android.webkit.WebView targetInstance,
                                                  final String baseUrl,
                                                  final String data,
                                                  final String mimeType,
                                                  final String encoding,
                                                  final String historyUrl){
        Logger.d("MelsadexNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/MelsadexNetworkBridge;->webviewLoadDataWithBaseURL(Landroid/webkit/WebView;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");

        Logger.d("SafeDKNetwork", "webviewLoadDataWithBaseURL: " + baseUrl + ", WebView address : " + targetInstance.toString());

        // Reports the base URL with the raw data, then passes the data rather than a URL to
        // SafeDKWebAppInterface.a, unlike webviewLoadUrl.
        CreativeInfoManager.a(baseUrl, data, targetInstance, "tv.melsadex");

        SafeDKWebAppInterface.a("tv.melsadex", targetInstance, data);
        targetInstance.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public static okhttp3.Response okhttp3CallExecute(okhttp3.Call targetInstance) throws IOException {
        Logger.d("MelsadexNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/MelsadexNetworkBridge;->okhttp3CallExecute(Lokhttp3/Call;)Lokhttp3/Response;");

        // Bookkeeping failures are logged and ignored so execute still runs; exceptions from
        // execute itself reach the caller.
        try {
            /* request metadata */
            okhttp3.Request request = targetInstance.request();
            // Keys use the identity hash of the Request object, not its equals or hashCode, so two
            // equal but distinct requests get separate entries.
            int reqHash = System.identityHashCode(request);
            String requestUrl = request.url().toString();
            NetworkBridge.RequestInfo requestInfo = NetworkBridge.b.get(reqHash);
            // A new RequestInfo is made for an unseen request; an existing one keeps its object
            // and only has its URL set through requestInfo.a.
            if (requestInfo == null) {
                requestInfo = new NetworkBridge.RequestInfo("tv.melsadex", requestUrl);
            } else {
                requestInfo.a(requestUrl);
            }
            NetworkBridge.b.put(reqHash, requestInfo);
            Logger.d("SafeDKNetwork", "retrofitCall_execute request id:" + reqHash + ", RequestInfo:" + requestInfo);

        } catch (Throwable t) {
            Logger.d("SafeDKNetwork", "retrofit|okhttp3 okhttp3.Call execute error " + t.getMessage());
        }

        return targetInstance.execute();

    }

    public static void okhttp3CallEnqueue(okhttp3.Call targetInstance, Callback responseCallback) {
        Logger.d("MelsadexNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/MelsadexNetworkBridge;->okhttp3CallEnqueue(Lokhttp3/Call;Lokhttp3/Callback;)V");

        // Same bookkeeping as okhttp3CallExecute, so execute and enqueue leave the same entry for
        // the same Request object.
        try {
            /* request metadata */
            okhttp3.Request request = targetInstance.request();
            int reqHash = System.identityHashCode(request);
            String requestUrl = request.url().toString();
            NetworkBridge.RequestInfo requestInfo = NetworkBridge.b.get(reqHash);
            if (requestInfo == null) {
                requestInfo = new NetworkBridge.RequestInfo("tv.melsadex", requestUrl);
            } else {
                requestInfo.a(requestUrl);
            }
            NetworkBridge.b.put(reqHash, requestInfo);
            Logger.d("SafeDKNetwork", "retrofitokhttp3Call_enqueue request id:" + reqHash + ", RequestInfo:" + requestInfo);

        } catch (Throwable t) {
            Logger.d("SafeDKNetwork", "retrofit|okhttp3.Call enqueue error " + t.getMessage());
        }

        // The callback is passed through unchanged, so the map entry is made before any response
        // can arrive.
        targetInstance.enqueue(responseCallback);

    }

    public static okhttp3.ResponseBody okhttp3Response_body(okhttp3.Response targetInstance) {
        Logger.d("MelsadexNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/MelsadexNetworkBridge;->okhttp3Response_body(Lokhttp3/Response;)Lokhttp3/ResponseBody;");


        // The body is fetched first and returned unchanged whatever happens in the bookkeeping
        // below.
        ResponseBody body = targetInstance.body();
        try {
            int respHash = System.identityHashCode(targetInstance);

            // move the RequestInfo instance, from the response Id ==> to the response body Id
            NetworkBridge.RequestInfo reqInfo = NetworkBridge.b.remove(respHash);
            Logger.d("SafeDKNetwork", "retrofitokhttp3Response_body response id " + respHash + ", info " + reqInfo);
            // With no entry under the response's hash, nothing is stored for the body, so the
            // source method later leaves that body's source unwrapped.
            if (reqInfo != null){
                // A null body has identity hash 0, so its entry would be stored under key 0.
                int bodyHash = System.identityHashCode(body);
                NetworkBridge.b.put(bodyHash, reqInfo);
                Logger.d("SafeDKNetwork", "retrofitokhttp3Response_body, removing response Id:" + respHash
                        + ", adding  responseBodyId:" + bodyHash + ", RequestInfo:" + reqInfo);
            } else {
                Logger.d("SafeDKNetwork", "retrofitokhttp3Response_body, skipping response Id:" + respHash);
            }
        } catch (Throwable t) {
            Logger.d("SafeDKNetwork", "retrofitokhttp3Response_body error " + t.getMessage());
        }

        return body;
    }

    public static okio.BufferedSource retrofitExceptionCatchingRequestBody_source(okhttp3.ResponseBody targetInstance) {
        Logger.d("MelsadexNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/MelsadexNetworkBridge;->retrofitExceptionCatchingRequestBody_source(Lokhttp3/ResponseBody;)Lokio/BufferedSource;");


        // The source is taken before the lookup, so on a missing entry or any failure the original
        // source is returned.
        BufferedSource bufferedSource = targetInstance.source();

        try {
            int bodyHash = System.identityHashCode(targetInstance);
            Logger.d("SafeDKNetwork", "retrofit|retrofitExceptionCatchingRequestBody_source bodyId " + bodyHash
                    + " retroReq " + NetworkBridge.b);
            // The entry is read, not removed, so each later call for the same body finds it again
            // and wraps that call's source too.
            NetworkBridge.RequestInfo retroReq = NetworkBridge.b.get(bodyHash);
            if (retroReq != null) {
                /* request info is known for this body, wrap its source */
                bufferedSource = CreativeInfoManager.a(retroReq.a(),
                        retroReq.b(),
                        bufferedSource, bodyHash);
                Logger.d("SafeDKNetwork", "retrofit|retrofitExceptionCatchingRequestBody_source found responseBodyId:"+ bodyHash
                        + ", RequestInfo:" + retroReq + ", returning Source: " + bufferedSource);
            }

        } catch (Throwable t) {
            Logger.d("SafeDKNetwork", "retrofit|retrofitExceptionCatchingRequestBody_source error " + t.getMessage());
        }

        return bufferedSource;
    }




}
