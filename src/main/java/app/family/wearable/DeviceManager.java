/*
 * Facade over the device store, plan limits, schedulers, app settings and uploader, used by the
 * edit screens. Profile and update-period lookups read the tracker configuration from AppSettings
 * on every call, and findProfile and findUpdatePeriods search those lists linearly. syncDevice
 * wraps the store's unlink call with io and main-thread scheduling. Other classes also reach its
 * public fields directly, as AvatarUpdateFunction does with deviceStore and configService.
 */
package app.family.wearable;

import android.text.TextUtils;

import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.TrackerConfiguration;
import com.dallenia.safepath.family.core.data.model.TrackerProfile;
import com.dallenia.safepath.family.core.data.model.TrackerUpdatePeriod;
import com.dallenia.safepath.family.core.data.service.AppSettings;
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits;
import com.dallenia.safepath.family.core.data.service.DeviceService;
import com.dallenia.safepath.family.core.data.service.FileUploader;

import app.device.SchedulerProvider;

import io.reactivex.rxjava3.core.Completable;

import android.util.Pair;

import java.util.List;
import java.util.Objects;

public final class DeviceManager {

    public DeviceService deviceStore;
    public DevicePlanLimits trackerService;
    public SchedulerProvider schedulers;
    public AppSettings deviceService;
    public FileUploader configService;

    public DeviceManager(DeviceService deviceStore, DevicePlanLimits trackerService, SchedulerProvider schedulers, AppSettings deviceService, FileUploader configService) {
        this.deviceStore = deviceStore;
        this.trackerService = trackerService;
        this.schedulers = schedulers;
        this.deviceService = deviceService;
        this.configService = configService;
    }

    /**
     * Returns the first profile whose id equals selectedId. It returns null when selectedId is
     * null or empty or when no profile matches; Objects.equals keeps a null profile id from
     * throwing.
     */
    public final TrackerProfile findProfile(String selectedId) {
        TrackerProfile geofenceProfile = null;
        if (!TextUtils.isEmpty(selectedId)) {
            List<TrackerProfile> trackerProfileList = loadProfiles();
            for (TrackerProfile profile : trackerProfileList) {
                if (Objects.equals(selectedId, profile.getId())) {
                    geofenceProfile = profile;

                    break;
                }
            }
        }
        return geofenceProfile;
    }

    /**
     * Scans the configured periods once, keeping the first period whose value equals enterValue
     * and the first whose value equals exitValue; either side of the pair is null when nothing
     * matches. One period may fill both sides: with values 30, 60, 120 and enter = exit = 60, both
     * sides hold the 60 entry and the loop stops after the second item.
     */
    public final Pair<TrackerUpdatePeriod, TrackerUpdatePeriod> findUpdatePeriods(long enterValue, long exitValue) {
        TrackerUpdatePeriod enterUpdatePeriod = null, exitUpdatePeriod = null;
        List<TrackerUpdatePeriod> updatePeriods = loadUpdatePeriods();

        for (TrackerUpdatePeriod updatePeriod : updatePeriods) {
            if (enterUpdatePeriod == null && updatePeriod.getValue() == enterValue) {
                enterUpdatePeriod = updatePeriod;
            }
            if (exitUpdatePeriod == null && updatePeriod.getValue() == exitValue) {
                exitUpdatePeriod = updatePeriod;
            }
            // This is only an early exit; the null checks above already keep the first match on
            // each side.
            if (exitUpdatePeriod != null && enterUpdatePeriod != null) {
                break;
            }
        }

        return new Pair<>(enterUpdatePeriod, exitUpdatePeriod);
    }

    public final List<TrackerProfile> loadProfiles() {
        // Nothing is cached here; each call asks deviceService for the configuration again.
        return deviceService.getDeviceConfiguration(TrackerConfiguration.class).getProfiles();
    }

    public final List<TrackerUpdatePeriod> loadUpdatePeriods() {
        return deviceService.getDeviceConfiguration(TrackerConfiguration.class).getUpdatePeriods();
    }

    /**
     * Returns the store's unlink Completable for udid, with its work on the io scheduler and its
     * result delivered on the main thread.
     */
    public final Completable syncDevice(String udid) {
        return deviceStore.unlinkDevice(udid)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.mainThreadScheduler());
    }

    public final Device getDevice(String deviceUdid) {
        return deviceStore.get(deviceUdid);
    }

    /** The tracker profiles of the device configuration (the edit screens' name for loadProfiles). */
    public final List<TrackerProfile> getProfiles() {
        return loadProfiles();
    }

    /** The tracker update periods (the edit screens' name for loadUpdatePeriods). */
    public final List<TrackerUpdatePeriod> getUpdatePeriods() {
        return loadUpdatePeriods();
    }

    /** The stored device with this udid (the edit screens' name for getDevice). */
    public final Device findDevice(String deviceUdid) {
        return getDevice(deviceUdid);
    }
}
