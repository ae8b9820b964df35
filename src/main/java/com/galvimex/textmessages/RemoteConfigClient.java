/*
 * Fetches a namespace's string values over HTTP and keeps two maps: fetched holds the last
 * response, and active holds the values getString reads. fetchAndActivate runs fetch and then
 * activate on a single-thread executor, so the two never overlap and lastFetchMillis is touched
 * only there. Each map is guarded by its own lock, so getString may be called from any thread. Any
 * error makes the returned Task fail.
 */
package com.galvimex.textmessages;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stands in for Firebase Remote Config, which is not served here (see the README).
 * A remote-config client for one namespace. fetchAndActivate reads the values from the config
 * server (serverUrl, a JSON object of string values, optionally under "entries") and makes them
 * the active ones; getString reads an active value, "" when the key has none.
 */
public class RemoteConfigClient {
    /** Where values are fetched from; the system property points the app at another server. */
    public static String serverUrl = System.getProperty("textmessages.remote_config_url", "http://127.0.0.1:8080/remote-config");

    public final String namespace;
    public final Executor executor = Executors.newSingleThreadExecutor();
    /**
     * Volatile and always replaced whole; fetch reads it once, so a single fetch uses one
     * consistent settings object.
     */
    public volatile RemoteConfigSettings settings = new RemoteConfigSettings();
    public volatile boolean inBackground;
    private final Map<String, String> fetched = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    /**
     * -1 means never fetched, which turns off the freshness check; it is set only after a
     * successful fetch, so a failed fetch is retried on the next call.
     */
    private long lastFetchMillis = -1L;

    public RemoteConfigClient(String namespace) {
        this.namespace = namespace;
    }

    public void setConfigSettings(RemoteConfigSettings settings) {
        this.settings = settings;
    }

    /** Fetches (unless the last fetch is still fresh) and activates; true when values changed. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.call(executor, () -> {
            fetch();
            return activate();
        });
    }

    public String getString(String key) {
        synchronized (active) {
            String value = active.get(key);
            return value == null ? "" : value;
        }
    }

    public void onBackgroundChanged(boolean inBackground) {
        this.inBackground = inBackground;
    }

    private void fetch() throws IOException {
        long now = RemoteConfigProvider.clock.currentTimeMillis();
        RemoteConfigSettings current = settings;
        // Skips the request while the last fetch is fresh, e.g. with an interval of 3600 s, a last
        // fetch at 1,000,000 ms and now at 2,000,000 ms: 1,000,000 < 3,600,000, so nothing is
        // fetched and activate then finds no change.
        if (lastFetchMillis >= 0 && now - lastFetchMillis < current.minimumFetchIntervalSeconds * 1000L) {
            return;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl + "?namespace=" + namespace).openConnection();
        // Converts seconds to milliseconds for both the connect and read timeouts, e.g. 60 gives
        // 60000; the setters need an int.
        int timeout = (int) (current.fetchTimeoutSeconds * 1000L);
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        try {
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                // Any status other than 200 fails the Task with an IOException and leaves fetched
                // as it was.
                throw new IOException("Fetch failed: HTTP " + status);
            }
            Map<String, String> values = parse(readAll(connection.getInputStream()));
            synchronized (fetched) {
                // The whole map is replaced, so a key missing from the new response is dropped
                // rather than kept.
                fetched.clear();
                fetched.putAll(values);
            }
            lastFetchMillis = now;
        } catch (org.json.JSONException e) {
            // Wrapped so callers deal with a single IOException type.
            throw new IOException("Fetch failed: the response is not a JSON object", e);
        } finally {
            // disconnect runs on success and failure alike.
            connection.disconnect();
        }
    }

    private boolean activate() {
        Map<String, String> latest;
        synchronized (fetched) {
            // Copied under the fetched lock, so the compare and swap below hold only the active
            // lock.
            latest = new HashMap<>(fetched);
        }
        synchronized (active) {
            // Unchanged values leave active alone and report false.
            if (latest.equals(active)) {
                return false;
            }
            active.clear();
            active.putAll(latest);
        }
        Log.d("RemoteConfig", "Activated " + latest.size() + " values for " + namespace);
        return true;
    }

    private static Map<String, String> parse(String body) throws org.json.JSONException {
        JSONObject json = new JSONObject(body);
        // Values may sit under an entries object or at the top level; an entries key whose value
        // is not an object makes the whole object the value set, with the entries key included.
        JSONObject entries = json.optJSONObject("entries");
        if (entries == null) {
            entries = json;
        }
        Map<String, String> values = new HashMap<>();
        Iterator<String> keys = entries.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // optString turns values that are not strings into text, e.g. a number 1 is stored as
            // 1.
            values.put(key, entries.optString(key, ""));
        }
        return values;
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoding only after all bytes are read keeps intact a multi-byte character split
            // across two 4096-byte reads.
            return out.toString("UTF-8");
        }
    }
}
