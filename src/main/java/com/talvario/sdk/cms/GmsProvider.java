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

import app.location.internal.e0_2;

import ub.a1_2;
import ub.h_2;
import ub.i_2;
import ub.k_2;
import ub.n_2;
import ub.z0_2;

import va.d_2;
import va.g_2;

import xa.s_2;

import za.q_2;

/**
 * Every call blocks the calling thread for up to 10 seconds while it waits on the Play services
 * task.
 */
public class GmsProvider implements ServiceProvider {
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
    public static class GmsOnCompleteListener<T> implements cc.d_2<T> {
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
            latch = new CountDownLatch(1);
        }

        /**
         * Constructs callback listener with a caller supplied completion latch
         * @param name - name of the completion listener, used primarily as debug label
         * @param latch - latch counted down when the call completes
         */
        public GmsOnCompleteListener(String name, CountDownLatch latch) {
            this.name = name;
            this.latch = latch;
        }

        /**
         * Implements call/handler interface
         * @param task the completed task
         */
        @Override
        public void onComplete(cc.i_2<T> task) {
            // Exactly one of result or exception is set, and this happens before the latch is
            // counted down, so a waiter woken by the latch sees it.
            if (task.isSuccessful()) {
                this.setResult(task.getResult());
            }
            else {
                this.setEx(task.getException());
            }
            latch.countDown();
        }

