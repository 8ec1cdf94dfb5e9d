// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (Firebase Remote Config, not
// served by a registry). Keeps the real SDK's model: in-app defaults (a map, or an XML resource of
// <defaultsMap><entry><key/><value/></entry>), fetched values that become active on activate(),
// typed getters falling back from active to default to the static defaults ("", 0, 0.0, false),
// and all of it stored per app in SharedPreferences so that it survives restarts.
// The "server" is a JSON file or URL named by the system property "firebase.remoteconfig.source"
// (a path, file: or http(s): URL), read on each fetch: either {"entries": {key: value}} or a flat
// {key: value} object; non-string values are kept as their JSON text. When the property is unset,
// a fetch succeeds and brings no new values. A fetch whose values differ from the active ones tells
// the registered ConfigUpdateListeners the changed keys.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

/**
 * Holds the defaults, the active values and the fetched values as string maps under this object's
 * lock, and saves changes to SharedPreferences; fetch runs on one daemon thread and posts update
 * callbacks to the main looper, and activate copies the fetched map into the active one. Only
 * fetch(long) exists here, and it goes by its argument, so the interval kept in the settings is
 * stored and reported by getInfo but read by no fetch, whereas the SDK's fetch() and
 * fetchAndActivate() use it.
 */
public class FirebaseRemoteConfig {
    public static final int LAST_FETCH_STATUS_SUCCESS = -1;
    public static final int LAST_FETCH_STATUS_NO_FETCH_YET = 0;
    public static final int LAST_FETCH_STATUS_FAILURE = 1;
    /**
     * Never set in this stub, whose fetch has no server to throttle it; the SDK reports this
     * status when the backend throttles fetches.
     */
    public static final int LAST_FETCH_STATUS_THROTTLED = 2;

    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;

    /** System property naming the file or URL that fetch reads. */
    public static final String SOURCE_PROPERTY = "firebase.remoteconfig.source";

    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private static FirebaseRemoteConfig instance;

