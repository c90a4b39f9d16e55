/*
 * Turns devices into DeviceMarker annotations for the map and routes marker taps to a selection
 * listener. onBeforeRefreshAnnotations loads the selected device, the current profile and the
 * profile list synchronously. getByObjectId then pairs each device with its profile and derives a
 * MapDevice of display flags. createAnnotation decides whether that item gets a marker, reusing
 * any marker already stored under the device udid. getByObjectId and canManage read profiles and
 * currentProfile, so onBeforeRefreshAnnotations must have run before them.
 */
package app.map;

import android.content.Context;

import app.analytics.user.UploadListenerHub;
import com.bumptech.glide.RequestManager;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.LocationData;
import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.ProfileType;
import com.dallenia.safepath.family.core.data.service.AppSettings;
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits;
import com.dallenia.safepath.family.core.data.service.DeviceService;
import com.dallenia.safepath.family.core.data.service.ProfileService;
import app.common2.DeviceLocationRules;
import app.common2.DevicePermissionHelper;
import app.common2.LiveTrackingManager;
import app.location.LocationRepository;
import timber.log.Timber;
import app.map2.MapController;
import app.map2.MapProvider2;
import app.map2.Marker;
import app.resources4.AppDimenIds;
import app.device.SchedulerProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class DeviceMarkerManager extends AnnotationManager {
    public final DeviceService deviceRepo;
    public final DevicePlanLimits permissions;
    public final ProfileService profileRepo;
    public final LiveTrackingManager deviceFilter;
    /**
     * Pixel size from resources, passed to every DeviceMarker as its card size.
     */
    public final int markerSize;
    public final UploadListenerHub analytics;
    /**
     * Together with currentProfile and profiles, filled by onBeforeRefreshAnnotations and read
     * while building items.
     */
    public Device selectedDevice;
    public Profile currentProfile;
    public List<Profile> profiles;
    /**
     * May be null; a single-marker tap is then ignored entirely.
     */
    public ProfileSelectionListener listener;
    public final DeviceLocationRules visibilityRules;
    public DevicePermissionHelper sharingRules;

    public DeviceMarkerManager(
        Context context,
        RequestManager glide,
        SchedulerProvider schedulerProvider,
        MapProvider2 mapFactory,
        AppSettings settings,
        LocationRepository locationRepo,
        DeviceService deviceService,
        DevicePlanLimits permissions,
        ProfileService profileService,
        UploadListenerHub analytics,
        DeviceLocationRules visibilityRules,
        LiveTrackingManager deviceFilter,
        DevicePermissionHelper sharingRules
        ) {
        super(context, glide, schedulerProvider, mapFactory, settings, locationRepo);
        this.deviceRepo = deviceService;
        this.permissions = permissions;
        this.profileRepo = profileService;
        this.analytics = analytics;
        this.visibilityRules = visibilityRules;
        this.markerSize = context.getResources().getDimensionPixelSize(AppDimenIds.device_marker_size);
        this.deviceFilter = deviceFilter;
        this.sharingRules = sharingRules;
    }

    @Override
    public final MapAnnotation createAnnotation(Object value) {
        MapDevice item = (MapDevice) value;
        Timber.Forest logger = Timber.Forest;
        logger.d("buildAnnotation: %s", item);

        MapAnnotation annotation = null;
        // A null item yields no device, so null is returned.
        Device device = item != null ? item.device : null;
        Profile profile = item != null ? item.profile : null;
        boolean canCreate = false;

        if (device != null) {
            // A recent collision always allows a marker. Otherwise all of these must hold: the
            // location is visible, the plan offers at least one of the geofence, voice or battery
            // features, a location exists and the profile shares its location. The feature checks
            // block on their reactive results.
            canCreate = item.hasCollision ||
                (visibilityRules.isLocationVisible(device, false) &&
                    (permissions.hasGeofenceFeature(device.getType()).blockingGet() ||
                        permissions.hasVoiceFeature(device.getType()).blockingGet() ||
                        permissions.hasBatteryFeature(device.getType()).blockingGet()) &&
                    ((LocationData) device.getData()).getLocation() != null &&
                    profile.getData().isShareLocationEnabled());

            if (canCreate) {
                // Existing markers are reused by udid, so repeated refreshes don't create
                // duplicates.
                annotation = (MapAnnotation) annotations.get(device.getUdid());

                if (annotation == null) {
                    annotation = new DeviceMarker(
                        context, requestManager, mapFactory, map, deviceFilter, markerSize,
                        (int) TimeUnit.SECONDS.toMillis(userService.getDeviceCount(device.getType())),
                        userService,
                        profileRepo
                    );

                    // A non-null result means an entry appeared under this udid after the lookup
                    // above; replace then overwrites it with the new marker.
                    if (annotations.putIfAbsent(device.getUdid(), annotation) != null) {
                        annotations.replace(device.getUdid(), annotation);
                    }
                    logger.i("device added to map: %s", device.getName());
                }
            }
        }
        // Null when the item is null or the device is filtered out.
        return annotation;
    }

    @Override
    public final Object getByObjectId(int index, int limit, List devices) {
        MapDevice mapDevice = null;
        Device device = (Device) devices.get(index);
        Long deviceProfileId = ((Device) devices.get(index)).getProfile();
        Profile deviceProfile = null;

        // Linear search for the device's profile id; a device whose profile is not in the list
        // yields null and therefore no marker.
        for (Profile profile : profiles) {
            if (profile.getId().equals(deviceProfileId)) {
                deviceProfile = profile;
                break;
            }
        }

        if (deviceProfile != null) {
            // True when the device belongs to the signed-in profile.
            boolean ownDevice = deviceProfile.getId().equals(currentProfile.getId());

            // The first sharing flag holds when the visibility rules show the device, or when an
            // admin or viewer may manage it, alarms and reminders are disabled and the alerts are
            // not both dismissed. The second flag needs an admin, child or viewer manager, a
            // tamper status from the rules and the same undismissed state.
            mapDevice = new MapDevice(
                device,
                selectedDevice,
                deviceProfile,
                deviceFilter.isContinuousTrackingAllowed(device),
                deviceFilter.isBatteryLow(device),
                deviceFilter.updateTrackingState(context, device),
                deviceFilter.hasLocationObservers(device),
                deviceFilter.isLocationStale(device),
                deviceFilter.isRetryIntervalValid(limit),
                currentProfile.getType(),
                visibilityRules.shouldShowDevice(device, deviceProfile.getType()) || (
                    canManage(deviceProfile.getType(), ownDevice, Arrays.asList(ProfileType.Admin, ProfileType.Viewer)) &&
                    sharingRules.hasAlarmsRemindersDisabled(device) && isSharingBlocked(device.getUdid())
                ),
                canManage(deviceProfile.getType(), ownDevice, Arrays.asList(ProfileType.Admin, ProfileType.Child, ProfileType.Viewer)) &&
                    sharingRules.getAlarmsTamperStatus(device).blockingGet() && isSharingBlocked(device.getUdid()),
                deviceFilter.hasRecentCollision(deviceProfile.getData())
            );
        }
        return mapDevice;
    }

    /**
     * Places a marker for each device; offset is the screen point whose distance from the camera
     * centre gives the zoom level the markers are built for.
     */
    public final void drawDevices(io.reactivex.rxjava3.disposables.CompositeDisposable disposables, List<Device> devices,
                                  android.graphics.PointF offset, AnnotationManager.Callback2 callback) {
        addAnnotations(disposables, devices, callback, offset);
    }

    @Override
    public final void onBeforeRefreshAnnotations(List data) {
        // All three loads block on the calling thread, and their results are reused for every item
        // in the refresh.
        this.selectedDevice = deviceRepo.loadCurrentDevice().blockingGet();
        this.currentProfile = profileRepo.getCurrentProfile().blockingGet();
        this.profiles = profileRepo.getProfileList().blockingGet();
    }

    public final boolean canManage(ProfileType profile, boolean currentProfile, List<ProfileType> types) {
        // The boolean parameter shadows the field, so this.currentProfile is the signed-in
        // profile. Example: a Viewer on an own device with types [Admin, Viewer] gets true; a
        // Viewer on a child's device gets false; an Admin on any Child profile gets true.
        return (currentProfile && types.contains(this.currentProfile.getType())) ||
            (this.currentProfile.getType() == ProfileType.Admin && profile == ProfileType.Child);
    }

    public final void setMapListener(MapController map) {
        // Stores the controller used by markers built later, then installs one click listener that
        // passes marker ids on to the listener.
        this.map = map;
        this.map.setOnMarkerClickListener(new MapController.MarkerClickListener() {
            @Override
            public void onMarkerClick(Marker annotation) {
                String udid = annotation.getId();
                if (listener != null) {
                    // For a single tap the event is reported only when a listener exists; for a
                    // multi-marker tap it is always reported.
                    analytics.notifyFailure("MapProfileSelectedBtn");
                    listener.onProfileSelected(udid);
                }
            }

            @Override
            public void onMarkersClick(List<? extends Marker> annotations) {
                analytics.notifyFailure("MapProfileSelectedBtn");

                // Ids are collected in the order the map reports the markers.
                List<String> udids = new ArrayList<>();
                for (Marker annotation : annotations) {
                    udids.add(annotation.getId());
                }
                if (listener != null) {
                    listener.onProfilesSelected(udids);
                }
            }
        });
    }

    // True unless both the tamper alert and the alarms/reminders alert were dismissed
    public final boolean isSharingBlocked(String udid) {
        return !sharingRules.isDismissTampered(udid) || !sharingRules.isAlarmsRemindersDismissed(udid);
    }

    /**
     * Receives the ids of tapped markers: one for a single tap, or a list when several markers are
     * hit at once.
     */
    public interface ProfileSelectionListener {
        void onProfileSelected(String udid);
        void onProfilesSelected(List<String> udids);
    }
}
