package app.background2;

import java.util.concurrent.Callable;

import com.dallenia.safepath.family.core.data.repository.DeviceProvisionGroupRepository;
import com.dallenia.safepath.family.core.data.repository.ProfileRepository;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.DeviceProvisionGroup;
import com.google.gson.reflect.TypeToken;

import app.profile.DeviceLocationManager;
import presentation.BaseDevicePollingActivity;

/**
 * Reads one stored thing when called; {@code kind} picks what, {@code owner} is the repository it
 * is read from (kind 2: the polling screen whose devices are looked at). A read gives what the app's preferences hold, as Gson wrote it, or null when
 * nothing is stored (a Maybe built from this call then completes empty).
 */
public final class BackgroundTask implements Callable {
    public final Object owner;
    public final int kind;

    public BackgroundTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 2: {
                // The polling support of the shown profile's devices: first whether any device is
                // tracked continuously (its devices are then polled), second whether any is not
                // (the screen then only refreshes its content).
                BaseDevicePollingActivity activity = (BaseDevicePollingActivity) owner;
                DeviceLocationManager devices = activity.getProfileLocationViewModel();
                boolean needed = false;
                boolean partially = false;
                for (Device device : devices.getAllByProfile(activity.profileId)) {
                    if (devices.isContinuousTrackingAllowed(device)) {
                        needed = true;
                    } else {
                        partially = true;
                    }
                }
                return new kotlin.Pair<>(needed, partially);
            }
            case 5: {
                // The stored device provision groups.
                DeviceProvisionGroupRepository repository = (DeviceProvisionGroupRepository) owner;
                String json = repository.preferences.getString("prefs_device_provision_groups", null);
                return json != null
                        ? repository.gson.fromJson(json, new TypeToken<java.util.List<DeviceProvisionGroup>>() {
                        }.getType())
                        : null;
            }
            case 6: {
                // The stored profiles, by id.
                ProfileRepository repository = (ProfileRepository) owner;
                String json = repository.preferences.getString("prefs_profiles", null);
                return json != null ? repository.gson.fromJson(json, ProfileRepository.profileMapType) : null;
            }
            default:
                throw new IllegalStateException("BackgroundTask: no read for kind " + kind);
        }
    }
}
