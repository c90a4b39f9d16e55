/*
 * Fetches the server configuration over the network and caches the raw JSON in a private
 * preferences file. When a response differs from the cache, it pushes the parsed map into the
 * shared Configuration, restarts Bluetooth scanning and sends a local CONFIGURATION_CHANGED
 * broadcast. scheduleFetch enqueues ConfigFetchWorker jobs with WorkManager, either one unique
 * periodic job or one unique one-time job, and both need a connected network. RESTART_FLAG and the
 * last-success time in the SDK preferences let shouldFetchConfig report whether a fetch is due.
 * clearCachedConfig and clearRestartFlag reset that state.
 */
package com.talvario.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.work.Data;

import com.talvario.sdk.internal.types.BtScanRestart;
import com.talvario.sdk.internal.types.EnqueuedWorkRequest;
import com.talvario.sdk.internal.types.NetworkResultStatus;
import com.talvario.sdk.types.Configuration;
import com.talvario.sdk.util.Sp;


import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.PeriodicWorkRequest;

import androidx.work.impl.WorkManagerImpl;

/**
 * Fetches app server config. Also maintains a cache of the most recently fetched config.
 * Config fetching is scheduled with WorkManager.
 */
class ConfigFetcher {

    /**
     * Also used as the unique work name and tag of the periodic fetch, and as the base of the
     * one-time fetch's name and tag.
     */
    private static final String TAG = "ConfigFetcher";

    private final Configuration configuration;
    private final Context context;

    private static ConfigFetcher instance;

