/*
 * Turns Google activity-recognition results into RecognizedActivity objects, remembers the latest
 * one in SdkSettings and stores it in the central data store. In auto drive-detection mode it also
 * decides whether the activity points to a trip. onActivityIntent handles the non-auto and
 * targeted cases itself and passes every other intent to processActivityIntent.
 * processActivityIntent builds an ActivityDecision with decideActivity, then runs handleDecision
 * at once if it is already on the task runner's looper, or otherwise posts it. handleDecision
 * either broadcasts the activity locally or sends a MAYBE_IN_DRIVE trip event, and it persists the
 * activity on every path.
 */
package com.gallevo.sdk.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import base.common.android.app.shared.util.OrdinalCounter;
import shared.sdk.core.util.DriveDetectionChecker;
import shared.sdk.core.service.CentralDataStore;
import shared.sdk.core.service.LocalBroadcaster;
import shared.sdk.core.service.SafeRunnable;
import shared.sdk.core.service.SdkSettings;
import shared.sdk.core.service.TaskRunner;
import shared.sdk.core.service.TripDetectionEvent;
import shared.sdk.core.service.TripEventType2;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.gallevo.sdk.GallevoDriveDetectionMode;
import com.gallevo.sdk.data.RecognizedActivity;
import com.gallevo.sdk.internal.DetectionSource;
import com.gallevo.sdk.internal.SchemaVersion;
import com.gallevo.sdk.internal.SdkManager;
import com.gallevo.sdk.utilities.TimeUtils;

/**
 * Receives activity detection updates through broadcast.
 */
public class UserActivityReceiver extends ActivityReceiverBase {
    /**
     * Writes the activity, its generated-at timestamp and its timestamp while holding the settings
     * instance's monitor, so the three writes do not interleave with other code that synchronizes
     * on it. decideActivity reads the previous last activity before calling this, and that earlier
     * value becomes the baseline for the next comparison.
     */
    private void saveLastActivity(Context context, RecognizedActivity recognizedActivity) {
        // Activities reported with full tilting confidence are not remembered.
        if (recognizedActivity.getTiltingConfidence() != 100) {
            SdkSettings.initialize(context);
            SdkSettings sdkSettings = SdkSettings.instance;
            synchronized (sdkSettings) {
                sdkSettings.put(SdkSettings.Key.LAST_ACTIVITY, recognizedActivity.activity);
                sdkSettings.put(
                        SdkSettings.Key.LAST_ACTIVITY_GENERATED_AT_TIMESTAMP,
                        String.valueOf(recognizedActivity.generatedAtTimestamp));
                sdkSettings.put(
                        SdkSettings.Key.LAST_ACTIVITY_TIMESTAMP,
                        String.valueOf(recognizedActivity.timestamp));
            }
        }
    }

    /**
     * There are three paths. With auto mode off, the activity is saved and persisted only. For a
     * targeted intent, it is saved, broadcast locally and persisted, and no trip decision is made.
     * Any other intent goes to processActivityIntent, which extracts the result again and rechecks
     * auto mode itself.
     */
    @Override
    public void onActivityIntent(Context context, Intent intent, boolean isTargeted) {
        Context applicationContext = context.getApplicationContext();
        SdkSettings.initialize(applicationContext);
        SdkSettings sdkSettings = SdkSettings.instance;
        ActivityRecognitionResult result = ActivityRecognitionResult.extractResult(intent);
        long elapsedRealtime = result.getElapsedRealtimeMillis();
        TimeUtils.sync();
        RecognizedActivity recognizedActivity = RecognizedActivity.fromActivityRecognitionResult(result);
        if (!isAutoModeEnabled(sdkSettings)) {
            saveLastActivity(applicationContext, recognizedActivity);
            persistActivity(applicationContext, recognizedActivity);
            return;
        }
        if (isTargeted) {
            saveLastActivity(applicationContext, recognizedActivity);
            // The action string and the extra key are the same as the ones handleDecision uses, so
            // listeners receive targeted and decided activities in the same form.
            Intent activityIntent = new Intent("com.gallevo.sdk.RecognizedActivity")
                .putExtra("DATA_POINT_EXTRA_KEY", recognizedActivity);
            LocalBroadcaster.getInstance(context).sendBroadcast(activityIntent);
            persistActivity(applicationContext, recognizedActivity);
            return;
        }
        processActivityIntent(context.getApplicationContext(), intent);
    }

