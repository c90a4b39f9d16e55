/*
 * Runs one of three jobs chosen by kind, each reading its inputs from the untyped owner, argument
 * and extra fields by cast. Kind 2 submits a wrapped callable to a scheduler's executor; kind 3
 * decides whether a device currently counts as inside a geofence; every other kind runs a firmware
 * upgrade check that may start an upload from the cloud or embedded image. The caller must put
 * objects of the types each kind casts to in the matching fields, or call fails with a
 * ClassCastException.
 */
package family.device;

import androidx.compose.ui.platform.RxHelpers;

import app.background2.BackgroundTask;
import app.common2.DeviceLocationRules;
import app.delta.UtilHelpers;
import app.dispatch2.CallableTask;
import app.firmware.FirmwareStartedConsumer;
import app.firmware.FirmwareStartedNotifier;
import app.firmware.FirmwareUpgradeManager;
import app.firmware.RethrowLogger;
import app.firmware.UploadFileMapper;
import app.firmware.UploadFileMapper2;
import app.geofencing.GeofenceEvaluator;
import timber.log.Timber;
import app.reactive.FlatMapWrapper;
import app.reactive.MapWrapper;
import app.scheduling.ScheduledCall;
import app.scheduling.TaskScheduler;
import app.system.ReadCallable;

import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.DeviceData;
import com.dallenia.safepath.family.core.data.model.DevicePlatform;
import com.dallenia.safepath.family.core.data.model.DeviceStateType;
import com.dallenia.safepath.family.core.data.model.DeviceType;
import com.dallenia.safepath.family.core.data.model.Geofence;
import com.dallenia.safepath.family.core.data.model.LocationData;
import com.dallenia.safepath.family.core.data.model.SmartPhoneData;
import com.dallenia.safepath.family.core.data.model.VersionData;
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits;
import com.dallenia.safepath.family.core.geofence.GeofenceUtils;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Callable whose work is selected by {@code kind}.
 */
public final class TaskCallable implements Callable {
    public final int kind;
    public final Object owner;
    public final Object argument;
    public final Object extra;

    /**
     * Parameters map straight to fields, but the second constructor takes extra before argument,
     * so swapping positions between the two changes which field receives which value.
     */
    public TaskCallable(Object owner, Object argument, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
        this.extra = extra;
    }

