/*
 * Requests and checks the app's runtime permissions and related device settings: notifications,
 * location, activity recognition, contacts, camera, battery optimisation, power save and exact
 * alarms. Request methods take an RxPermissions from the caller and return its stream. On platform
 * levels where a permission does not exist, they emit a plain true instead. Check methods read the
 * live state through ContextCompat, NotificationManager, PowerManager or Settings.System on every
 * call. Rationale checks combine a one-time Once flag with the system's rationale answer, so their
 * result depends on call order. The methods at the end only forward to earlier ones under other
 * names.
 */
package app.bootstrap;

import static android.Manifest.permission.ACCESS_BACKGROUND_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.ACTIVITY_RECOGNITION;
import static android.Manifest.permission.READ_CONTACTS;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.compose.ui.platform.SystemServices;

import app.device.PowerSaveHelper;
import app.location.ConfigStore;
import app.resources4.StringIds;

import com.dallenia.safepath.family.core.data.model.LocationPermission;
import com.dallenia.safepath.family.core.data.service.ResultMapper;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import androidx.core.content.ContextCompat;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import jonathanfinerty.once.Once;
import timber.log.Timber;

public final class AppPermissions {

    public final Context context;
    public final ConfigStore config;

    public AppPermissions(Context context, ConfigStore configStore) {
        this.context = context;
        this.config = configStore;
    }