    /**
     * Broadcasts the activity or reports a potential trip, then persists the activity.
     * @param decision decision made on the activity.
     */
    private void handleDecision(Context context, ActivityDecision decision) {
        // When drive detection is enabled, the activity is only broadcast; the trip branch runs
        // only when detection is off and the decision is both a candidate and confirmed.
        if (isDriveDetectionEnabled(context)) {
            RecognizedActivity recognizedActivity = decision.activity;
            Intent broadcast = new Intent("com.gallevo.sdk.RecognizedActivity")
                .putExtra("DATA_POINT_EXTRA_KEY", recognizedActivity);
            LocalBroadcaster.getInstance(context).sendBroadcast(broadcast);
        } else if (decision.tripConfirmed && decision.tripCandidate) {
            OrdinalCounter.log("UserActivityReceiver", "maybeStartTrip", "Detected potential auto trip");
            RecognizedActivity oldActivity = decision.previousActivity;
            RecognizedActivity newActivity = decision.activity;
            SdkManager sdkManager = SdkManager.getInstance(context);
            if (sdkManager != null) {
                TripDetectionEvent tripDetectionEvent = new TripDetectionEvent(
                    DetectionSource.GoogleActivity, oldActivity, newActivity);
                TripEventType2 eventType = TripEventType2.MAYBE_IN_DRIVE;
                sdkManager.sendTripEvent(4, eventType, null, tripDetectionEvent);
                if (sdkManager.getTripDetector() != null) {
                    // The detector's last trip timestamp is set to the new activity's generation
                    // time, but only when a trip detector exists.
                    sdkManager.getTripDetector().lastTripTimestamp = newActivity.generatedAtTimestamp;
                }
            }
        }
        // The activity is persisted on every branch, including when neither the broadcast nor the
        // trip event happened.
        persistActivity(context, decision.activity);
    }

    @Override
    public void processActivityIntent(Context context, Intent intent) {
        SdkSettings.initialize(context);
        SdkSettings sdkSettings = SdkSettings.instance;
        ActivityDecision decision = decideActivity(this, context, intent, sdkSettings);
        // An unprocessed decision means auto mode was off, and decideActivity has already saved
        // and persisted the activity.
        if (!decision.processed) {
            return;
        }
        if (Looper.myLooper() == TaskRunner.mainLooper()) {
            handleDecision(context, decision);
            return;
        }
        // This is the same condition as the trip branch of handleDecision. Only in that case is
        // the trip service started here, on the calling thread, before the decision is handled
        // later.
        if (decision.tripCandidate && !isDriveDetectionEnabled(context) && decision.tripConfirmed) {
            // The trip service is started before the decision is handled on the task runner.
            OrdinalCounter.startTripService(context, 4);
            TaskRunner.post(context, new SafeRunnable() {
                @Override
                public void run() {
                    runDecision(UserActivityReceiver.this, context, decision);
                }
                @Override
                public void onFailure() {
                    // If the posted task fails and there is no manager or trip detector to own it,
                    // the trip service started just above is stopped.
                    SdkManager sdkManager = SdkManager.getInstance(context);
                    if (sdkManager == null || sdkManager.getTripDetector() == null) {
                        OrdinalCounter.stopOrphanedService(context);
                    }
                }
            });
            return;
        }
        // Other decisions are posted as a plain Runnable, which has no failure hook.
        TaskRunner.post(context, new Runnable() {
            @Override
            public void run() {
                runDecision(UserActivityReceiver.this, context, decision);
            }
        });
    }

    /**
     * Lets the tasks posted from {@link #processActivityIntent(Context, Intent)} reach the
     * private {@link #handleDecision(Context, ActivityDecision)}.
     */
    public static void runDecision(UserActivityReceiver receiver, Context context, ActivityDecision decision) {
        receiver.handleDecision(context, decision);
    }

    /**
     * Carries decideActivity's result to handleDecision. When processed is false, decideActivity
     * sets the other fields to null and false.
     */
    public static class ActivityDecision {
        /**
         * True if the activity was evaluated with auto drive detection on.
         */
        public boolean processed;
        /**
         * The last activity stored in settings before this one; it may be null.
         */
        public RecognizedActivity previousActivity;
        public RecognizedActivity activity;
        /**
         * Set by the confidence rule in decideActivity.
         */
        public boolean tripCandidate;
        /**
         * True only when a driver profile is available and OrdinalCounter.shouldConfirmTrip
         * agrees; it is computed independently of tripCandidate.
         */
        public boolean tripConfirmed;

        public ActivityDecision(boolean processed,
                         RecognizedActivity previousActivity,
                         RecognizedActivity activity,
                         boolean tripCandidate,
                         boolean tripConfirmed) {
            this.processed = processed;
            this.previousActivity = previousActivity;
            this.activity = activity;
            this.tripCandidate = tripCandidate;
            this.tripConfirmed = tripConfirmed;
        }
    }

