/*
 * Tracks Bluetooth-style tags by MAC address for the SDK and decides whether, and when, the app
 * should connect to one. It also records successful connections with the server. Connection
 * decisions combine a tag's company ID with the configured company IDs, the linked vehicle's dates
 * and driver, a per-tag delay window and device conditions; each delay decision is also pushed to
 * the filter engine. Registration is a two-step path: scheduleRegisterTagConnection hands the
 * request to tagDb and enqueues RegisterTagConnectionWorker, whose doWork calls registerTag, which
 * publishes successes to subscribers. Shared mutable state (connected-tag summary, whitelist
 * cache, seen MACs, delay timestamps) lives in one instance from get(), and a non-positive user ID
 * from the user manager resets it.
 */
package com.talvario.sdk;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.talvario.sdk.internal.types.LogChunkDesc;
import com.talvario.sdk.internal.types.NetworkResultStatus;
import com.talvario.sdk.internal.types.RegisterTagConnection;
import com.talvario.sdk.internal.types.TagCompanyIdResponse;
import com.talvario.sdk.internal.types.TagConnectionRequest;
import com.talvario.sdk.internal.types.TagConnectionResponse;
import com.talvario.sdk.internal.types.TagStatus;
import com.talvario.sdk.tuple.TagScanTuple;
import com.talvario.sdk.types.CmtRuntimeException;
import com.talvario.sdk.types.TagStatusSummary;
import com.talvario.sdk.types.TagSummary;
import com.talvario.sdk.types.Vehicle;
import com.talvario.sdk.types.VehicleConnectionStatus;
import com.talvario.sdk.util.BatteryOptimizationUtils;
import com.talvario.sdk.util.DebugUtils;
import com.talvario.sdk.util.GsonHelper;
import com.talvario.sdk.util.PermissionUtils;
import com.talvario.sdk.util.Sp;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class TagStatusManager {
    private static final String TAG_STATUS_MANAGER = "TagStatusManager";
    private static final String TAG_WHITELIST_KEY = "TAG_WHITELIST_KEY";
    private static final String IS_TAG_WHITELIST_ENABLED_KEY = "IS_TAG_WHITELIST_ENABLED_KEY";

    /**
     * Created lazily under the class lock by get(CoreEnv); once set, later calls return it and
     * ignore whatever env they were given.
     */
    private static TagStatusManager instance;
    private final CoreEnv env;
    private final TagDb tagDb;
    private final VehicleDb vehicleDb;
    // lazy loaded
    private TagStatusSummary connectedTagSummary;
    /**
     * Guards a one-time load of connectedTagSummary from tagDb; after that only setTagStatus and
     * clearConnectedTag change the summary, and clearConnectedTag leaves this flag true, so the
     * database is not read again.
     */
    private boolean summaryLoaded = false;
    /**
     * Null means not yet loaded: isInWhiteList fills it from the stored set on first use, and
     * resetState sets it back to null so the next check reloads.
     */
    private Set<String> tagWhitelist = null; // tag MAC addresses in lowercase
    /**
     * Only used to log the first whitelist check of each MAC at info level and later ones at
     * verbose level.
     */
    private final Set<String> seenTagMacs = new HashSet<>();
    private TagStatus tagStatus;
    /**
     * A publish subject, so an observer receives only registrations that succeed after it
     * subscribes; onNext runs on the worker thread that called registerTag.
     */
    private final io.reactivex.rxjava3.subjects.PublishSubject<RegisterTagConnection> registerConnectionSubject = io.reactivex.rxjava3.subjects.PublishSubject.create();
    /**
     * Shared by all tags, so the 10-second logging threshold in shouldDelayConnection compares
     * against whichever tag logged last.
     */
    private long lastLoggedElapsed = 0;
    /**
     * Maps a MAC to the elapsedRealtime at which its current delay window began; held only in
     * memory and emptied by clearLastSeenTimes.
     */
    private final Map<String, Long> lastSeenTimes = new HashMap<>();

    public static void resetOnUserChange(TagStatusManager tagStatusManager) {
        tagStatusManager.resetState();
    }

    private VehicleConnectionStatus getConnectionStatusForMac(String tagMacAddress) {
        Vehicle vehicle = vehicleDb.getVehicle(tagMacAddress);
        return getVehicleConnectionStatus(vehicle);
    }

    /**
     * Nulling the whitelist cache and clearing seenTagMacs makes the next user's checks start
     * fresh; clearConnectedTag drops both the in-memory summary and status before the two database
     * calls below.
     */
    private void resetState() {
        tagWhitelist = null;
        seenTagMacs.clear();
        clearConnectedTag();
        tagDb.b();
        vehicleDb.a();
    }

    public TagStatusManager(CoreEnv env, TagDb tagDb, VehicleDb vehicleDb) {
        this.env = env;
        this.tagDb = tagDb;
        this.vehicleDb = vehicleDb;
        // Runs before tagWhitelist is cached, so getTagWhitelist reads the stored set directly;
        // the warning is the only effect.
        if (isWhiteListEnabled() && getTagWhitelist().isEmpty()) {
            CLog.w(TAG_STATUS_MANAGER, "Whitelist is enabled but empty");
        }
        // Subscribed for the life of the instance; any emitted user ID of zero or less resets all
        // tag state, while positive IDs leave it alone.
        env.getUserManager().subscribe(new OnNextObserver<Long>() {
            @Override
            public void onNext(Long userId) {
                if (userId <= 0) {
                    resetOnUserChange(TagStatusManager.this);
                }
            }
        });
    }

    public void forgetTag(@NonNull String tagMacAddress) {
        tagDb.a(tagMacAddress);
    }

    /**
     * If we should send another log chunk for this tag, return a logChunkDesc describing
     * the next chunk to send. If there is nothing to send, return null. If there is no stored
     * server response for the tag, also return null.
     */
    public LogChunkDesc getNextMissingChunk(@NonNull String tagMacAddress) {
        // The stored server response is the one registerTag receives after a successful
        // registration.
        TagConnectionResponse lastServerResponse = tagDb.loadServerResponse(tagMacAddress);
        if (lastServerResponse == null) {
            CLog.di(TAG_STATUS_MANAGER, "getNextMissingChunk", "no existing server response");
            return null;
        }
        if (lastServerResponse.missingLogChunks == null || lastServerResponse.missingLogChunks.size() == 0) {
            CLog.di(TAG_STATUS_MANAGER, "getNextMissingChunk", "no missing chunks");
            return null;
        }

        // now that we have the server response, use the first element of missingLogChunks to define LogChunkDesc.
        LogChunkDesc chunkDesc = lastServerResponse.missingLogChunks.get(0);
        CLog.di(TAG_STATUS_MANAGER, "getNextMissingChunk", "found missing chunk");
        CLog.v(TAG_STATUS_MANAGER, "getNextMissingChunk: next chunk " + chunkDesc);
        return chunkDesc;
    }

    /**
     * Does the stored company ID of this tag match the list of tag company IDs?
     *
     * @return true if connection should proceed
     */
    public boolean isOkToConnect(@NonNull String tagMacAddress) {
        // A stored ID of -1 or 0 allows the connection outright; otherwise it must appear in the
        // configured list, e.g. list [5, 7]: stored 7 gives true, stored 9 gives false, and a null
        // list gives true.
        short companyId = tagDb.c(tagMacAddress);
        if (companyId == -1 || companyId == 0) {
            CLog.v(TAG_STATUS_MANAGER, "isOkToConnect " + tagMacAddress + " companyId=" + companyId);
            return true;
        }
        List<Short> tagCompanyIds = env.getConfiguration().getTagCompanyIds();
        if (tagCompanyIds != null) {
            for (Short sh : tagCompanyIds) {
                if (companyId == sh) {
                    CLog.d(TAG_STATUS_MANAGER, "isOkToConnect match=" + companyId);
                    return true;
                }
            }
            CLog.d(TAG_STATUS_MANAGER, "isOkToConnect: no match, " + companyId + " mac=" + tagMacAddress);
            return false;
        }
        return true;
    }

    /**
     * @return cached tag connection response, if available.
     */
    public TagConnectionResponse loadServerResponse(@NonNull String tagMacAddress) {
        TagConnectionResponse response = tagDb.loadServerResponse(tagMacAddress);
        CLog.v(TAG_STATUS_MANAGER, "loadServerResponse " + response);
        return response;
    }

    /**
     * If there is no connectivity, this just returns true.
     *
     * @return true if the tag's company ID from the server matches the configured tag company IDs,
     * or if it could not be resolved.
     */
    public boolean queryIfConnectable(@NonNull String tagMacAddress) {
        // Offline, this returns true without looking at any stored company ID.
        if (!env.getConnectionManager().isNetworkAvailable()) {
            return true;
        }

        AppServerTask<Void, TagCompanyIdResponse> req = new AppServerGetTagCompanyIdTask(env, tagMacAddress);
        NetworkResultStatus status = req.makeRequest();
        if (status == NetworkResultStatus.SUCCESS) {
            short companyId = req.getResponse().tagCompanyId;
            CLog.d(TAG_STATUS_MANAGER, "queryIfConnectable received=" + companyId + " mac=" + tagMacAddress);
            // The received ID goes to tagDb before the list check, so it is recorded even when the
            // tag is then rejected.
            tagDb.a(tagMacAddress, companyId);
            List<Short> tagCompanyIds = env.getConfiguration().getTagCompanyIds();
            // A null configured list falls through to the final return true.
            if (tagCompanyIds != null) {
                for (Short sh : tagCompanyIds) {
                    if (companyId == sh) {
                        CLog.i(TAG_STATUS_MANAGER, "queryIfConnectable match=" + companyId);
                        return true;
                    }
                }
                CLog.i(TAG_STATUS_MANAGER, "queryIfConnectable: no match, companyId=" + companyId + " mac=" + tagMacAddress);
                DebugUtils.toast(env.getContext(), TAG_STATUS_MANAGER, "Not connecting to tag " + tagMacAddress + " (" + companyId +
                        "), not in " + tagCompanyIds.toString(), false);
                return false;
            }
        } else {
            // On a failed request a negative stored ID is replaced by 0, which isOkToConnect also
            // treats as allowed; the method still returns true.
            short oldCompanyId = tagDb.c(tagMacAddress);
            if (oldCompanyId < 0) {
                CLog.w(TAG_STATUS_MANAGER, "queryIfConnectable returnCode=" + req.getCode() + " mac=" + tagMacAddress);
                tagDb.a(tagMacAddress, (short) 0);
            }
        }
        return true;
    }

    /**
     * @return mac address of connected tag, or null
     */
    public synchronized String getConnectedTagMacAddress() {
        // Triggers the one-time database load so the first call after startup sees a previously
        // connected tag.
        loadConnectedTagSummary();
        if (connectedTagSummary != null) {
            return connectedTagSummary.tagMacAddress;
        } else {
            return null;
        }
    }

    /**
     * Throws if the SDK is not initialized; a new DefaultCoreEnv is built on every call, but only
     * the first one reaches the constructor.
     */
    public static synchronized TagStatusManager get(Context context) {
        Sdk.throwIfNotInitialized();
        return get(new DefaultCoreEnv(context));
    }

    public static synchronized TagStatusManager get(CoreEnv env) {
        if (instance == null) {
            instance = new TagStatusManager(env, TagDb.get(env.getContext()), VehicleDb.get(env.getContext()));
        }
        return instance;
    }

    /**
     * Runs on a WorkManager thread; its Result drives WorkManager: Success ends the job, Failure
     * ends it without retry, Retry reschedules it using the exponential backoff set in
     * scheduleRegisterTagConnection.
     */
    public ListenableWorker.Result registerTag(String tagMacAddress) {
        CLog.v(TAG_STATUS_MANAGER, "registerTag: " + tagMacAddress);

        // The request was handed to tagDb by scheduleRegisterTagConnection; only the MAC travels
        // through the worker's input data.
        TagConnectionRequest tagRequest = tagDb.loadServerRequest(tagMacAddress);

        // send the stored request; a 4xx response is not retried
        AppServerTagConnectionTask registerTagTask = new AppServerTagConnectionTask(env, tagRequest);
        NetworkResultStatus result = registerTagTask.makeRequest();
        if (registerTagTask.isSuccess()) {
            CLog.i(TAG_STATUS_MANAGER, "registerTag: saved server response");
            // The response goes to tagDb before it is published, so subscribers that load it again
            // through loadServerResponse or getNextMissingChunk see it.
            tagDb.a(tagMacAddress, true, registerTagTask.getResponse());
            registerConnectionSubject.onNext(new RegisterTagConnection(tagRequest, registerTagTask.getResponse()));
            return new ListenableWorker.Result.Success();
        } else if (registerTagTask.getCode() >= 400 && registerTagTask.getCode() < 500) {
            CLog.w(TAG_STATUS_MANAGER, "registerTag: server rejected request " + tagMacAddress + " httpCode=" + registerTagTask.getCode());
            tagDb.b(tagMacAddress);
            return new ListenableWorker.Result.Failure();
        } else {
            CLog.d(TAG_STATUS_MANAGER, "registerTag " + tagMacAddress + " error=" + result);
            return new ListenableWorker.Result.Retry();
        }
    }

    public synchronized boolean isConnected() {
        loadConnectedTagSummary();
        return connectedTagSummary != null;
    }

    /**
     * The flag is set before reading, so even a null result counts as loaded and is not retried.
     */
    private synchronized void loadConnectedTagSummary() {
        if (summaryLoaded) {
            return;
        }
        summaryLoaded = true;
        TagSummary summary = tagDb.d();
        if (summary != null) {
            connectedTagSummary = new TagStatusSummary(summary);
        }
    }

    public synchronized boolean isInWhiteList(@NonNull String tagMacAddress) {
        if (tagMacAddress == null) {
            throw new CmtRuntimeException("isInWhiteList: tagMacAddress cannot be null");
        }
        // Loaded once from the store returned by env.getSp(); later edits through setTagWhitelist
        // replace this cache directly.
        if (tagWhitelist == null) {
            tagWhitelist = env.getSp().getStringSet(TAG_WHITELIST_KEY, new HashSet<String>());
        }
        // Locale.US keeps lowercasing independent of the device locale, matching the lowercase
        // entries setTagWhitelist stores.
        tagMacAddress = tagMacAddress.toLowerCase(Locale.US);
        // Recorded before the empty-list check, so a MAC counts as seen even when no whitelist
        // exists.
        final boolean firstSighting = !seenTagMacs.contains(tagMacAddress);
        seenTagMacs.add(tagMacAddress);

        // An empty whitelist rejects every tag; this method does not consult isWhiteListEnabled,
        // so callers must combine the two.
        if (tagWhitelist.isEmpty()) {
            return false;
        }

        boolean isInWhiteList = tagWhitelist.contains(tagMacAddress);
        if (firstSighting) {
            CLog.i(TAG_STATUS_MANAGER, "isInWhiteList " + isInWhiteList + " mac=" + tagMacAddress);
        } else {
            CLog.v(TAG_STATUS_MANAGER, "isInWhiteList " + isInWhiteList + " mac=" + tagMacAddress);
        }
        return isInWhiteList;
    }

    public synchronized void setTagWhitelist(@NonNull Set<String> tagWhitelist) {
        if (tagWhitelist == null) {
            throw new CmtRuntimeException("setTagWhitelist: whitelist cannot be null");
        }
        // Every entry is lowercased into a new set, so mixed-case input compares equal to what is
        // stored and to the lowercased MACs isInWhiteList checks.
        Set<String> lowerWhitelist = new HashSet<>();
        for (String s : tagWhitelist) {
            lowerWhitelist.add(s.toLowerCase(Locale.US));
        }
        // A set equal to the stored one changes nothing and writes nothing.
        if (lowerWhitelist.equals(getTagWhitelist())) {
            CLog.v(TAG_STATUS_MANAGER, "setTagWhitelist: no change");
            return;
        }
        boolean isWhiteListEnabled = isWhiteListEnabled();
        CLog.i(TAG_STATUS_MANAGER, "setTagWhitelist " + lowerWhitelist + " isEnabled=" + isWhiteListEnabled);
        this.tagWhitelist = lowerWhitelist;
        // The cache is updated at once; apply() writes the set in the background.
        Sp.get().edit().putStringSet(TAG_WHITELIST_KEY, this.tagWhitelist).apply();
    }

    public synchronized void setWhiteListEnabled(boolean enable) {
        boolean isWhitelistEnabled = isWhiteListEnabled();
        // Writes only on an actual change, so repeated calls with the same value cost a single
        // read.
        if (isWhitelistEnabled == enable) {
            CLog.v(TAG_STATUS_MANAGER, "setWhiteListEnabled already " + enable);
            return;
        }
        CLog.i(TAG_STATUS_MANAGER, "setWhiteListEnabled: change " + isWhitelistEnabled + "->" + enable);
        env.getSp().edit().putBoolean(IS_TAG_WHITELIST_ENABLED_KEY, enable).apply();
    }

    public void clearLastSeenTimes() {
        lastSeenTimes.clear();
    }

    public void clearConnectedTag() {
        // Only the in-memory fields are changed under the lock; the tagDb call and the log run
        // outside it.
        synchronized (this) {
            connectedTagSummary = null;
            tagStatus = null;
        }
        tagDb.c();
        CLog.v(TAG_STATUS_MANAGER, "clearConnectedTag ");
    }

    public void setTagStatus(TagStatus newTagStatus) {
        // Builds the summary from the new status so getConnectedTag and getTagStatus stay
        // consistent; the status and Clock.now() then go to tagDb outside the lock.
        synchronized (this) {
            connectedTagSummary = new TagStatusSummary(newTagStatus);
            tagStatus = newTagStatus;
        }
        tagDb.a(newTagStatus, Clock.now());
    }

    public void setCompanyId(String tagMacAddress, short companyId) {
        CLog.v(TAG_STATUS_MANAGER, "setCompanyId " + tagMacAddress + " companyId=" + companyId);
        tagDb.a(tagMacAddress, companyId);
    }

    /**
     * Decides whether the connection to this tag should be delayed; the last seen time is saved.
     *
     * @return 0 to connect now, 1 to keep delaying, -1 to not connect
     */
    public int shouldDelayConnection(String tagMacAddress, int rssi) {
        int result;
        long tagConnectionDelay = -1;
        StringBuilder sb = new StringBuilder();

        // Beyond this time since a tag's window started, the next scan starts a new delay window.
        long tagConnectionDelayResetTime = env.getInternalConfiguration().getTagConnectionDelayResetMillis();
        Vehicle vehicle = vehicleDb.getVehicle(tagMacAddress);
        VehicleConnectionStatus vehicleStatus = getVehicleConnectionStatus(vehicle);
        // Dates are checked before driver role, so an expired vehicle gets -1 even for its primary
        // driver; the default branch covers SECONDARY_DRIVER.
        switch (vehicleStatus) {
            case UNKNOWN_VEHICLE:
                tagConnectionDelay = env.getInternalConfiguration().getTagConnectionDelayNotOnPolicy();
                break;
            case BEFORE_START_RECORDING_DATE:
            case AFTER_EXPIRATION_DATE:
                // -1: do not connect
                break;
            case PRIMARY_DRIVER:
                tagConnectionDelay = env.getInternalConfiguration().getTagConnectionDelayPrimaryDriver();
                break;
            default:
                tagConnectionDelay = env.getInternalConfiguration().getTagConnectionDelaySecondaryDriver();
                break;
        }

        sb.append(tagMacAddress).append(" ").append(vehicleStatus);
        sb.append(" shortVehicleId=");
        sb.append(vehicle != null ? vehicle.shortVehicleId : "-1").append(" ");

        // Device conditions only matter when connecting is possible at all; a -1 delay skips them.
        if (tagConnectionDelay >= 0) {
            boolean batteryOk = BatteryMonitor.get(env.getContext()).checkBatteryLevel(true);
            boolean locationEnabled = PermissionUtils.isLocationEnabled(env.getContext());
            boolean standbyModeActive = StandbyModeManager.get(env.getContext()).isInStandby();
            boolean powerSaceEnabled = BatteryOptimizationUtils.isInPowerSave(env.getContext());

            // Any single issue raises the delay to at least the configured minimum, e.g.
            // primary-driver delay 0 with a minimum of 60000 ms becomes 60000 ms, while a larger
            // delay is kept.
            if (!batteryOk || !locationEnabled || standbyModeActive || powerSaceEnabled) {
                long minDelay = env.getInternalConfiguration().getTagConnectionDelayLowBatteryOrNoLocation();
                tagConnectionDelay = Math.max(minDelay, tagConnectionDelay);
            }

            sb.append("issues=[");
            if (!batteryOk) {
                sb.append(" BATTERY ");
            }
            if (!locationEnabled) {
                sb.append(" LOCATION ");
            }
            if (standbyModeActive) {
                sb.append(" STANDBY ");
            }
            if (powerSaceEnabled) {
                sb.append(" POWERSAVE ");
            }
            sb.append("] ");
        }

        // Push the tag_scan entry to the filter engine.
        TagScanTuple object = new TagScanTuple(tagMacAddress, tagConnectionDelay, rssi);
        String jsonArray = GsonHelper.getGson().toJson(object, new TypeToken<TagScanTuple>(){}.getType());
        try {
            env.getFilterEngine().pushJSONListEntry("tag_scan", jsonArray);
        } catch (Exception e) {
            throw FilterErrors.logAndWrap(e, new StringBuilder("exception thrown when trying to push tag_scan json entry to filterengine: "), TAG_STATUS_MANAGER, e);
        }

        CLog.v(TAG_STATUS_MANAGER, "shouldDelayConnection " + jsonArray);

        // With a delay of 120000 ms and a reset time of 600000 ms: the first scan finds no entry,
        // elapsed equals the full uptime, which exceeds the reset time, so the window starts and 1
        // is returned; a scan 60 s later returns 1; one at 130 s returns 0.
        if (tagConnectionDelay == 0) {
            // Do not delay, connect now.
            result = 0;
        } else if (tagConnectionDelay > 0) {
            // Delay connection, unless the delay period has passed since we first saw the tag
            long now = Clock.elapsedRealtime();
            long lastSeenTime;
            // The stored time is only written when a window starts, not on each scan, so elapsed
            // measures time since the window began.
            if (lastSeenTimes.containsKey(tagMacAddress)) {
                lastSeenTime = lastSeenTimes.get(tagMacAddress);
            } else {
                lastSeenTime = 0;
                CLog.v(TAG_STATUS_MANAGER, "shouldDelayConnection: lastSeenTime not found");
            }

            long elapsed = now - lastSeenTime;
            CLog.v(TAG_STATUS_MANAGER, "shouldDelayConnection: now=" + now + " lastSeenTime=" + lastSeenTime + " elapsed=" + elapsed + " delayResetTime=" + tagConnectionDelayResetTime
                + " delay=" + tagConnectionDelay);
            // Checked before the delay, so a delay longer than the reset time can never yield 0;
            // shortly after boot, when uptime is below the reset time, a first sighting with
            // uptime at least the delay connects at once.
            if (elapsed > tagConnectionDelayResetTime) {
                CLog.v(TAG_STATUS_MANAGER, "shouldDelayConnection: set lastSeenTime=" + now + " for " + tagMacAddress);
                lastSeenTimes.put(tagMacAddress, now);
                sb.append("SettingLastSeenTime ");
                result = 1;
            } else if (elapsed >= tagConnectionDelay) {
                // Connect now (elapsed>=delay).
                CLog.v(TAG_STATUS_MANAGER, "shouldDelayConnection: time to connect " + elapsed + ">=" + tagConnectionDelay);
                sb.append("FinishedDelay ");
                result = 0;
            } else {
                sb.append("ContinuingDelay ");
                result = 1;
            }

            // add the elapsed time to the log when it changed by more than 10 seconds
            if (Math.abs(elapsed - lastLoggedElapsed) > TimeUnit.SECONDS.toMillis(10)) {
                lastLoggedElapsed = elapsed;
                sb.append("elapsed=").append(elapsed).append(" ");
            }
        } else {
            // Do not connect.
            CLog.v(TAG_STATUS_MANAGER, "shouldDelayConnection: not connecting");
            result = -1;
        }
        CLog.di(TAG_STATUS_MANAGER, "shouldDelayConnection", sb.toString() + "delay=" + tagConnectionDelay);
        return result;
    }

    /**
     * Uses wall-clock time from new Date(), unlike the delay logic's Clock.elapsedRealtime; a
     * vehicle without dates goes straight to the driver check.
     */
    private VehicleConnectionStatus getVehicleConnectionStatus(Vehicle vehicle) {
        VehicleConnectionStatus vehicleStatus;
        if (vehicle == null) {
            vehicleStatus = VehicleConnectionStatus.UNKNOWN_VEHICLE;
        } else {
            Date now = new Date();
            if (vehicle.startRecordingDate != null && now.getTime() < vehicle.startRecordingDate.getTime()) {
                vehicleStatus = VehicleConnectionStatus.BEFORE_START_RECORDING_DATE;
            } else if (vehicle.expirationDate != null && now.getTime() > vehicle.expirationDate.getTime()) {
                vehicleStatus = VehicleConnectionStatus.AFTER_EXPIRATION_DATE;
            } else if (vehicle.primaryDriverShortUserId == env.getUserManager().getUserID()) {
                vehicleStatus = VehicleConnectionStatus.PRIMARY_DRIVER;
            } else {
                vehicleStatus = VehicleConnectionStatus.SECONDARY_DRIVER;
            }
        }
        return vehicleStatus;
    }

    public void storeLogChunk(@NonNull String tagMacAddress, @NonNull LogChunkDesc chunkDesc) {
        tagDb.a(tagMacAddress, chunkDesc);
    }

    public void scheduleRegisterTagConnection(TagConnectionRequest tagRequest) {
        // Must precede scheduling, since the worker only receives the MAC and registerTag loads
        // the request from tagDb by it.
        tagDb.a(tagRequest);

        // schedule a job to make the request
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        // Exponential backoff starting at 30 s applies whenever registerTag returns Retry; the
        // network constraint holds the job until connectivity exists.
        OneTimeWorkRequest.Builder request = new OneTimeWorkRequest.Builder(RegisterTagConnectionWorker.class)
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
                .addTag(RegisterTagConnectionWorker.class.getCanonicalName());
        Data inputData = new Data.Builder()
                .putString(RegisterTagConnectionWorker.TAG_MAC_ADDRESS_KEY, tagRequest.tagMacAddress)
                .build();
        OneTimeWorkRequest work = request.setInputData(inputData).build();
        // The unique name is per MAC with REPLACE, so a newer request for the same tag replaces
        // pending work, while different tags run independently.
        WorkManager.getInstance(env.getContext())
                .enqueueUniqueWork("register_tag_connection_" + tagRequest.tagMacAddress,
                        ExistingWorkPolicy.REPLACE,
                        work);
        CLog.v(TAG_STATUS_MANAGER, "scheduleRegisterTagConnection: RTCWorker scheduled");
    }

    public static class RegisterTagConnectionWorker extends Worker {
        private final String tagMacAddress;
        public static final String TAG_MAC_ADDRESS_KEY = "TAG_MAC_ADDRESS";

        public RegisterTagConnectionWorker(@NonNull Context context, @NonNull WorkerParameters params) {
            super(context, params);
            final Data input = params.getInputData();
            // Null when the input data lacks the key; doWork then returns Failure instead of
            // calling registerTag.
            tagMacAddress = input.getString(TAG_MAC_ADDRESS_KEY);
        }

        @NonNull
        @Override
        public ListenableWorker.Result doWork() {
            // Returning Failure here ends the work with no retry; the platform Log is used for
            // this message.
            if (!Sdk.isInitialized()) {
                Log.w(TAG_STATUS_MANAGER, "SDK is not initialized");
                return new ListenableWorker.Result.Failure();
            }

            CLog.v(TAG_STATUS_MANAGER, "Running Worker " + tagMacAddress);
            // Creates the singleton if needed before the MAC is checked.
            TagStatusManager tagStatusManager = TagStatusManager.get(getApplicationContext());
            if (tagMacAddress == null) {
                CLog.e(TAG_STATUS_MANAGER, "RegisterTagConnectionWorker is missing a tag mac address parameter");
                return new ListenableWorker.Result.Failure();
            }
            return tagStatusManager.registerTag(tagMacAddress);
        }
    }

    /**
     * @return Info about the most recently-seen tag.
     */
    public synchronized TagStatusSummary getConnectedTag() {
        return connectedTagSummary;
    }

    public TagSummary getConnectedTagSummary() {
        // Reads tagDb.d() directly, the source loadConnectedTagSummary uses, bypassing the cached
        // summary.
        return tagDb.d();
    }

    public synchronized TagStatus getTagStatus(){
        return tagStatus;
    }

    public TagSummary getTagSummary(@NonNull String macAddress) {
        return tagDb.f(macAddress);
    }

    public List<TagSummary> getTagSummaryList() {
        return tagDb.getTagSummaryList();
    }

    public synchronized Set<String> getTagWhitelist() {
        // Reads the store on every call rather than the tagWhitelist cache.
        return Sp.get().getStringSet(TAG_WHITELIST_KEY, new HashSet<String>());
    }

    public synchronized boolean isWhiteListEnabled() {
        return env.getSp().getBoolean(IS_TAG_WHITELIST_ENABLED_KEY, false);
    }

    public void subscribeToRegisterTagConnections(Observer<RegisterTagConnection> observer, Scheduler observeOn) {
        registerConnectionSubject.observeOn(observeOn).subscribe(observer);
    }

    /**
     * Returns true if the tag's stored company ID is in the configured tag company IDs,
     * or if the tag belongs to a vehicle the user is a primary or secondary driver of.
     *
     * @return true if resume should take place.
     */
    public boolean canResumeConnection(String tag) {
        short oldCompanyId = tagDb.c(tag);
        List<Short> tagCompanyIds = env.getConfiguration().getTagCompanyIds();
        if (tagCompanyIds != null) {
            for (Short sh : tagCompanyIds) {
                if (oldCompanyId == sh) {
                    CLog.di(TAG_STATUS_MANAGER, "canResumeConnection", "mac= " + tag + " companyId=" + oldCompanyId);
                    return true;
                }
            }
        }

        // Only reached when no company ID matched or the configured list is null; vehicles outside
        // their recording dates or with no vehicle record fail here.
        VehicleConnectionStatus status = getConnectionStatusForMac(tag);
        if (status == VehicleConnectionStatus.PRIMARY_DRIVER || status == VehicleConnectionStatus.SECONDARY_DRIVER) {
            return true;
        }

        CLog.di(TAG_STATUS_MANAGER, "canResumeConnection", "status=" + status);
        return false;
    }

}