    /**
     * On API 33 and above, where POST_NOTIFICATIONS is a runtime permission, this emits the
     * library's grant result. Below that it emits true at once without showing any dialog.
     */
    public Observable<Boolean> requestNotificationPermission(RxPermissions rxPermissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return rxPermissions.request(Manifest.permission.POST_NOTIFICATIONS);
        } else {
            return Observable.just(true);
        }
    }

    /**
     * Checks all notification channels that the app uses, whether they have there notification importance set to NONE.
     *
     * @return True, if none of the channels have there importance set to none. Otherwise, false.
     */
    public boolean areNotificationChannelsEnabled() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The app-wide switch is checked first. If notifications are off for the whole app,
        // channel importance no longer matters and the answer is false.
        if (!manager.areNotificationsEnabled()) {
            return false;
        }

        // The ids come from string resources, so they must match the ids the channels were created
        // with. Channels that exist on the device but are not in this list are ignored.
        List<String> channelIds = Arrays.asList(
                context.getString(StringIds.parental_controls_channel_id),
                context.getString(StringIds.vpn_channel_id),
                context.getString(StringIds.location_channel_id),
                context.getString(StringIds.alerts_channel_id),
                context.getString(StringIds.drive_state_channel_id)
        );

        // Only channels that already exist are returned here, so a listed id whose channel was
        // never created cannot make the result false. Example: with alerts at IMPORTANCE_NONE and
        // the other channels at default, the loop returns false when it reaches alerts.
        for (NotificationChannel channel : manager.getNotificationChannels()) {
            if (channelIds.contains(channel.getId())) {
                if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean isIgnoringBatteryOptimizations() {
        String packageName = context.getPackageName();
        PowerManager powerManager = SystemServices.powerManager(context);
        // Gives false both when no power manager is available and when the package is still under
        // battery optimisation, so callers cannot tell these two cases apart.
        return powerManager != null && powerManager.isIgnoringBatteryOptimizations(packageName);
    }

    /**
     * Maps the location grants onto three values. Neither fine nor coarse gives Never. On API 29
     * and above, a foreground grant without background gives WhileInUse, and with background gives
     * Always. Below 29 there is no separate background permission, so any foreground grant counts
     * as Always. Example: coarse only, no background, on API 30 returns WhileInUse.
     */
    public LocationPermission getLocationPermission() {
        boolean notFineLocation = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED;
        boolean notCoarseLocation = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED;
        boolean notLocationPermissionGranted = notFineLocation && notCoarseLocation;

        if (notLocationPermissionGranted) {
            return LocationPermission.Never;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            boolean notBackgroundLocation = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    != PackageManager.PERMISSION_GRANTED;
            return notBackgroundLocation ? LocationPermission.WhileInUse : LocationPermission.Always;
        }
        return LocationPermission.Always;
    }

    public Single<Map<String, Permission>> requestLocationPermissions(RxPermissions rxPermissions) {
        // Background location is asked in the same dialog as fine location only on Q exactly. From
        // R on the platform no longer allows the two in one request, and below Q background does
        // not exist. The results are keyed by permission name.
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.Q
                ? rxPermissions.requestEach(ACCESS_FINE_LOCATION, ACCESS_BACKGROUND_LOCATION).toMap(ResultMapper.permissionNameMapper)
                : rxPermissions.requestEach(ACCESS_FINE_LOCATION).toMap(ResultMapper.permissionNameMapper);
    }

    /**
     * On API 29 and above this emits the library's result. Below that it emits true without making
     * a request.
     */
    public Observable<Boolean> requestActivityRecognition(RxPermissions rxPermissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return rxPermissions.request(Manifest.permission.ACTIVITY_RECOGNITION);
        } else {
            return Observable.just(true);
        }
    }

    public Observable<Boolean> requestContacts(RxPermissions rxPermissions) {
        return rxPermissions.request(Manifest.permission.READ_CONTACTS);
    }

    public Observable<Boolean> requestCamera(RxPermissions rxPermissions) {
        return rxPermissions.request(Manifest.permission.CAMERA);
    }

    /**
     * Returns null below API 31 rather than false, so a caller that unboxes the result to a
     * boolean will throw there. From 31 on, it reflects the fine location grant alone.
     */
    public Boolean isFineLocationGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return ContextCompat.checkSelfPermission(context, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        }
        return null;
    }

    /**
     * On devices that PowerSaveHelper identifies as one of two vendors, this reads a
     * vendor-specific Settings.System key and returns whether it equals the paired value. If
     * neither vendor matches, or the key is missing, it falls back to PowerManager. It returns
     * null when no power manager is available.
     */
    public Boolean isPowerSaveMode() {
        kotlin.Pair<String, Integer> result = null;
        if (PowerSaveHelper.INSTANCE.isXiaomi()) {
            result = new kotlin.Pair<>("POWER_SAVE_MODE_OPEN", 1);
        } else if (PowerSaveHelper.INSTANCE.isHuawei()) {
            result = new kotlin.Pair<>("SmartModeStatus", 4);
        }

        if (result != null) {
            try {
                int setting = Settings.System
                        .getInt(context.getContentResolver(), result.getFirst());
                Timber.d("PowerSaveMode Setting " + result.getFirst() + " value:" + setting, new Object[0]);
                // Returns as soon as the key is found, so for these vendors PowerManager is never
                // consulted, even if its answer would differ.
                return result.getSecond() == setting;
            } catch (Settings.SettingNotFoundException e) {
                Timber.e("PowerSaveMode Setting " + result.getFirst() + " not found.", new Object[0]);
            }
        }

        PowerManager powerManager = SystemServices.powerManager(context);
        return powerManager == null ? null : powerManager.isPowerSaveMode();
    }

    /**
     * Asks AlarmManager only on API 31 and above, where canScheduleExactAlarms exists; otherwise
     * returns null.
     */
    public Boolean canScheduleExactAlarms2() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return SystemServices
                    .alarmManager(context)
                    .canScheduleExactAlarms();
        }
        return null;
    }

    /**
     * Returns null below API 29.
     */
    public Boolean isActivityRecognitionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return ContextCompat.checkSelfPermission(context, ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED;
        }
        return null;
    }

    public boolean isContactsPermissionGranted() {
        return ContextCompat.checkSelfPermission(context, READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns true while the location request flag is not marked done. This method only reads the
     * flag and never sets it. After the flag is set, the system's rationale answer is used: for
     * fine plus background location on API 29 and above, and for fine location alone below.
     * blockingFirst waits on the calling thread for the library's answer.
     */
    public boolean shouldShowPermissionRationale(Activity activity,
                                                 RxPermissions rxPermissions) {
        if (!Once.beenDone("ONCE_LOCATION_PERMISSION_REQUEST")) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return rxPermissions.shouldShowRequestPermissionRationale(activity,
                    ACCESS_FINE_LOCATION, ACCESS_BACKGROUND_LOCATION).blockingFirst();
        }
        return rxPermissions.shouldShowRequestPermissionRationale(activity, ACCESS_FINE_LOCATION).blockingFirst();
    }


    /**
     * The first call marks the flag and returns true, so two calls in a row give true and then the
     * system's answer. On API 33 and above the system decides; below 33 the result stays true.
     */
    public boolean shouldShowNotificationRationale(Activity activity,
                                                   RxPermissions rxPermissions) {
        if (!Once.beenDone("ONCE_NOTIFICATION_PERMISSION_REQUEST")) {
            Once.markDone("ONCE_NOTIFICATION_PERMISSION_REQUEST");
            return true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return rxPermissions.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS).blockingFirst();
        }
        return true;
    }

    /**
     * Follows the notification pattern with its own flag: true on the first call, then the
     * system's answer on API 29 and above, and true below 29.
     */
    public boolean shouldShowActivityRationale(Activity activity,
                                               RxPermissions rxPermissions) {
        if (!Once.beenDone("ONCE_ACTIVITY_PERMISSION_REQUEST")) {
            Once.markDone("ONCE_ACTIVITY_PERMISSION_REQUEST");
            return true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return rxPermissions.shouldShowRequestPermissionRationale(activity,
                    ACTIVITY_RECOGNITION).blockingFirst();
        }
        return true;
    }

    /**
     * Whether the notification permission can still be asked for: the first time, and after that
     * while the system would show a rationale (not permanently denied); otherwise the app settings
     * screen is the way (shouldShowNotificationRationale).
     */
    public boolean canRequestNotificationPermission(Activity activity, RxPermissions rxPermissions) {
        // The first call consumes the one-time flag, exactly as the wrapped method does.
        return shouldShowNotificationRationale(activity, rxPermissions);
    }

    /** Whether the location rationale is due before asking (shouldShowPermissionRationale). */
    public boolean shouldShowLocationRationale(Activity activity, RxPermissions rxPermissions) {
        return shouldShowPermissionRationale(activity, rxPermissions);
    }

    /** Whether the activity recognition permission can still be asked for (shouldShowActivityRationale). */
    public boolean canRequestActivityRecognitionPermission(Activity activity, RxPermissions rxPermissions) {
        return shouldShowActivityRationale(activity, rxPermissions);
    }

    /** Whether the background location rationale would still be shown (shouldShowPermissionRationale). */
    public boolean backgroundLocationStatus(Activity activity, RxPermissions rxPermissions) {
        return shouldShowPermissionRationale(activity, rxPermissions);
    }

    /** The permission state as the device data reports it (the names the resumed screens compare by). */
    public boolean arePushNotificationsEnabled() {
        return areNotificationChannelsEnabled();
    }

    /**
     * Returns null below API 29, as isActivityRecognitionGranted does.
     */
    public Boolean isPhysicalActivityEnabled() {
        return isActivityRecognitionGranted();
    }

    /**
     * Returns null below API 31.
     */
    public Boolean isPreciseLocationEnabled() {
        return isFineLocationGranted();
    }

    /**
     * Returns null below API 31.
     */
    public Boolean areAlarmsAndRemindersEnabled() {
        return canScheduleExactAlarms2();
    }
}
