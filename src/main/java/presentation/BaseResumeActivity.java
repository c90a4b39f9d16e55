/*
 * Keeps a screen's session, its device permission record and the PIN lock in step with the
 * activity lifecycle. On create, a screen whose session is not logged in is forced out. On each
 * resume while logged in, the device record is loaded synchronously and its stored permission
 * flags are compared with the live runtime checks. A change is then either reported through the
 * location permission handler or sent as a data patch. On start, when a PIN is set, a lock screen
 * opens if the app was in the background for five minutes or more, and the stored background time
 * is then cleared.
 */
package presentation;

import android.os.Bundle;

import app.bootstrap.PinLockStore;
import app.common2.PermissionDependencies;
import app.di.ActivityComponentImpl;
import app.location.LocationServicesChecker;
import app.navigation4.PinCodeRoute;
import app.resources4.BaseApplication;
import session.SessionManager;

import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.LocationPermission;
import com.dallenia.safepath.family.core.data.model.SmartPhoneData;
import com.dallenia.safepath.family.core.jobintentservice.status.PatchDataJobIntentService;

import java.util.concurrent.TimeUnit;

public abstract class BaseResumeActivity extends BaseActivity {
    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final SessionManager sessionManager2 = getSessionManager();

        // Checked once per creation; onResume repeats the logged-in check, but only to skip the
        // permission sync, never to log out again.
        if (!sessionManager2.isLoggedIn()) {
            sessionManager2.forceLogout();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        final SessionManager sessionManager = getSessionManager();
        if (sessionManager.isLoggedIn()) {
            final PermissionDependencies sessionProvider = ((ActivityComponentImpl) getFaqNavigator()).permissionDependencies.get();
            LocationPermission permission;
            int i11;
            // blockingGet waits on the calling thread, which here is the main thread during
            // onResume, until the device record arrives; the null check after it throws when the
            // source yields null.
            final Device blockingGet = sessionProvider.deviceService.getAsync().blockingGet();

            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(blockingGet, "deviceService.async.blockingGet()");
            final Device device = blockingGet;
            final SmartPhoneData smartPhoneData = device.getData(SmartPhoneData.class);
            // Each term of the comparison below sets a stored flag in smartPhoneData against its
            // live check; CALL_PHONE counts as granted when checkSelfPermission returns 0
            // (PERMISSION_GRANTED). The battery term is the one met on equality: stored
            // optimization enabled true and ignoring optimizations true counts as a change.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(smartPhoneData, "smartPhoneData");
            // True when any permission-related state differs from what the device data last reported
            boolean b7 = smartPhoneData.isPushNotificationsEnabled() != sessionProvider.runtimePermissionsManager.arePushNotificationsEnabled()
                    || smartPhoneData.isBlockCallsPermissionGranted() != (androidx.core.content.ContextCompat.checkSelfPermission(sessionProvider.runtimePermissionsManager.context, "android.permission.CALL_PHONE") == 0)
                    || !kotlin.jvm.internal.Intrinsics.areEqual(smartPhoneData.hasPhysicalActivityEnabled(), sessionProvider.runtimePermissionsManager.isPhysicalActivityEnabled())
                    || kotlin.jvm.internal.Intrinsics.areEqual(
                            smartPhoneData.isBatteryOptimizationEnabled(),
                            Boolean.valueOf(sessionProvider.runtimePermissionsManager.isIgnoringBatteryOptimizations()))
                    || !kotlin.jvm.internal.Intrinsics.areEqual(smartPhoneData.hasPreciseLocationEnabled(), sessionProvider.runtimePermissionsManager.isPreciseLocationEnabled())
                    || smartPhoneData.isLocationServicesEnabled() != LocationServicesChecker.isLocationServicesEnabled(sessionProvider.activity)
                    || !kotlin.jvm.internal.Intrinsics.areEqual(
                    Boolean.valueOf(smartPhoneData.isAlarmsAndRemindersEnabled()),
                            sessionProvider.runtimePermissionsManager.areAlarmsAndRemindersEnabled());
            // The location permission is compared apart from b7 because a change is also written
            // back into smartPhoneData and decides the branch below; i11 is 1 when it changed, 0
            // otherwise.
            permission = sessionProvider.runtimePermissionsManager.getLocationPermission();
            if (smartPhoneData.getLocationPermission() != permission) {
                smartPhoneData.setLocationPermission(permission);
                i11 = 1;
            } else {
                i11 = 0;
            }
            // Nothing is done when neither the flags nor the location permission differ.
            if (b7 || i11 != 0) {
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(permission, "locationPermission");
                final LocationPermission locationPermission = permission;
                final timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                logger.d("Permissions have changed. Check location permission and send status accordingly");
                // A location change is reported through the handler, once for foreground and once
                // for background, each as granted or denied. Only when other flags changed but the
                // location permission did not does the screen enqueue a data patch itself.
                // Example: background revoked with foreground kept calls
                // onForegroundLocationGranted, then onBackgroundLocationDenied with the current
                // background status.
                if (i11 != 0) {
                    if (locationPermission.isForegroundLocationGranted()) {
                        sessionProvider.locationPermissionHandler.onForegroundLocationGranted();
                    } else {
                        sessionProvider.locationPermissionHandler.onForegroundLocationDenied();
                    }
                    if (locationPermission.isBackgroundLocationGranted()) {
                        sessionProvider.locationPermissionHandler.onBackgroundLocationGranted();
                    } else {
                        sessionProvider.locationPermissionHandler.onBackgroundLocationDenied(sessionProvider.runtimePermissionsManager.backgroundLocationStatus(sessionProvider.activity, sessionProvider.rxPermissions));
                    }
                } else {
                    PatchDataJobIntentService.enqueuePatchData(sessionProvider.activity);
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        final PinLockStore pinLockStore = BaseApplication.instance.component.pinLockStore();

        if (pinLockStore.hasPinCode()) {
            // The stored value is compared with currentTimeMillis, so it is a time in epoch
            // milliseconds; 0 means none was recorded, and then no lock is shown.
            final long backgroundTimestamp = pinLockStore.preferences.getLong("PREFS_APPLICATION_BACKGROUND_TIME_STAMP", 0L);
            if (backgroundTimestamp != 0L) {
                final long currentTimeMillis = System.currentTimeMillis();
                // Example: a stamp 300000 ms (five minutes) old or older launches the PIN screen;
                // one 299999 ms old does not.
                if (currentTimeMillis - backgroundTimestamp >= TimeUnit.MINUTES.toMillis(5L)) {
                    final PinCodeRoute route = new PinCodeRoute();
                    LockScreenLauncher.launch(this, route);
                }
            }
            // Removed whether or not the lock launched, so a later start without a fresh stamp
            // shows no lock; with no PIN code set, nothing is read or removed.
            pinLockStore.preferences.edit().remove("PREFS_APPLICATION_BACKGROUND_TIME_STAMP").apply();
        }
    }

    /**
     * The session checked on create and resume, as a screen injects it from its component before
     * onCreate (the app component's session manager); null until then, when the app's is read.
     */
    public SessionManager resumeHandler;
    /** The analytics hub a screen injects with it. */
    public app.analytics.user.UploadListenerHub resumeAnalytics;

    /**
     * Prefers the injected manager; before injection, or when none is injected, the application
     * component's manager is used, so onCreate can call this safely early.
     */
    public final SessionManager getSessionManager() {
        return resumeHandler != null ? resumeHandler : BaseApplication.instance.component.sessionManager();
    }

    /** The same injection, under the property name other screens assign. */
    public final void setSessionManager(SessionManager sessionManager) {
        this.resumeHandler = sessionManager;
    }
}
