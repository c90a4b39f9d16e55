package com.talvario.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;

import com.talvario.sdk.cms.types.UserActivityTransition;
import com.talvario.sdk.cms.types.UserActivityTransitionType;
import com.talvario.sdk.internal.types.EnqueuedWorkRequest;

import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

/**
 * Tracks whether the device is still and, when it stops being still, schedules
 * {@link PhoneIsIdleWorker} to run once the device is idle.
 */
public class StillnessDetector {
    private static final String TAG = "StillnessDetector";

    // minimum time after becoming not still before still=true is accepted again
    public static final long MIN_UNSTILL_INTERVAL_MS = TimeUnit.MINUTES.toMillis(5);

    @Nullable private static StillnessDetector instance;

    @NonNull private final Context context;
    @NonNull private final ScreenStateChecker screenState;
    @NonNull private final InternalConfiguration config;
    @NonNull private final LocalBroadcastManager broadcaster;
    private boolean still = false;
    private long lastChangeTs = 0;  // time when still last changed state
    /**
     * This is set on the first schedule request; only setScheduled(false) allows another enqueue.
     */
    private boolean scheduled = false;  // coalesces multiple requests to schedule the idle job

    // set from user-activity transitions
    private boolean inDrivingTransition = false;

    // trigger of the last still / not-still update
    @Nullable private Trigger lastTrigger;
    public StillnessDetector(@NonNull Context context, @NonNull InternalConfiguration configuration,
                             @NonNull ScreenStateChecker screenStateChecker,
                             @NonNull LocalBroadcastManager broadcaster
    ) {
        this.context = context;
        this.screenState = screenStateChecker;
        this.config = configuration;
        this.broadcaster = broadcaster;

        // When the detector is disabled no idle receiver is registered, and every public update
        // path also returns early.
        if (!config.isStillnessDetectorEnabled()) {
            return;  // short-circuit
        }

        // treat entering device idle (doze) mode as still
        final IntentFilter filter = new IntentFilter();
        filter.addAction(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(@NonNull Context context, @NonNull Intent intent) {
                PowerManager manager = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
                // Only entering device idle is acted on; leaving idle does not clear stillness.
                if (manager.isDeviceIdleMode()) {
                    setStill();
                }
            }
        }, filter);
    }

    /** Sets the singleton instance. */
    public static synchronized void setInstance(@Nullable StillnessDetector detector) {
        instance = detector;
    }

    @NonNull
    public static synchronized StillnessDetector get(@NonNull Context context) {
        if (instance == null) {
            Context appContext = context.getApplicationContext();
            // The application context is used so the singleton does not hold on to a shorter-lived
            // context.
            setInstance(new StillnessDetector(appContext,
                    InternalConfiguration.get(appContext),
                    new ScreenStateChecker(appContext),
                    LocalBroadcastManager.getInstance(appContext)));
        }
        return instance;
    }

    /** Schedules a one-shot idle job, unless one is already scheduled.
     *
     * returns EnqueuedWorkRequest if it was scheduled or null if it was already scheduled
     */
    @Nullable
    public EnqueuedWorkRequest scheduleIdleJob() {
        // The flag is tested and set under the lock so only one caller goes on to enqueue. The
        // enqueue itself runs outside the lock.
        synchronized (this) {
            if (scheduled) {
                CLog.i(TAG, "already scheduled");
                return null;
            }
            scheduled = true;
        }
        CLog.i(TAG, "schedule device idle");

        OneTimeWorkRequest constraints = buildIdleWorkRequest();
        // The work is unique under TAG with KEEP, so an already pending job with that name is kept
        // and this request is dropped. The returned id is always that of the new request.
        Operation future = WorkManagerImpl.getInstance(context).enqueueUniqueWork(TAG, ExistingWorkPolicy.KEEP, constraints);
        return new EnqueuedWorkRequest(constraints.getId(), future);
    }

    /**
     * Marks the device as still, unless the screen is on, the service is running,
     * a trip is active or a driving transition is in progress.
     */
    public void setStill() {
        if (!config.isStillnessDetectorEnabled()) {
            CLog.di(TAG, "IdleJob", "setStill: stillness detector disabled");
            return;
        }
        // The checks run in this order, and only the first blocking reason is logged.
        if (screenState.isScreenOn()) {
            CLog.di(TAG, "IdleJob", "reported idle, but screen on");

        } else if (CmtService.isRunning()) {
            CLog.di(TAG, "IdleJob", "reported idle, but service running");

        } else if (CmtService.isInDrive()) {
            CLog.di(TAG, "IdleJob", "reported idle, but trip active");

        } else if (isInDrivingTransition()) {
            CLog.di(TAG, "IdleJob", "reported idle, but in driving transition");

        } else {
            updateStillness(true, Trigger.IDLE);
        }
    }

    /**
     * Records the user-activity transition; an ENTER transition counts as a driving transition
     * for {@link #isInDrivingTransition()}.
     */
    public synchronized void onUserActivityTransition(@NonNull UserActivityTransition transition) {
        // Any transition other than ENTER clears the driving flag.
        inDrivingTransition = transition.transitionType == UserActivityTransitionType.ENTER;
    }

    /**
     * Updates the stillness state and {@link #lastTrigger}, and broadcasts a change.
     */
    public void updateStillness(boolean still, @NonNull Trigger trigger) {
        if (!config.isStillnessDetectorEnabled()) {
            CLog.di(TAG, "set", "stillness detector disabled");
            return;
        }

        long now = Clock.now();
        boolean oldStill;
        long previousTs;
        Trigger previousTrigger;
        // State is read as a snapshot under the lock and compared outside it.
        synchronized (this) {
            oldStill = this.still;
            previousTs = this.lastChangeTs;
            previousTrigger = this.lastTrigger;
        }
        // A repeated state still refreshes lastChangeTs and the trigger, so the throttle below
        // counts from the latest update. Example: not-still at 0 and again at 4 min makes a still
        // request at 6 min too early.
        if (oldStill == still) {
            if (!trigger.equals(previousTrigger)) {
                CLog.i(TAG, "no change, remaining still=" + still+" trigger="+trigger);
            } else {
                CLog.v(TAG, "no change, remaining still=" + still+" trigger="+trigger);
            }

            synchronized (this) {
                this.lastTrigger = trigger;
                this.lastChangeTs = now;
            }
            CLog.v(TAG, "no_change ts=" + lastChangeTs);
        } else {
            // throttle going back to still shortly after becoming not still
            CLog.v(TAG, "previousTs=" + previousTs + " " + (now - previousTs) + "<>" + MIN_UNSTILL_INTERVAL_MS);
            // Only going to still is throttled; becoming not still always applies. previousTs=0
            // means no earlier change, so the first still is accepted at once.
            if (still && previousTs != 0 && (now - previousTs) < MIN_UNSTILL_INTERVAL_MS) {
                CLog.i(TAG, "skipping still for now, unstill " + ((now - previousTs) / 1000L) + "s ago");
                return;
            }

            CLog.i(TAG, "still=" + still + " trigger=" + trigger);
            synchronized (this) {
                this.still = still;
                this.lastChangeTs = now;
                this.lastTrigger = trigger;
            }

            Intent intent = new Intent("com.talvario.ACTION_USER_ACTIVITY_STILL");
            intent.putExtra("com.talvario.EXTRA_USER_ACTIVITY_STILL", still);
            broadcaster.sendBroadcast(intent);

            // The idle job is scheduled only on a transition to not still.
            if (!still) {
                scheduleIdleJob();
            }
        }

    }

    /** Builds the one-time {@link PhoneIsIdleWorker} request, constrained to device idle. */
    @NonNull
    public OneTimeWorkRequest buildIdleWorkRequest() {
        WorkRequest.Builder<OneTimeWorkRequest.Builder, OneTimeWorkRequest> idleWorkReq = new OneTimeWorkRequest.Builder(PhoneIsIdleWorker.class);
        idleWorkReq = idleWorkReq.addTag(TAG);

        NetworkType networkType = NetworkType.NOT_REQUIRED;
        // requires device idle only
        idleWorkReq.setConstraints(new Constraints.Builder().setRequiredNetworkType(networkType)
                .setRequiresCharging(false).setRequiresDeviceIdle(true).setRequiresBatteryNotLow(false).setRequiresStorageNotLow(false)
                .build()
        );
        return idleWorkReq.build();
    }

    /** Sets the flag that coalesces requests to schedule the idle job. */
    public synchronized void setScheduled(boolean scheduled) {
        // Passing false lets the next scheduleIdleJob() enqueue again.
        this.scheduled = scheduled;
    }

    public synchronized boolean isInDrivingTransition() {
        return inDrivingTransition;
    }

    public synchronized boolean isStill() {
        return still;
    }

    public void setNotStill(@NonNull Trigger trigger) {
        updateStillness(false, trigger);
    }

    public enum Trigger {
        IDLE,
        GEOFENCE,
        BLUETOOTH,
        LOCATION_PROVIDER,
        POWER,
        USER_PRESENT,
        NETWORK,
        TAG_DISCONNECT,
        BT_AUTO,
        APP_FG,
        SCREEN_ON,
        SCREEN_OFF,
        USER_ACTIVITY,
        SERVICE_LAUNCH
    }
}