    /**
     * Lazily creates one shared instance bound to the application context, so a passed Activity is
     * not kept; later calls ignore their context argument.
     */
    public static synchronized ConfigFetcher getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigFetcher(
                     context.getApplicationContext(),
                     AppConfiguration.getConfiguration(context));
        }
        return instance;
    }

    /**
     * Public so a caller can supply its own Configuration instead of the one AppConfiguration
     * returns.
     */
    public ConfigFetcher(Context context, Configuration configuration) {
        this.context = context;
        this.configuration = configuration;
    }

    /**
     * Makes one blocking request and sorts the outcome. Success returns a first value of false
     * with hasChanged set. A 4xx code returns false with null, and any other failure returns true
     * with null. The attempt time is saved on every path because the editor is applied in the
     * finally block, while RESTART_FLAG and the last-success time are added only on success.
     */
    public ConfigFetchResult fetchConfig() {
        AppServerGetConfigTask task = new AppServerGetConfigTask(context);
        NetworkResultStatus result = task.makeRequest();
        Boolean hasChanged = null;
        long now = System.currentTimeMillis();
        SharedPreferences.Editor editor = Sp.get(context).edit();
        editor.putLong("configuration_fetch_last_attempt_ms", now);
        try {
            CLog.v(TAG, "config fetch result=" + result);
            if (result == NetworkResultStatus.SUCCESS) {
                CLog.v(TAG, "raw config " + task.getRawResponse());
                boolean shouldRestart;
                // The lock makes the cache comparison and the Configuration update a single step,
                // so two concurrent fetches cannot both treat the same response as new.
                synchronized (this) {
                    shouldRestart = updateCachedConfig(task.getRawResponse());
                    if (shouldRestart) {
                        configuration.setServerConfiguration((HashMap<String, Object>) (HashMap<String, ?>) task.getResponse());
                    } else {
                        CLog.v(TAG, "config unchanged");
                    }
                }
                // Runs after the lock is released, so the scan restart and the broadcast do not
                // hold this fetcher's monitor.
                if (shouldRestart) {
                    CLog.i(TAG, "broadcasting ACTION_CONFIGURATION_CHANGED");
                    BtScanBootstraper.get(context).restart(BtScanRestart.CONFIG_CHANGE);
                    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.talvario.action.CONFIGURATION_CHANGED"));
                }
                // Set on every success, changed or not, after which shouldFetchConfig goes by the
                // stored success time.
                editor.putBoolean("RESTART_FLAG", true);
                editor.putLong("configuration_fetch_last_ms", now);
                hasChanged = shouldRestart;
                return new ConfigFetchResult(false, hasChanged);
            } else {
                // Only codes 400 to 499 give a first value of false on failure; a 500 or a request
                // with no usable code falls through to true.
                if (task.getCode() >= 400 && task.getCode() < 500) {
                    CLog.w(TAG, "server rejected get_config code=" + task.getCode());
                    return new ConfigFetchResult(false, null);
                }
                CLog.v(TAG, "get_config failed code=" + task.getCode());
                return new ConfigFetchResult(true, null);
            }
        } finally {
            editor.apply();
        }
    }

    /**
     * True when no success has set RESTART_FLAG, or when more than three hours separate now from
     * the last success. Math.abs makes a clock set backwards count too: a stored time 4 hours in
     * the future also gives a gap over 3 hours. With no stored time, the default 0 makes the gap
     * the whole epoch time, so the answer is true.
     */
    public boolean shouldFetchConfig() {
        return !Sp.get(context).contains("RESTART_FLAG") ||
                (Math.abs(System.currentTimeMillis() - Sp.get(context).getLong("configuration_fetch_last_ms", 0)) > TimeUnit.HOURS.toMillis(3));
    }

    /**
     * Removing the cached JSON makes the next successful fetch count as a change, and removing the
     * last-success time makes the three-hour test in shouldFetchConfig pass.
     */
    public void clearCachedConfig() {
        final SharedPreferences configPrefs = context.getSharedPreferences("cmt_sdk_cached_config", Context.MODE_PRIVATE);
        if (configPrefs.contains("RAW_CONFIG_JSON")) {
            configPrefs.edit().remove("RAW_CONFIG_JSON").apply();
            CLog.i(TAG, "Cleared cached config");
        }
        Sp.get(context).edit().remove("configuration_fetch_last_ms").apply();
    }

    // update the cache of the most recently fetched config.
    // returns true if a restart is needed
    private boolean updateCachedConfig(String rawResponse) {
        final SharedPreferences configPrefs = context.getSharedPreferences("cmt_sdk_cached_config", Context.MODE_PRIVATE);
        final String cachedResponse = configPrefs.getString("RAW_CONFIG_JSON", null);

        // A null body leaves the cache untouched and reports no change, so fetchConfig skips the
        // Configuration update and the restart.
        if(rawResponse == null) {
            CLog.e(TAG, "received empty config");
            return false;
        }

        // On a first fetch there is no cache (null), so the response falls through, is stored and
        // is reported as changed.
        if (cachedResponse != null && cachedResponse.equals(rawResponse)) {
            CLog.v(TAG, "cached config unchanged");
            return false;
        }

        CLog.v(TAG, "cached config changed old=" + cachedResponse + " new=" + rawResponse);
        // apply() writes to disk asynchronously, but the in-memory preferences already return the
        // new value to the next comparison.
        configPrefs.edit().putString("RAW_CONFIG_JSON", rawResponse).apply();
        return true;
    }

    /**
     * Both branches retry with exponential backoff starting at 30 seconds and need a connected
     * network. They differ in request type, unique work name and conflict policy. clearCached runs
     * first, so the scheduled fetch treats its response as new.
     */
    public EnqueuedWorkRequest scheduleFetch(boolean recurring, boolean clearCached) {
        if (clearCached) clearCachedConfig();
        if (recurring) {
            CLog.i(TAG, "scheduleRecurring. clearBeforeFetch=" + clearCached);
            // Repeats about every 4 hours; with REPLACE under the unique name TAG, any earlier
            // periodic request is cancelled and this one takes its place.
            final PeriodicWorkRequest.Builder requestBuilder = new PeriodicWorkRequest.Builder(ConfigFetchWorker.class,4,TimeUnit.HOURS);
            requestBuilder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS);
            requestBuilder.addTag(TAG);
            // extra input data so we can tell this is a repeated request
            final Map<String,Object> inputMap = new HashMap<>();
            inputMap.put("CONFIG_FETCH_IS_REPEATING_KEY", true);
            final Data input = new Data(inputMap);
            Data.toByteArrayInternal(input);
            requestBuilder.setInputData(input);
            // require a connected network
            final LinkedHashSet triggers = new LinkedHashSet<>();
            final Set triggerSet = kotlin.collections.CollectionsKt.toSet(triggers);
            final Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
            requestBuilder.setConstraints(constraints);
            final PeriodicWorkRequest workRequest = requestBuilder.build();
            final Operation operation = WorkManagerImpl.getInstance(context).enqueueUniquePeriodicWork(TAG, ExistingPeriodicWorkPolicy.REPLACE, workRequest);
            return new EnqueuedWorkRequest(workRequest.getId(), operation);
        } else {
            CLog.i(TAG, "schedule. clearBeforeFetch=" + clearCached);
            final OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(ConfigFetchWorker.class);
            requestBuilder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS);
            requestBuilder.addTag(TAG + "-once");
            // extra input data so we can tell this is a one-time request
            final Map<String,Object> inputMap = new HashMap<>();
            inputMap.put("CONFIG_FETCH_IS_REPEATING_KEY", false);
            final Data input = new Data(inputMap);
            Data.toByteArrayInternal(input);
            requestBuilder.setInputData(input);
            // require a connected network
            final LinkedHashSet triggers = new LinkedHashSet<>();
            final Set triggerSet = kotlin.collections.CollectionsKt.toSet(triggers);
            final Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
            requestBuilder.setConstraints(constraints);
            final OneTimeWorkRequest workRequest = requestBuilder.build();
            // KEEP under TAG-once means a one-time fetch already pending under that name stays
            // queued and this request is not added.
            final Operation operation = WorkManagerImpl.getInstance(context).enqueueUniqueWork(TAG + "-once", ExistingWorkPolicy.KEEP, workRequest);
            return new EnqueuedWorkRequest(workRequest.getId(), operation);
        }
    }

    /**
     * Without the flag, shouldFetchConfig returns true regardless of the stored time.
     */
    public void clearRestartFlag() {
        Sp.get(context).edit().remove("RESTART_FLAG").apply();
    }
}