    public TaskCallable(Object owner, String extra, Object argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (kind) {
            // Kinds 0 and 1 of the merged class were library code (a work processor's database
            // read, a content load) that nothing in the app builds; they are not kept here.
            case 2: {
                // Hands inner and the listener together to a CallableTask and returns whatever the
                // executor's submit returns, not the result of inner itself.
                TaskScheduler outer = (TaskScheduler) owner;
                Callable inner = (Callable) argument;
                ScheduledCall.Listener cb = (ScheduledCall.Listener) extra;
                return outer.executorService.submit(new CallableTask(inner, cb));
            }
            case 3: {
                GeofenceEvaluator outer = (GeofenceEvaluator) owner;
                Device device = (Device) argument;
                Geofence geofence = (Geofence) extra;
                // The captured values are null-checked before any device data is read.
                UtilHelpers.checkParameterNotNull(outer, "this$0");
                UtilHelpers.checkParameterNotNull(device, "$device");
                UtilHelpers.checkParameterNotNull(geofence, "$geofence");
                boolean conditionsMet;
                SmartPhoneData smartPhoneData = null;
                // Android smartphones pass this first gate only if location services are enabled;
                // any other device data, including a smartphone on a non-Android platform, sets
                // conditionsMet to true without that check.
                DeviceData deviceData = device.getData();
                if (deviceData instanceof SmartPhoneData) {
                    smartPhoneData = (SmartPhoneData) deviceData;
                }
                if (smartPhoneData != null && smartPhoneData.getPlatform() == DevicePlatform.Android) {
                    DeviceData data = device.getData();
                    SmartPhoneData smartPhoneData2 = null;
                    if (data instanceof SmartPhoneData) {
                        smartPhoneData2 = (SmartPhoneData) data;
                    }
                    conditionsMet = smartPhoneData2 != null && smartPhoneData2.isLocationServicesEnabled();
                } else {
                    conditionsMet = true;
                }
                // Location sharing is checked only after the platform gate, and the plan query
                // runs only after sharing passes, so short-circuiting skips the plan lookup for
                // devices that already fail.
                if (conditionsMet && ((DeviceLocationRules) outer.locationRules).isLocationShared(device)) {
                    DeviceType type = device.getType();
                    UtilHelpers.throwNpeWithFormattedMessage(type, "device.type");
                    // blockingGet makes this call wait for the plan answer; the result is then
                    // unboxed as a Boolean.
                    Object allowed = ((DevicePlanLimits) outer.pricePlanService).allowsGeofences(type).blockingGet();
                    UtilHelpers.throwNpeWithFormattedMessage(allowed, "pricePlanService.allowsG\u2026deviceType).blockingGet()");
                    // A device in NotResponding state returns false whatever location it has
                    // stored.
                    if ((Boolean) allowed && device.getDeviceState().getState() != DeviceStateType.NotResponding) {
                        DeviceData deviceData2 = device.getData();
                        LocationData locationData = null;
                        if (deviceData2 instanceof LocationData) {
                            locationData = (LocationData) deviceData2;
                        }
                        // True needs a device location, a geofence location and a passing
                        // containment test; any missing piece falls through to false.
                        if ((locationData != null ? locationData.getLocation() : null) != null && geofence.getLocation() != null
                            && GeofenceUtils.isInsideGeofence(locationData.getLocation(), geofence)) {
                            return true;
                        }
                    }
                }
                return false;
            }
            // Any kind other than 2 and 3 is taken as a firmware upgrade check.
            default:
                FirmwareUpgradeManager outer = (FirmwareUpgradeManager) owner;
                String host = (String) extra;
                VersionData firmwareVersion = (VersionData) argument;
                UtilHelpers.checkParameterNotNull(outer, "this$0");
                UtilHelpers.checkParameterNotNull(host, "$host");
                UtilHelpers.checkParameterNotNull(firmwareVersion, "$firmwareVersion");
                VersionData versionData = FirmwareUpgradeManager.defaultFirmwareVersion;
                RethrowLogger rethrow = RethrowLogger.INSTANCE;
                try {
                    // The lock is held across both version checks and any upload, and the finally
                    // block releases it on every return or exception.
                    outer.lock.lock();
                    // The cloud image is tried first and the embedded image only when the cloud
                    // version is not newer, so each call starts at most one upload.
                    if (outer.isCloudVersionNewer(firmwareVersion)) {
                        // Builds a chain from ReadCallable through UploadFileMapper for host to
                        // FirmwareStartedConsumer; a non-null Throwable from RxHelpers.g counts as
                        // failure and goes to the rethrow logger.
                        Throwable error = RxHelpers.g(
                                new FlatMapWrapper<>(
                                    new MapWrapper<>(
                                        new ReadCallable(outer, 17)),
                                    new UploadFileMapper(outer, host)
                                ).chain(new FirmwareStartedConsumer<>(outer)));
                        if (error != null) {
                            rethrow.invoke(error);
                            // invoke is expected to throw before this point
                            throw null;
                        }
                        return true;
                    }
                    if (outer.isEmbeddedVersionNewer(firmwareVersion)) {
                        // Same shape as the cloud path, but starting from a BackgroundTask,
                        // mapping through UploadFileMapper2 and ending in FirmwareStartedNotifier.
                        Throwable error = RxHelpers.g(
                                new FlatMapWrapper<>(
                                    new MapWrapper<>(
                                        new BackgroundTask(outer, 11)),
                                    new UploadFileMapper2(outer, host)
                                ).chain(new FirmwareStartedNotifier<>(outer)));
                        if (error != null) {
                            rethrow.invoke(error);
                            // invoke is expected to throw before this point
                            throw null;
                        }
                        return true;
                    }
                    // Reached only when neither version is newer, so false means no upload was
                    // started.
                    Timber.i("Firmware version on the HomeBase is the latest one");
                    return false;
                } finally {
                    outer.lock.unlock();
                }
        }
    }
}
