/*
 * Registers and removes Google Play services location, geofence and activity-recognition requests,
 * and blocks the calling thread until each one finishes. Every public operation builds its
 * request, attaches a GmsOnCompleteListener to the returned Task, then calls await, which rethrows
 * a task failure or throws CmtWaitException for a slow reply. Updates reach the app through
 * broadcast PendingIntents aimed at one receiver component, with one action string per kind of
 * request. A remove call finds its registration only because it rebuilds the same action string as
 * the matching request call. The only state held is the Context used to build clients and intents.
 */
package com.talvario.sdk.cms;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import com.talvario.sdk.cms.types.CmtWaitException;
import com.talvario.sdk.cms.types.LatLngFence;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import com.google.android.gms.location.Geofence;

import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;

import com.google.android.gms.common.GoogleApiAvailability;

import com.google.android.gms.tasks.OnCompleteListener;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.common.internal.Preconditions;

public class GmsProvider implements ServiceProvider {
    /**
     * Used to build every Play services client and every PendingIntent, so all registrations
     * belong to this context's package.
     */
    private final Context context;

    /**
     * Constructs a Gms provider
     * @param context - context used for the gms clients
     */
    public GmsProvider(Context context) {
        this.context = context;
    }

    /**
     * Implementation of asynchronous callback handler for gms end points
     * @param <T> - the response type
     */
    public static class GmsOnCompleteListener<T> implements OnCompleteListener<T> {
        /**
         * Guards result and exception, which are written on the callback thread in onComplete and
         * read on the waiting thread in await.
         */
        public final Object lock  = new Object();
        public final String name;

        /** result for successful call */
        private T result;

        /** exception for failed call */
        private Exception exception = null;

        /** signals that the call has completed - success or failure */
        private final CountDownLatch latch;

        /**
         * Constructs callback listener
         * @param name - name of the completion listener, used primarily as debug label
         */
        public GmsOnCompleteListener(String name) {
            this.name = name;
            // A count of one means the first completion releases await.
            latch = new CountDownLatch(1);
        }

        /**
         * Constructs callback listener with a caller supplied completion latch
         * @param name - name of the completion listener, used primarily as debug label
         * @param latch - latch counted down when the call completes
         */
        public GmsOnCompleteListener(String name, CountDownLatch latch) {
            this.name = name;
            // A shared latch lets several listeners be awaited together: with a latch of 2 handed
            // to two listeners, await returns only after both tasks have completed.
            this.latch = latch;
        }

        /**
         * Implements call/handler interface
         * @param task the completed task
         */
        @Override
        public void onComplete(Task<T> task) {
            // A successful Task stores its result, which is null for the Void tasks used
            // throughout this class. A failed Task stores its exception so that await can rethrow
            // it on the caller's thread.
            if (task.isSuccessful()) {
                this.setResult(task.getResult());
            }
            else {
                this.setEx(task.getException());
            }
            // Counted down only after the value is stored, so a thread released from the latch
            // always sees the stored outcome.
            latch.countDown();
        }

        /**
         * Waits up to 10 seconds for callback to be complete or interrupted, then returns the response, or throws an exception
         * @return the callback result
         * @throws Exception if an exception was thrown and/or the time elapsed waiting for callback was exceeded
         */
        public T await() throws Exception {
            long t1 = SystemClock.elapsedRealtime();

            try {
                // The wait is capped at 10 seconds. Its boolean return is not checked, so the
                // elapsed time below alone decides whether the wait counts as too slow.
                latch.await(10, TimeUnit.SECONDS);
                // Example: t1 = 1000 and a release at 1250 give delay = 250 ms, which is then
                // compared with the two CmsProvider thresholds.
                long delay = SystemClock.elapsedRealtime() - t1;
                if (delay > CmsProvider.LONG_LOCAL_DELAY) {
                    // Thrown even when the task has already succeeded, so a slow success is still
                    // reported to the caller as a failure.
                    throw new CmtWaitException(name, delay);
                }
                if (delay > CmsProvider.SHORT_LOCAL_DELAY) {
                    // A delay between the two thresholds only logs a warning, and the result is
                    // still returned.
                    Log.w("GmsProvider", name + " delay=" + delay);
                }

            }
            catch (InterruptedException e) {
                throw e;
            }

            // A stored exception takes precedence over the result, so a failed task never returns
            // a value.
            synchronized (lock) {
                if (this.exception != null) {
                    throw this.exception;
                }
            }
            synchronized (lock) {
                // This can be null for Void tasks, or when the latch was released without this
                // listener storing a value.
                return this.result;
            }
        }

