/*
 * Wraps location, geofence and user-activity services behind one object that delegates to a Google
 * Mobile Services or Huawei Mobile Services backend. The backend is chosen once at construction,
 * and Google is preferred when both report success. Each service call first refuses the main
 * thread, then fails with CmsServiceNotAvailableException when no backend was found, and otherwise
 * forwards its arguments unchanged. The status and version getters answer only for the backend
 * type they name and return null otherwise. The intent helpers pack and unpack Parcelable event
 * objects under fixed action and extra keys, so producers and receivers must use matching helpers.
 */
package com.talvario.sdk.cms;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.BaseBundle;
import android.os.Looper;
import android.os.Parcelable;

import com.talvario.sdk.cms.types.GeofenceEvent;
import com.talvario.sdk.cms.types.LatLngFence;
import com.talvario.sdk.cms.types.UserActivity;
import com.talvario.sdk.cms.types.UserActivityTransition;
import com.huawei.hms.api.HuaweiApiAvailability;

import com.google.android.gms.common.GoogleApiAvailability;

public class CmsProvider {
    public static final int GEOFENCE_NOTIFICATION_INTERVAL_MINUTES = 5;
    public static final float GEOFENCE_RADIUS_METERS = 125;

    public static long LONG_LOCAL_DELAY = 5000;
    public static long SHORT_LOCAL_DELAY = 2000;

    private final ServiceProvider provider;

    /**
     * Throws when neither backend was detected, or when null was passed to the injecting
     * constructor.
     */
    private void ensureProviderAvailable() throws Exception {
        if (provider == null) {
            throw new CmsServiceNotAvailableException("Neither GMS nor HMS is available");
        }
    }