    private final Context context;
    private final SharedPreferences prefs;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService fetchExecutor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "remote-config-fetch");
        thread.setDaemon(true);
        return thread;
    });
    private final List<ConfigUpdateListener> updateListeners = new CopyOnWriteArrayList<>();

    private Map<String, String> defaults;
    private Map<String, String> active;
    private Map<String, String> fetched;
    private boolean fetchedPending;
    private long fetchTimeMillis;
    private int lastFetchStatus;
    private FirebaseRemoteConfigSettings settings;

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("com.google.firebase.remoteconfig.stub", Context.MODE_PRIVATE);
        defaults = readMap("defaults");
        active = readMap("active");
        fetched = readMap("fetched");
        fetchedPending = prefs.getBoolean("fetchedPending", false);
        fetchTimeMillis = prefs.getLong("fetchTimeMillis", -1L);
        lastFetchStatus = prefs.getInt("lastFetchStatus", LAST_FETCH_STATUS_NO_FETCH_YET);
        settings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(prefs.getLong("minimumFetchInterval", 12 * 60 * 60))
                .build();
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    public synchronized FirebaseRemoteConfigInfo getInfo() {
        return new FirebaseRemoteConfigInfo(fetchTimeMillis, lastFetchStatus, settings);
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        prefs.edit().putLong("minimumFetchInterval", settings.getMinimumFetchIntervalInSeconds()).apply();
        return Tasks.forResult(null);
    }

    /** Replaces the in-app defaults; byte arrays are taken as UTF-8 text, other values as their text. */
    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        Map<String, String> values = new HashMap<>();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                values.put(entry.getKey(), new String((byte[]) value, StandardCharsets.UTF_8));
            } else if (value != null) {
                values.put(entry.getKey(), value.toString());
            }
        }
        replaceDefaults(values);
        return Tasks.forResult(null);
    }

    /** Replaces the in-app defaults with those of an XML resource (res/xml). */
    public Task<Void> setDefaultsAsync(int resourceId) {
        try {
            replaceDefaults(parseDefaults(resourceId));
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public Task<FirebaseRemoteConfigInfo> ensureInitialized() {
        return Tasks.forResult(getInfo());
    }

    /**
     * Reads the source unless the last successful fetch is younger than the given interval, in
     * which case the values fetched then are kept.
     */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        synchronized (this) {
            if (lastFetchStatus == LAST_FETCH_STATUS_SUCCESS && fetchTimeMillis >= 0
                    && System.currentTimeMillis() - fetchTimeMillis < minimumFetchIntervalInSeconds * 1000L) {
                return Tasks.forResult(null);
            }
        }
        TaskCompletionSource<Void> completion = new TaskCompletionSource<>();
        fetchExecutor.execute(() -> {
            String source = System.getProperty(SOURCE_PROPERTY);
            Set<String> changedKeys = new HashSet<>();
            try {
                Map<String, String> values = source == null || source.trim().isEmpty() ? null : readSource(source.trim());
                synchronized (this) {
                    if (values != null) {
                        fetched = values;
                        fetchedPending = true;
                        changedKeys = changedKeys(active, values);
                    }
                    lastFetchStatus = LAST_FETCH_STATUS_SUCCESS;
                    fetchTimeMillis = System.currentTimeMillis();
                    save();
                }
            } catch (Exception e) {
                synchronized (this) {
                    lastFetchStatus = LAST_FETCH_STATUS_FAILURE;
                    save();
                }
                completion.setException(new FirebaseRemoteConfigException("Fetch from " + source + " failed: " + e.getMessage(), e));
                return;
            }
            completion.setResult(null);
            if (!changedKeys.isEmpty()) {
                ConfigUpdate update = new ConfigUpdate(changedKeys);
                for (ConfigUpdateListener listener : updateListeners) {
                    mainHandler.post(() -> listener.onUpdate(update));
                }
            }
        });
        return completion.getTask();
    }

    /** Makes the last fetched values the active ones; false when nothing new was fetched since. */
    public synchronized Task<Boolean> activate() {
        if (!fetchedPending) {
            return Tasks.forResult(false);
        }
        active = new HashMap<>(fetched);
        fetchedPending = false;
        save();
        return Tasks.forResult(true);
    }

    /**
     * Unlike the SDK, which starts listening to the backend over a real-time connection when a
     * listener is added, this only adds to the list that fetch notifies, and onError is never
     * called here.
     */
    public ConfigUpdateListenerRegistration addOnConfigUpdateListener(ConfigUpdateListener listener) {
        updateListeners.add(listener);
        return () -> updateListeners.remove(listener);
    }

    public synchronized FirebaseRemoteConfigValue getValue(String key) {
        if (active.containsKey(key)) {
            return new FirebaseRemoteConfigValue(active.get(key), VALUE_SOURCE_REMOTE);
        }
        if (defaults.containsKey(key)) {
            return new FirebaseRemoteConfigValue(defaults.get(key), VALUE_SOURCE_DEFAULT);
        }
        return new FirebaseRemoteConfigValue("", VALUE_SOURCE_STATIC);
    }

    public String getString(String key) {
        return getValue(key).asString();
    }

    /** The active value if it is a whole number, else the default if it is one, else 0. */
    public synchronized long getLong(String key) {
        for (Map<String, String> values : orderedSources()) {
            String value = values.get(key);
            if (value != null) {
                try {
                    return Long.parseLong(value.trim());
                } catch (NumberFormatException ignored) {
                    // falls back to the next source
                }
            }
        }
        return 0L;
    }

    /** The active value if it is a number, else the default if it is one, else 0.0. */
    public synchronized double getDouble(String key) {
        for (Map<String, String> values : orderedSources()) {
            String value = values.get(key);
            if (value != null) {
                try {
                    return Double.parseDouble(value.trim());
                } catch (NumberFormatException ignored) {
                    // falls back to the next source
                }
            }
        }
        return 0.0;
    }

    /** The active value if it is a boolean word, else the default if it is one, else false. */
    public synchronized boolean getBoolean(String key) {
        for (Map<String, String> values : orderedSources()) {
            String value = values.get(key);
            if (value != null) {
                String trimmed = value.trim();
                if (TRUE.matcher(trimmed).matches()) {
                    return true;
                }
                if (FALSE.matcher(trimmed).matches()) {
                    return false;
                }
            }
        }
        return false;
    }

    /** Every key that has an active or a default value. */
    public synchronized Map<String, FirebaseRemoteConfigValue> getAll() {
        Set<String> keys = new HashSet<>(defaults.keySet());
        keys.addAll(active.keySet());
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        for (String key : keys) {
            all.put(key, getValue(key));
        }
        return all;
    }

    private List<Map<String, String>> orderedSources() {
        return Arrays.asList(active, defaults);
    }

    private synchronized void replaceDefaults(Map<String, String> values) {
        defaults = values;
        save();
    }

    private Map<String, String> parseDefaults(int resourceId) throws Exception {
        Map<String, String> values = new HashMap<>();
        XmlResourceParser parser = context.getResources().getXml(resourceId);
        try {
            String tag = null;
            String key = null;
            String value = null;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    String name = parser.getName();
                    if ("value".equals(name) && value == null) {
                        value = "";
                    } else if ("entry".equals(name)) {
                        if (key != null && value != null) {
                            values.put(key.trim(), value);
                        }
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
                event = parser.next();
            }
        } finally {
            parser.close();
        }
        return values;
    }

    private Map<String, String> readSource(String source) throws IOException, JSONException {
        int timeoutMillis = (int) Math.min(Integer.MAX_VALUE, 1000L * settingsTimeoutSeconds());
        InputStream input;
        if (source.startsWith("http://") || source.startsWith("https://") || source.startsWith("file:")) {
            URLConnection connection = new URL(source).openConnection();
            connection.setConnectTimeout(timeoutMillis);
            connection.setReadTimeout(timeoutMillis);
            input = connection.getInputStream();
        } else {
            input = new FileInputStream(source);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
        } finally {
            input.close();
        }
        JSONObject json = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        JSONObject entries = json.optJSONObject("entries");
        if (entries == null) {
            entries = json;
        }
        Map<String, String> values = new HashMap<>();
        Iterator<String> keys = entries.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = entries.get(key);
            if (value != JSONObject.NULL) {
                values.put(key, value.toString());
            }
        }
        return values;
    }

    private synchronized long settingsTimeoutSeconds() {
        return settings.getFetchTimeoutInSeconds();
    }

    private static Set<String> changedKeys(Map<String, String> before, Map<String, String> after) {
        Set<String> keys = new HashSet<>();
        for (Map.Entry<String, String> entry : after.entrySet()) {
            if (!entry.getValue().equals(before.get(entry.getKey()))) {
                keys.add(entry.getKey());
            }
        }
        for (String key : before.keySet()) {
            if (!after.containsKey(key)) {
                keys.add(key);
            }
        }
        return keys;
    }

    private void save() {
        prefs.edit()
                .putString("defaults", new JSONObject(defaults).toString())
                .putString("active", new JSONObject(active).toString())
                .putString("fetched", new JSONObject(fetched).toString())
                .putBoolean("fetchedPending", fetchedPending)
                .putLong("fetchTimeMillis", fetchTimeMillis)
                .putInt("lastFetchStatus", lastFetchStatus)
                .apply();
    }

    private Map<String, String> readMap(String name) {
        Map<String, String> values = new HashMap<>();
        String stored = prefs.getString(name, null);
        if (stored == null) {
            return values;
        }
        try {
            JSONObject json = new JSONObject(stored);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                values.put(key, json.getString(key));
            }
        } catch (JSONException e) {
            values.clear();
        }
        return values;
    }
}