        /**
         * Sets the exception of the callback
         * @param ex - exception to attach to callback
         */
        public void setEx(Exception ex) {
            synchronized (lock) {
                this.exception = ex;
            }
        }

        /**
         * @return the exception thrown by call, if any.
         */
        public Exception getEx() {
            synchronized (this.lock) {
                return exception;
            }
        }

        /**
         * Sets the result of the callback
         * @param result - result to attach to callback
         */
        public void setResult(T result) {
            synchronized (lock) {
                this.result = result;
            }
        }

        /**
         * @return the result of the call, if any
         */
        public T getResult() {
            synchronized (this.lock) {
                return result;
            }
        }
    }

    /**
     * @return - broadcast intent for geofence requests
     */
    private PendingIntent getGeofenceIntent() {
        // createGeofence and removeGeofences share this intent, which lets a removal match the
        // earlier registrations.
        return getBroadcastIntent("com.talvario.cmsx.action.ACTION_GEOFENCE", PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Creates a geofence for a given location
     * @param location - location expressed as a latitude long fence
     * @param geofenceTransition - geofence interest expressed as a transition type
     * @throws Exception - if the underlying gms geofencing api throws an exception
     */
    @Override
    public void createGeofence(LatLngFence location, int geofenceTransition) throws Exception {
        ArrayList<Geofence> geofenceList = new ArrayList<>();
        Geofence.Builder builder = new Geofence.Builder();
        // The fence name becomes the request id. Adding another fence with the same id replaces
        // the earlier one instead of creating a second fence.
        builder.setRequestId(location.name);
        // An expiration duration of -1 is the Geofence API value for a fence that never expires.
        builder.setExpirationDuration(-1L); // never expires
        // The fence is a circle with a radius of 125 metres around the given coordinates.
        builder.setCircularRegion(location.lat, location.lon, 125.0f);
        builder.setTransitionTypes(geofenceTransition);
        // This is 5 minutes in milliseconds (300000). It fits in an int and sets how long the
        // device must stay inside before a dwell transition fires.
        builder.setLoiteringDelay((int)TimeUnit.MINUTES.toMillis(5));
        geofenceList.add(builder.build());
        Preconditions.checkArgument(!geofenceList.isEmpty(), "No geofence has been added to this request.");

        boolean useAllGeofences = true;
        // useAllGeofences is always true here, so the initial trigger is 5: the enter flag (1)
        // combined with the dwell flag (4). A device that is already inside therefore gets an
        // immediate trigger.
        GeofencingRequest geofencingRequest = new GeofencingRequest.Builder().addGeofences(geofenceList).setInitialTrigger(useAllGeofences ? 5 : 1).build();

        GmsOnCompleteListener<Void> listener = new GmsOnCompleteListener<>("createGeofence");
        Api<Api.ApiOptions.NoOptions> api = LocationServices.API;
        new GeofencingClient(context).addGeofences(geofencingRequest, getGeofenceIntent()).addOnCompleteListener(listener);
        // Blocks until Play services accepts or rejects the registration. A rejection is rethrown
        // here.
        listener.await();
    }


    /**
     * Creates a geofence for a 10KM radius for the last known location
     * @return true if the geofence was created for a known location
     * @throws Exception - exception if the underlying gms location or geofencing api threw an exception
     */
    @Override
    public boolean createInstantGeofence() throws Exception {
        Location lastLocation = getLastLocation();
        // The fused provider returns null when it has no cached fix. In that case no fence is
        // created and false tells the caller so.
        if (lastLocation == null) {
            Log.i("GmsProvider", "createInstantGeofence: no location");
            return false;
        }

        ArrayList<Geofence> geofenceList = new ArrayList<>();
        Geofence.Builder builder = new Geofence.Builder();
        builder.setRequestId("instant");
        // The fence removes itself after 5 minutes (300000 ms), so it needs no explicit removal to
        // stop firing.
        builder.setExpirationDuration(TimeUnit.MINUTES.toMillis(5));
        // The radius is 10000 metres around the last known fix.
        builder.setCircularRegion(lastLocation.getLatitude(), lastLocation.getLongitude(), 10*1000f);
        builder.setTransitionTypes(1); // enter transition
        builder.setLoiteringDelay(0);
        geofenceList.add(builder.build());
        Preconditions.checkArgument(!geofenceList.isEmpty(), "No geofence has been added to this request.");

        boolean useAllGeofences = false;
        // useAllGeofences is false, so the initial trigger is 1, enter only.
        GeofencingRequest geofencingRequest = new GeofencingRequest.Builder().addGeofences(geofenceList).setInitialTrigger(useAllGeofences ? 5 : 1).build();

        GmsOnCompleteListener<Void> listener = new GmsOnCompleteListener<>("createInstantGeofence");
        Api<Api.ApiOptions.NoOptions> api = LocationServices.API;
        // Uses its own intent action so that removeInstantGeofence clears only this fence, and
        // removeGeofences leaves it alone.
        new GeofencingClient(context).addGeofences(geofencingRequest, getInstantGeofenceIntent()).addOnCompleteListener(listener);
        listener.await();
        return true;
    }



    /**
     * Returns last known location if available
     * @return the last known location
     * @throws Exception - thrown by underlying gms location api
     */
    @Override
    public Location getLastLocation() throws Exception {
        GmsOnCompleteListener<Location> listener = new GmsOnCompleteListener<>("getLastLocation");
        Api<Api.ApiOptions.NoOptions> api = LocationServices.API;
        new FusedLocationProviderClient(context).getLastLocation().addOnCompleteListener(listener);
        // The result is the cached fix, or null when none exists. This method requests no new fix.
        return listener.await();
    }

    /**
     * Returns the current status of gms
     * @return - status of gms
     */
    @Override
    public String getStatus() {
        try {
            // Converts Play services availability into its constant name, such as SUCCESS or
            // SERVICE_MISSING, for reporting.
            int statusCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
            return GoogleApiAvailability.getInstance().getErrorString(statusCode);
        }
        catch (Exception e) {
            // Any failure while querying availability is reported as unavailable instead of being
            // thrown.
            return "GOOGLE_PLAY_SERVICES_UNAVAILABLE";
        }
    }

    @Override
    public void removeGeofences() throws Exception {
        GmsOnCompleteListener<Void> listener = new GmsOnCompleteListener<>("removeGeofences");

        Api<Api.ApiOptions.NoOptions> api = LocationServices.API;
        GeofencingClient gmsRequest = new GeofencingClient(context);

        // Removes every geofence registered with this PendingIntent, which covers all fences added
        // by createGeofence in one call.
        gmsRequest.removeGeofences(getGeofenceIntent()).addOnCompleteListener(listener);
        listener.await();
    }

    @Override
    public void removeInstantGeofence() throws Exception {
        GmsOnCompleteListener<Void> listener = new GmsOnCompleteListener<>("removeInstantGeofences");

        Api<Api.ApiOptions.NoOptions> api = LocationServices.API;
        GeofencingClient gmsRequest = new GeofencingClient(context);

        gmsRequest.removeGeofences(getInstantGeofenceIntent()).addOnCompleteListener(listener);
        listener.await();
    }

    @Override
    public void removeInstantUserActivityTransitions() throws Exception {
        // This must build the same action as requestInstantUserActivityTransitions, or the removal
        // would not match its registration.
        final PendingIntent intent =
                getBroadcastIntent("com.talvario.cmsx.action.ACTION_INSTANT_USER_ACTIVITY_TRANSITION", PendingIntent.FLAG_UPDATE_CURRENT);

        GmsOnCompleteListener<Void> listener = new GmsOnCompleteListener<>("removeInstantUserActivityTransitions");

        ActivityRecognitionClient activityRecognitionClient = new ActivityRecognitionClient(context);
        activityRecognitionClient.removeActivityTransitionUpdates(intent).addOnCompleteListener(listener);
        listener.await();
    }

    @Override
    public void removeLocationUpdates() throws Exception {
        final PendingIntent intent =
                getBroadcastIntent("com.talvario.cmsx.action.ACTION_LOCATION", PendingIntent.FLAG_UPDATE_CURRENT);

        GmsOnCompleteListener<Void> listener = new GmsOnCompleteListener<>("removeLocationUpdates");
        Api<Api.ApiOptions.NoOptions> api = LocationServices.API;
        new FusedLocationProviderClient(context).removeLocationUpdates(intent).addOnCompleteListener(listener);
        listener.await();
    }

    @Override
    public void removeUserActivity() throws Exception {
        final PendingIntent intent =
                getBroadcastIntent("com.talvario.cmsx.action.ACTION_USER_ACTIVITY", PendingIntent.FLAG_UPDATE_CURRENT);

        GmsOnCompleteListener<Void> listener = new GmsOnCompleteListener<>("removeUserActivityRequests");

        Api<Api.ApiOptions.NoOptions> api = LocationServices.API;
        ActivityRecognitionClient activityRecognitionClient = new ActivityRecognitionClient(context);

        activityRecognitionClient.removeActivityUpdates(intent).addOnCompleteListener(listener);

        listener.await();
    }

    @Override
    public void removeUserActivityTransitions() throws Exception {
        final PendingIntent intent =
                getBroadcastIntent("com.talvario.cmsx.action.ACTION_USER_ACTIVITY_TRANSITION", PendingIntent.FLAG_UPDATE_CURRENT);

        GmsOnCompleteListener<Void> listener = new GmsOnCompleteListener<>("removeUserActivityTransitions");

        ActivityRecognitionClient activityRecognitionClient = new ActivityRecognitionClient(context);
        activityRecognitionClient.removeActivityTransitionUpdates(intent).addOnCompleteListener(listener);
        listener.await();
    }

    @Override
    public void requestInstantUserActivityTransitions() throws Exception {
        final PendingIntent intent =
                getBroadcastIntent("com.talvario.cmsx.action.ACTION_INSTANT_USER_ACTIVITY_TRANSITION", PendingIntent.FLAG_UPDATE_CURRENT);

        GmsOnCompleteListener<Void> listener = new GmsOnCompleteListener<>("requestInstantUserActivityTransitions");

        List<ActivityTransition> transitions = new ArrayList<>();
        // in vehicle, on bicycle, still, walking, running
        final int[] activityTypes = new int[] { 0, 1, 3, 7, 8 };
        // enter, exit
        final int[] transitionTypes = new int[] { 0, 1 };
        for(int activityType : activityTypes) {
            for(int transitionType : transitionTypes) {
                // These checks always pass for the fixed arrays above. They only guard the values
                // passed to the builder.
                Preconditions.checkArgument(transitionType == 0 || transitionType == 1, "Transition type " + transitionType + " is not valid.");
                Preconditions.checkState(activityType != -1, "Activity type not set.");
                Preconditions.checkState(transitionType != -1, "Activity transition type not set.");
                transitions.add(new ActivityTransition.Builder().setActivityType(activityType).setActivityTransition(transitionType).build());
            }
        }
        ActivityTransitionRequest request = new ActivityTransitionRequest(transitions);

        ActivityRecognitionClient activityRecognitionClient = new ActivityRecognitionClient(context);
        activityRecognitionClient.requestActivityTransitionUpdates(request, intent).addOnCompleteListener(listener);
        listener.await();
    }

    @Override
    public void requestLocationUpdates(long cmtInterval, long fastInterval, float mindistance, long maxReportLatency) throws Exception {
        final PendingIntent intent =
                getBroadcastIntent("com.talvario.cmsx.action.ACTION_LOCATION", PendingIntent.FLAG_UPDATE_CURRENT);

        GmsOnCompleteListener<Void> listener = new GmsOnCompleteListener<>("requestLocationUpdates");
        // Balanced power accuracy favours coarse, low-power fixes over GPS precision.
        LocationRequest req = LocationRequest.create();
        req.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        req.setFastestInterval(fastInterval);
        req.setSmallestDisplacement(mindistance);
        req.setInterval(cmtInterval);
        // A latency of zero or below leaves the maximum wait time unset, so locations are
        // delivered as they arrive instead of being batched.
        if (maxReportLatency > 0) {
            req.setMaxWaitTime(maxReportLatency);
        }
        Api<Api.ApiOptions.NoOptions> api = LocationServices.API;
        // Re-requesting with the same PendingIntent replaces the earlier location request instead
        // of adding a second one. removeLocationUpdates uses the same action and so cancels it.
        new FusedLocationProviderClient(context).requestLocationUpdates(req, intent).addOnCompleteListener(listener);
        listener.await();
    }

    @Override
    public void requestUserActivity(long cmtInterval) throws Exception {
        final PendingIntent intent =
                getBroadcastIntent("com.talvario.cmsx.action.ACTION_USER_ACTIVITY", PendingIntent.FLAG_UPDATE_CURRENT);
        GmsOnCompleteListener<Void> listener = new GmsOnCompleteListener<>("updateUserActivityRequests");

        Api<Api.ApiOptions.NoOptions> api = LocationServices.API;
        ActivityRecognitionClient activityRecognitionClient = new ActivityRecognitionClient(context);

        // A negative interval throws IllegalArgumentException before any request is sent to Play
        // services.
        Preconditions.checkArgument(cmtInterval >= 0L, "intervalMillis can't be negative.");
        Preconditions.checkState(cmtInterval != Long.MIN_VALUE, "Must set intervalMillis.");
        // The interval is the requested detection period in milliseconds. Zero asks for the
        // fastest rate.
        activityRecognitionClient.requestActivityUpdates(cmtInterval, intent).addOnCompleteListener(listener);

        listener.await();
    }

    @Override
    public void requestUserActivityTransitions(boolean doStill) throws Exception {
        final PendingIntent intent =
                getBroadcastIntent("com.talvario.cmsx.action.ACTION_USER_ACTIVITY_TRANSITION", PendingIntent.FLAG_UPDATE_CURRENT);

        GmsOnCompleteListener<Void> listener = new GmsOnCompleteListener<>("requestUserActivityTransitions");
        // The request holds 2 transitions, or 4 when doStill is true.
        ActivityTransitionRequest request = new ActivityTransitionRequest(buildActivityTransitions(doStill));

        ActivityRecognitionClient activityRecognitionClient = new ActivityRecognitionClient(context);
        // This shares its action with requestUserActivityTransitionsStillness, so whichever of the
        // two is called last replaces the other's registration.
        activityRecognitionClient.requestActivityTransitionUpdates(request, intent).addOnCompleteListener(listener);
        listener.await();
    }

    @Override
    public void requestUserActivityTransitionsStillness() throws Exception {
        final PendingIntent intent =
                getBroadcastIntent("com.talvario.cmsx.action.ACTION_USER_ACTIVITY_TRANSITION", PendingIntent.FLAG_UPDATE_CURRENT);

        GmsOnCompleteListener<Void> listener = new GmsOnCompleteListener<>("requestUserActivityTransitionsStillness");

        // activity type 3 is still; transition 0 is enter, 1 is exit
        List<ActivityTransition> transitions = new ArrayList<>();
        // The conditions are constants and always true, so these checks never throw.
        Preconditions.checkArgument(0 == 0 || 0 == 1, "Transition type " + 0 + " is not valid.");
        transitions.add(new ActivityTransition.Builder().setActivityType(3).setActivityTransition(0).build());
        Preconditions.checkArgument(1 == 0 || 1 == 1, "Transition type " + 1 + " is not valid.");
        transitions.add(new ActivityTransition.Builder().setActivityType(3).setActivityTransition(1).build());

        ActivityTransitionRequest request = new ActivityTransitionRequest(transitions);

        ActivityRecognitionClient activityRecognitionClient = new ActivityRecognitionClient(context);
        activityRecognitionClient.requestActivityTransitionUpdates(request, intent).addOnCompleteListener(listener);
        listener.await();
    }

    /**
     * Builds the transition list for requestUserActivityTransitions. Vehicle enter and exit always
     * come first, and still enter and exit are added only when doStill is true.
     */
    private List<ActivityTransition> buildActivityTransitions(boolean doStill) {
        // activity type 0 is in vehicle, 3 is still; transition 0 is enter, 1 is exit
        ArrayList<ActivityTransition> transitions = new ArrayList<>();
        Preconditions.checkArgument(0 == 0 || 0 == 1, "Transition type " + 0 + " is not valid.");
        transitions.add(new ActivityTransition.Builder().setActivityType(0).setActivityTransition(0).build());
        Preconditions.checkArgument(1 == 0 || 1 == 1, "Transition type " + 1 + " is not valid.");
        transitions.add(new ActivityTransition.Builder().setActivityType(0).setActivityTransition(1).build());

        // When doStill is true, activity type 3 enter and exit are added, giving 4 transitions.
        // Otherwise the list has 2.
        if (doStill) {
            Preconditions.checkArgument(0 == 0 || 0 == 1, "Transition type " + 0 + " is not valid.");
            transitions.add(new ActivityTransition.Builder().setActivityType(3).setActivityTransition(0).build());
            Preconditions.checkArgument(1 == 0 || 1 == 1, "Transition type " + 1 + " is not valid.");
            transitions.add(new ActivityTransition.Builder().setActivityType(3).setActivityTransition(1).build());
        }
        return transitions;
    }

    /**
     * Every broadcast PendingIntent in this class is built here, which keeps requests and removals
     * identical except for their action string.
     */
    private PendingIntent getBroadcastIntent(String action, int flags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From Android 12 on, a PendingIntent must declare whether it is mutable. Mutable lets
            // Play services fill in the location, geofence or activity extras when it sends the
            // broadcast.
            flags |= PendingIntent.FLAG_MUTABLE;
        }
        // The request code is always 0. Intent equality ignores extras, so the action string alone
        // separates these PendingIntents, and FLAG_UPDATE_CURRENT reuses an existing one with the
        // same action.
        return PendingIntent.getBroadcast(context, 0, createActionIntent(action), flags);
    }

    private Intent createActionIntent(String action) {
        // The explicit component sends the broadcast only to the named receiver class inside this
        // app's own package.
        ComponentName component = new ComponentName(context.getPackageName(), "com.talvario.sdk.cmsx.GmsReceiver");
        final Intent intent = new Intent().setComponent(component);
        intent.setAction(action);
        return intent;
    }

    private PendingIntent getInstantGeofenceIntent() {
        // This intent is shared by createInstantGeofence and removeInstantGeofence.
        return getBroadcastIntent("com.talvario.cmsx.action.ACTION_INSTANT_GEOFENCE", PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public int getVersionCode() {
        try {
            String androidGoogleServices = "com.google.android.gms";
            // Returns the installed Play services package version code, or -1 when the package is
            // not installed.
            return context.getPackageManager().getPackageInfo(androidGoogleServices, 0 ).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