        /**
         * Waits up to 10 seconds for callback to be complete or interrupted, then returns the response, or throws an exception
         * @return the callback result
         * @throws Exception if an exception was thrown and/or the time elapsed waiting for callback was exceeded
         */
        public T await() throws Exception {
            // The timeout is judged from elapsed time, not from the latch's return value. A delay
            // above CmsProvider.LONG_LOCAL_DELAY throws CmtWaitException. A delay above
            // SHORT_LOCAL_DELAY is only logged. elapsedRealtime is monotonic and keeps counting
            // through deep sleep, so clock changes cannot skew the delay.
            long t1 = SystemClock.elapsedRealtime();

            try {
                latch.await(10, TimeUnit.SECONDS);
                long delay = SystemClock.elapsedRealtime() - t1;
                // The longer bound is tested first, so a delay that exceeds both throws without
                // also logging a warning.
                if (delay > CmsProvider.LONG_LOCAL_DELAY) {
                    throw new CmtWaitException(name, delay);
                }
                if (delay > CmsProvider.SHORT_LOCAL_DELAY) {
                    Log.w("GmsProvider", name + " delay=" + delay);
                }

            }
            catch (InterruptedException e) {
                throw e;
            }

            // The exception is checked before the result, so a failed task never returns a value.
            // A successful task can still yield null, for example when no last location exists.
            synchronized (lock) {
                if (this.exception != null) {
                    throw this.exception;
                }
            }
            synchronized (lock) {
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
        ArrayList<e0_2> geofenceList = new ArrayList<>();
        h_2.a_2 builder = new h_2.a_2();
        builder.d(location.name);
        builder.c(-1L); // never expires
        // The radius is 125 m. Compare 10*1000f for the 10 km instant geofence.
        builder.b(location.lat, location.lon, 125.0f);
        builder.b = geofenceTransition;
        // 5 minutes gives 300000 ms, which fits in an int.
        builder.h = (int)TimeUnit.MINUTES.toMillis(5);
        geofenceList.add((e0_2) builder.a());
        // This check always passes here, since one geofence was just added.
        q_2.b(!geofenceList.isEmpty(), "No geofence has been added to this request.");

        // The flag is a local constant, so this request always passes 5. The instant geofence
        // always passes 1.
        boolean useAllGeofences = true;
        k_2 geofencingRequest = new k_2(geofenceList, useAllGeofences ? 5 : 1, "", null);

        GmsOnCompleteListener<Void> listener = new GmsOnCompleteListener<>("createGeofence");
        Api<Api.ApiOptions.NoOptions> api = n_2.a;
        new i_2(context).a(geofencingRequest, getGeofenceIntent()).addOnCompleteListener(listener);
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
        // With no last known location, nothing is registered and false is returned.
        if (lastLocation == null) {
            Log.i("GmsProvider", "createInstantGeofence: no location");
            return false;
        }

        ArrayList<e0_2> geofenceList = new ArrayList<>();
        h_2.a_2 builder = new h_2.a_2();
        builder.d("instant");
        // Unlike createGeofence, this geofence lapses after 300000 ms.
        builder.c(TimeUnit.MINUTES.toMillis(5));
        builder.b(lastLocation.getLatitude(), lastLocation.getLongitude(), 10*1000f);
        builder.b = 1; // enter transition
        builder.h = 0;
        geofenceList.add((e0_2) builder.a());
        q_2.b(!geofenceList.isEmpty(), "No geofence has been added to this request.");

        boolean useAllGeofences = false;
        k_2 geofencingRequest = new k_2(geofenceList, useAllGeofences ? 5 : 1, "", null);

        GmsOnCompleteListener<Void> listener = new GmsOnCompleteListener<>("createInstantGeofence");
        Api<Api.ApiOptions.NoOptions> api = n_2.a;
        // The separate ACTION_INSTANT_GEOFENCE intent lets removeInstantGeofence clear only this
        // geofence.
        new i_2(context).a(geofencingRequest, getInstantGeofenceIntent()).addOnCompleteListener(listener);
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
        Api<Api.ApiOptions.NoOptions> api = n_2.a;
        new FusedLocationProviderClient(context).getLastLocation().addOnCompleteListener(listener);
        return listener.await();
    }

    /**
     * Returns the current status of gms
     * @return - status of gms
     */
    @Override
    public String getStatus() {
        // Any failure while querying availability is reported as GOOGLE_PLAY_SERVICES_UNAVAILABLE
        // instead of being thrown.
        try {
            Object lock = d_2.c;
            int statusCode = d_2.d.d(context);
            AtomicBoolean flag = g_2.a;
            // Returns the ConnectionResult name for the status code rather than the number.
            return ConnectionResult.t1(statusCode);
        }
        catch (Exception e) {
            return "GOOGLE_PLAY_SERVICES_UNAVAILABLE";
        }
    }

    @Override
    public void removeGeofences() throws Exception {
        GmsOnCompleteListener<Void> listener = new GmsOnCompleteListener<>("removeGeofences");

        Api<Api.ApiOptions.NoOptions> api = n_2.a;
        i_2 gmsRequest = new i_2(context);

        // Removal is keyed by the same ACTION_GEOFENCE PendingIntent that createGeofence
        // registers. Geofences registered through the instant intent are not affected.
        gmsRequest.b(getGeofenceIntent()).addOnCompleteListener(listener);
        listener.await();
    }

    @Override
    public void removeInstantGeofence() throws Exception {
        GmsOnCompleteListener<Void> listener = new GmsOnCompleteListener<>("removeInstantGeofences");

        Api<Api.ApiOptions.NoOptions> api = n_2.a;
        i_2 gmsRequest = new i_2(context);

        gmsRequest.b(getInstantGeofenceIntent()).addOnCompleteListener(listener);
        listener.await();
    }

    @Override
    public void removeInstantUserActivityTransitions() throws Exception {
        // The instant transitions use their own action, so this leaves the regular
        // ACTION_USER_ACTIVITY_TRANSITION registration in place.
        final PendingIntent intent =
                getBroadcastIntent("com.talvario.cmsx.action.ACTION_INSTANT_USER_ACTIVITY_TRANSITION", PendingIntent.FLAG_UPDATE_CURRENT);

        GmsOnCompleteListener<Void> listener = new GmsOnCompleteListener<>("removeInstantUserActivityTransitions");

        ub.a_2 activityRecognitionClient = new ub.a_2(context);
        activityRecognitionClient.a(intent).addOnCompleteListener(listener);
        listener.await();
    }

    @Override
    public void removeLocationUpdates() throws Exception {
        final PendingIntent intent =
                getBroadcastIntent("com.talvario.cmsx.action.ACTION_LOCATION", PendingIntent.FLAG_UPDATE_CURRENT);

        GmsOnCompleteListener<Void> listener = new GmsOnCompleteListener<>("removeLocationUpdates");
        Api<Api.ApiOptions.NoOptions> api = n_2.a;
        new FusedLocationProviderClient(context).removeLocationUpdates(intent).addOnCompleteListener(listener);
        listener.await();
    }

    @Override
    public void removeUserActivity() throws Exception {
        final PendingIntent intent =
                getBroadcastIntent("com.talvario.cmsx.action.ACTION_USER_ACTIVITY", PendingIntent.FLAG_UPDATE_CURRENT);

        GmsOnCompleteListener<Void> listener = new GmsOnCompleteListener<>("removeUserActivityRequests");

        Api<Api.ApiOptions.NoOptions> api = n_2.a;
        GoogleApi<Api.ApiOptions.NoOptions> activityRecognitionClient = new ub.a_2(context);

        s_2.a_2 builder = s_2.a();
        // Uses the ACTION_USER_ACTIVITY intent registered by requestUserActivity.
        builder.a = new z0_2(intent, 0);
        builder.d = 2402;
        activityRecognitionClient.doWrite(builder.a()).addOnCompleteListener(listener);

        listener.await();
    }

    @Override
    public void removeUserActivityTransitions() throws Exception {
        final PendingIntent intent =
                getBroadcastIntent("com.talvario.cmsx.action.ACTION_USER_ACTIVITY_TRANSITION", PendingIntent.FLAG_UPDATE_CURRENT);

        GmsOnCompleteListener<Void> listener = new GmsOnCompleteListener<>("removeUserActivityTransitions");

        ub.a_2 activityRecognitionClient = new ub.a_2(context);
        activityRecognitionClient.a(intent).addOnCompleteListener(listener);
        listener.await();
    }

    @Override
    public void requestInstantUserActivityTransitions() throws Exception {
        final PendingIntent intent =
                getBroadcastIntent("com.talvario.cmsx.action.ACTION_INSTANT_USER_ACTIVITY_TRANSITION", PendingIntent.FLAG_UPDATE_CURRENT);

        GmsOnCompleteListener<Void> listener = new GmsOnCompleteListener<>("requestInstantUserActivityTransitions");

        List<ub.b_2> transitions = new ArrayList<>();
        // in vehicle, on bicycle, still, walking, running
        final int[] activityTypes = new int[] { 0, 1, 3, 7, 8 };
        // enter, exit
        final int[] transitionTypes = new int[] { 0, 1 };
        // There are 5 activity types times 2 transitions, giving 10 transitions in one request.
        // The -1 checks always pass because every value is a literal.
        for(int activityType : activityTypes) {
            for(int transitionType : transitionTypes) {
                ub.b_2.r1(transitionType);
                q_2.l(activityType != -1, "Activity type not set.");
                q_2.l(transitionType != -1, "Activity transition type not set.");
                transitions.add(new ub.b_2(activityType, transitionType));
            }
        }
        ub.d_2 request = new ub.d_2(transitions, null, null, null);

        ub.a_2 activityRecognitionClient = new ub.a_2(context);
        activityRecognitionClient.b(request, intent).addOnCompleteListener(listener);
        listener.await();
    }

    @Override
    public void requestLocationUpdates(long cmtInterval, long fastInterval, float mindistance, long maxReportLatency) throws Exception {
        final PendingIntent intent =
                getBroadcastIntent("com.talvario.cmsx.action.ACTION_LOCATION", PendingIntent.FLAG_UPDATE_CURRENT);

        GmsOnCompleteListener<Void> listener = new GmsOnCompleteListener<>("requestLocationUpdates");
        LocationRequest req = LocationRequest.r1();
        req.x1(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        req.u1(fastInterval);
        req.y1(mindistance);
        req.v1(cmtInterval);
        // A maxReportLatency of 0 or less is left out of the request.
        if (maxReportLatency > 0) {
            req.t1(maxReportLatency);
        }
        Api<Api.ApiOptions.NoOptions> api = n_2.a;
        new FusedLocationProviderClient(context).requestLocationUpdates(req, intent).addOnCompleteListener(listener);
        listener.await();
    }

    @Override
    public void requestUserActivity(long cmtInterval) throws Exception {
        final PendingIntent intent =
                getBroadcastIntent("com.talvario.cmsx.action.ACTION_USER_ACTIVITY", PendingIntent.FLAG_UPDATE_CURRENT);
        GmsOnCompleteListener<Void> listener = new GmsOnCompleteListener<>("updateUserActivityRequests");

        Api<Api.ApiOptions.NoOptions> api = n_2.a;
        GoogleApi<Api.ApiOptions.NoOptions> activityRecognitionClient = new ub.a_2(context);

        // A negative cmtInterval is rejected before the request is built.
        q_2.b(cmtInterval >= 0L, "intervalMillis can't be negative.");
        q_2.l(cmtInterval != Long.MIN_VALUE, "Must set intervalMillis.");
        final a1_2 build =
                new a1_2(cmtInterval, true, null, null,
                        null, false, null, 0L, null);
        build.i = activityRecognitionClient.getContextAttributionTag();

        s_2.a_2 builder = s_2.a();
        // Registers through ACTION_USER_ACTIVITY. removeUserActivity uses the same action, so the
        // two must stay in step.
        builder.a = new su.d_2(build, intent, 13);
        builder.d = 2401;
        activityRecognitionClient.doWrite(builder.a()).addOnCompleteListener(listener);

        listener.await();
    }

    @Override
    public void requestUserActivityTransitions(boolean doStill) throws Exception {
        final PendingIntent intent =
                getBroadcastIntent("com.talvario.cmsx.action.ACTION_USER_ACTIVITY_TRANSITION", PendingIntent.FLAG_UPDATE_CURRENT);

        GmsOnCompleteListener<Void> listener = new GmsOnCompleteListener<>("requestUserActivityTransitions");
        // Shares ACTION_USER_ACTIVITY_TRANSITION with requestUserActivityTransitionsStillness, so
        // removeUserActivityTransitions removes by the one intent both use.
        ub.d_2 request = new ub.d_2(buildActivityTransitions(doStill), null, null, null);

        ub.a_2 activityRecognitionClient = new ub.a_2(context);
        activityRecognitionClient.b(request, intent).addOnCompleteListener(listener);
        listener.await();
    }

    @Override
    public void requestUserActivityTransitionsStillness() throws Exception {
        final PendingIntent intent =
                getBroadcastIntent("com.talvario.cmsx.action.ACTION_USER_ACTIVITY_TRANSITION", PendingIntent.FLAG_UPDATE_CURRENT);

        GmsOnCompleteListener<Void> listener = new GmsOnCompleteListener<>("requestUserActivityTransitionsStillness");

        // activity type 3 is still; transition 0 is enter, 1 is exit
        List<ub.b_2> transitions = new ArrayList<>();
        ub.b_2.r1(0);
        transitions.add(new ub.b_2(3, 0));
        ub.b_2.r1(1);
        transitions.add(new ub.b_2(3, 1));

        ub.d_2 request = new ub.d_2(transitions, null, null, null);

        ub.a_2 activityRecognitionClient = new ub.a_2(context);
        activityRecognitionClient.b(request, intent).addOnCompleteListener(listener);
        listener.await();
    }

    private List<ub.b_2> buildActivityTransitions(boolean doStill) {
        // activity type 0 is in vehicle, 1 is on bicycle; transition 0 is enter, 1 is exit
        ArrayList<ub.b_2> transitions = new ArrayList<>();
        ub.b_2.r1(0);
        transitions.add(new ub.b_2(0, 0));
        ub.b_2.r1(1);
        transitions.add(new ub.b_2(0, 1));

        // When doStill is true, activity type 1 enter and exit are added, giving 4 transitions.
        // Otherwise the list has 2.
        if (doStill) {
            ub.b_2.r1(0);
            transitions.add(new ub.b_2(1, 0));
            ub.b_2.r1(1);
            transitions.add(new ub.b_2(1, 1));
        }
        return transitions;
    }

    /**
     * Every PendingIntent uses request code 0 and the same receiver, so only the action string
     * tells them apart. A remove call matches its request only if both pass the same action.
     */
    private PendingIntent getBroadcastIntent(String action, int flags) {
        // Apps targeting Android 12 (S) and above must state mutability on a PendingIntent or
        // creation fails. Mutable is used because Play services adds its results to the delivered
        // intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_MUTABLE;
        }
        return PendingIntent.getBroadcast(context, 0, createActionIntent(action), flags);
    }

    /**
     * The explicit component sends the broadcast to GmsReceiver in this package only. The class is
     * named by string, so renaming or moving that receiver stops delivery without any compile
     * error.
     */
    private Intent createActionIntent(String action) {
        ComponentName component = new ComponentName(context.getPackageName(), "com.talvario.sdk.cmsx.GmsReceiver");
        final Intent intent = new Intent().setComponent(component);
        intent.setAction(action);
        return intent;
    }

    private PendingIntent getInstantGeofenceIntent() {
        return getBroadcastIntent("com.talvario.cmsx.action.ACTION_INSTANT_GEOFENCE", PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public int getVersionCode() {
        // Returns -1 when the Play services package is not installed.
        try {
            String androidGoogleServices = "com.google.android.gms";
            return context.getPackageManager().getPackageInfo(androidGoogleServices, 0 ).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