    /**
     * Fetch information requested to decide whether an activity should trigger trip.
     * @param this_ receiver
     * @param context application context
     * @param intent activity intent
     * @param sdkSettings sdk settings
     * @return the decision made on the activity
     */
    private static ActivityDecision decideActivity(UserActivityReceiver this_,
                                                   Context context, Intent intent,
                                                   SdkSettings sdkSettings) {

        ActivityRecognitionResult result = ActivityRecognitionResult.extractResult(intent);
        long elapsedRealtime = result.getElapsedRealtimeMillis();
        TimeUtils.sync();

        RecognizedActivity recognizedActivity = RecognizedActivity.fromActivityRecognitionResult(result);
        // This mirrors the non-auto path of onActivityIntent and returns an unprocessed decision,
        // so the caller stops.
        if (!this_.isAutoModeEnabled(sdkSettings)) {
            this_.saveLastActivity(context, recognizedActivity);
            this_.persistActivity(context, recognizedActivity);
            return new ActivityDecision(
                false,
                null,
                null,
                false,
                false
            );
        }

        // This must be read before saveLastActivity below overwrites it; in the other order, the
        // activity would be compared with itself.
        RecognizedActivity oldActivity = sdkSettings.getLastActivity();

        // A recent activity is a trip candidate if its in-vehicle confidence is high enough on its
        // own, or together with a previous activity generated shortly before it.
        boolean tripCandidate;
        // The activity counts as recent when it was generated at most 120000 ms before
        // TimeUtils.now(); exactly 120000 still counts.
        boolean isRecent = TimeUtils.now() - recognizedActivity.generatedAtTimestamp <= 120000L;
        final int newInVehicleConfidence;
        if (!isRecent) {
            tripCandidate = false;
        } else if ((newInVehicleConfidence = recognizedActivity.getInVehicleConfidence()) >= 48) {
            tripCandidate = true;
        } else if (oldActivity == null) {
            tripCandidate = false;
        } else if (oldActivity.generatedAtTimestamp > recognizedActivity.generatedAtTimestamp
            || recognizedActivity.generatedAtTimestamp - oldActivity.generatedAtTimestamp >= 300000L) {
            tripCandidate = false;
        } else {
            final int oldInVehicleConfidence = oldActivity.getInVehicleConfidence();
            // An old confidence of -1 rules out the combined rule.
            if (oldInVehicleConfidence == -1) {
                tripCandidate = false;
            } else {
                // The new confidence counts double. New 40 with old 40 gives 80 + 40 = 120, which
                // makes a candidate; new 30 with old 50 gives 110, which does not. Because new is
                // below 48 here, old must be at least 26.
                tripCandidate = (newInVehicleConfidence * 2 + oldInVehicleConfidence >= 120);
            }
        }

        // The activity is saved whether or not it is a candidate, so it becomes the baseline for
        // the next call.
        this_.saveLastActivity(context, recognizedActivity);

        boolean tripConfirmed;
        // tripConfirmed is false without a driver profile; shouldConfirmTrip is not consulted in
        // that case.
        if (!DriveDetectionChecker.isDriverProfileAvailable(context)) {
            tripConfirmed = false;
        } else {
            tripConfirmed = OrdinalCounter.shouldConfirmTrip(context);
        }

        return new ActivityDecision(
            true,
            oldActivity,
            recognizedActivity,
            tripCandidate,
            tripConfirmed
        );
    }

    /**
     * Auto mode requires both the AUTO_ON drive detection mode and a stored schema version that is
     * supported against SchemaVersion.Default.
     */
    private boolean isAutoModeEnabled(SdkSettings sdkSettings) {
        return (sdkSettings.getDriveDetectionMode() == GallevoDriveDetectionMode.AUTO_ON
            && OrdinalCounter.isSchemaSupported(sdkSettings.getSchemaVersion(),
            SchemaVersion.Default));
    }

    /**
     * On the task runner's looper the activity is written and committed at once; elsewhere
     * storeActivity is posted to do the same work. Both paths skip silently when there is no SDK
     * manager.
     */
    private void persistActivity(Context context, RecognizedActivity activity) {
        if (Looper.myLooper() == TaskRunner.mainLooper()) {
            SdkManager sdkManager = SdkManager.getInstance(context);
            if (sdkManager != null) {
                CentralDataStore repository = sdkManager.getDataStore();
                repository.setActivity(activity);
                repository.commit(true);
            }
            return;
        }
        TaskRunner.post(context, new Runnable() {
            @Override
            public void run() {
                storeActivity(UserActivityReceiver.this, context, activity);
            }
        });
    }

    /**
     * Does the same write and commit as the looper branch of persistActivity, run from the posted
     * task.
     */
    public static void storeActivity(UserActivityReceiver this_, Context context, RecognizedActivity activity) {
        SdkManager sdkManager = SdkManager.getInstance(context);
        if (sdkManager != null) {
            CentralDataStore repository = sdkManager.getDataStore();
            repository.setActivity(activity);
            repository.commit(true);
        }
    }
}