    /**
     * Looper.myLooper equals the main looper only on the main thread, so every service call must
     * be made from a background thread.
     */
    private void ensureNotMainThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new RuntimeException("Called from Main thread");
        }
    }

    public void createGeofence(LatLngFence centre, int id) throws Exception {
        // The thread check comes first, so main-thread misuse is reported even when no backend
        // exists.
        ensureNotMainThread();
        ensureProviderAvailable();
        provider.createGeofence(centre, id);
    }

    public boolean createInstantGeofence() throws Exception {
        ensureNotMainThread();
        ensureProviderAvailable();
        return provider.createInstantGeofence();
    }

    public String getGmsStatus() {
        // Null here means either a Huawei backend or no backend at all.
        if (provider instanceof GmsProvider) {
            return provider.getStatus();
        }
        return null;
    }

    public Integer getGmsVersionCode() {
        if (provider instanceof GmsProvider) {
            return provider.getVersionCode();
        }
        return null;
    }

    public String getHmsStatus() {
        if (provider instanceof HmsProvider) {
            return provider.getStatus();
        }
        return null;
    }

    public Integer getHmsVersionCode() {
        if (provider instanceof HmsProvider) {
            return provider.getVersionCode();
        }
        return null;
    }

    public Location getLastLocation() throws Exception {
        ensureNotMainThread();
        ensureProviderAvailable();
        return provider.getLastLocation();
    }

    public boolean isGMSAvailable(Context context) {
        Object gmsMarker = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        // Zero is the success result code; any other code, such as missing or outdated Play
        // Services, counts as unavailable.
        int errorCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        return errorCode == 0;
    }

    public boolean isHMSAvailable(Context context) {
        int result = HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context);
        // As with Google, only the success code zero counts as available.
        return result == 0;
    }

    public void removeGeofences() throws Exception {
        ensureNotMainThread();
        ensureProviderAvailable();
        provider.removeGeofences();
    }

    public void removeInstantGeofence() throws Exception {
        ensureNotMainThread();
        ensureProviderAvailable();
        provider.removeInstantGeofence();
    }

    public void removeInstantUserActivityTransitions() throws Exception {
        ensureNotMainThread();
        ensureProviderAvailable();
        provider.removeInstantUserActivityTransitions();
    }

    public void removeLocationUpdates() throws Exception {
        ensureNotMainThread();
        ensureProviderAvailable();
        provider.removeLocationUpdates();
    }

    public void removeUserActivity() throws Exception {
        ensureNotMainThread();
        ensureProviderAvailable();
        provider.removeUserActivity();
    }

    public void removeUserActivityTransitions() throws Exception {
        ensureNotMainThread();
        ensureProviderAvailable();
        provider.removeUserActivityTransitions();
    }

    public void requestInstantUserActivityTransitions() throws Exception {
        ensureNotMainThread();
        ensureProviderAvailable();
        provider.requestInstantUserActivityTransitions();
    }

    public void requestLocationUpdates(long interval, long shortestInterval, float smallestDisplacementMeters, long durationMillis) throws
            Exception {
        ensureNotMainThread();
        ensureProviderAvailable();
        provider.requestLocationUpdates(interval, shortestInterval, smallestDisplacementMeters, durationMillis);
    }

    public void requestUserActivity(long durationMillis) throws Exception {
        ensureNotMainThread();
        ensureProviderAvailable();
        provider.requestUserActivity(durationMillis);
    }

    public void requestUserActivityTransitions(boolean stillness) throws
            Exception {
        ensureNotMainThread();
        ensureProviderAvailable();
        provider.requestUserActivityTransitions(stillness);
    }

    public void requestUserActivityTransitionsStillness() throws
            Exception {
        ensureNotMainThread();
        ensureProviderAvailable();
        provider.requestUserActivityTransitionsStillness();
    }

    @SuppressWarnings("unchecked")
    private <T> T getExtra(final String key, final Intent intent) {
        BaseBundle content = intent.getExtras();
        if (content != null && content.containsKey(key)) {
            return (T) content.get(key);
        }
        return null;
    }

    private <T> Intent createIntent(String action, String key, T value) {
        Intent intent = new Intent(action);
        // The value must implement Parcelable or this cast throws ClassCastException; a null value
        // passes the cast.
        intent.putExtra(key, (Parcelable) value);
        return intent;
    }

    public CmsProvider(Context context) {
        boolean isGMSInstalled = false;
        try {
            // This dead throw lets the catch below compile, since Java rejects catching a checked
            // exception that the try block cannot throw.
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // accessing the GMS availability class fails when Play Services is not bundled
            Object gmsMarker = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
            isGMSInstalled = isGMSAvailable(context);
        } catch (ClassNotFoundException e) {
        }
        boolean isHMSInstalled = false;
        try {
            // Probes for the HMS class by name before calling isHMSAvailable; when the class is
            // absent, HMS counts as not installed.
            Class.forName("com.huawei.hms.api.HuaweiApiAvailability");
            isHMSInstalled = isHMSAvailable(context);
        } catch (ClassNotFoundException e) {
        }

        // Google wins when both are available; with neither, provider stays null and every service
        // call throws.
        if (isGMSInstalled) {
            provider = new GmsProvider(context);
        } else if (isHMSInstalled) {
            provider = new HmsProvider(context);
        } else {
            provider = null;
        }
    }

    /**
     * Takes a backend directly and skips detection; passing null gives an instance whose service
     * calls all throw.
     */
    public CmsProvider(ServiceProvider provider) {
        this.provider = provider;
    }

    public GeofenceEvent getGeofenceEvent(Intent intent) {
        // The geofence key is shared by regular and instant geofence intents, so this decodes
        // either one.
        return getExtra("com.talvario.cms.extra.GEOFENCE", intent);
    }

    public Intent getGeofenceEventIntent(GeofenceEvent geofenceEvent) {
        return createIntent("com.talvario.cms.action.ACTION_GEOFENCE_RECEIVED", "com.talvario.cms.extra.GEOFENCE", geofenceEvent);
    }

    public Intent getInstantGeofenceEventIntent(GeofenceEvent geofenceEvent) {
        return createIntent("com.talvario.cms.action.ACTION_INSTANT_GEOFENCE_RECEIVED", "com.talvario.cms.extra.GEOFENCE", geofenceEvent);
    }

    public Intent getInstantUserActivityTransitionIntent(UserActivityTransition userActivityTransition) {
        return createIntent("com.talvario.cms.action.ACTION_INSTANT_USER_ACTIVITY_TRANSITION_RECEIVED", "com.talvario.cms.extra.USER_ACTIVITY_TRANSITION", userActivityTransition);
    }

    public UserActivity getUserActivity(Intent userActivityIntent) {
        return getExtra("com.talvario.cms.extra.EXTRA_USER_ACTIVITY", userActivityIntent);
    }

    public Intent getUserActivityIntent(UserActivity userActivityEvent) {
        return createIntent("com.talvario.cms.action.ACTION_USER_ACTIVITY_RECEIVED", "com.talvario.cms.extra.EXTRA_USER_ACTIVITY", userActivityEvent);
    }

    public UserActivityTransition getUserActivityTransition(Intent intentForUserActivityTransition) {
        // The transition key is shared by regular and instant transition intents, so this decodes
        // either one.
        return getExtra("com.talvario.cms.extra.USER_ACTIVITY_TRANSITION", intentForUserActivityTransition);
    }

    public Intent getUserActivityTransitionIntent(UserActivityTransition userActivityTransition) {
        return createIntent("com.talvario.cms.action.ACTION_USER_ACTIVITY_TRANSITION_RECEIVED", "com.talvario.cms.extra.USER_ACTIVITY_TRANSITION", userActivityTransition);
    }
}
