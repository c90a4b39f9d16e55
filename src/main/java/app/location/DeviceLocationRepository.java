package app.location;

import android.location.Location;

/**
 * The phone's own location for the child dashboard's map: the newer of the fused provider's last
 * location and the one persisted by {@link LocationRepository}. Read off the main thread.
 */
public final class DeviceLocationRepository {

    public final LocationRepository locationRepository;

    public DeviceLocationRepository(LocationRepository locationRepository) {
        this.locationRepository = locationRepository;
    }

    /** The last known location of this device, or null when none is known yet. */
    public Location getLastKnownLocation() {
        return locationRepository.getLastKnownLocation();
    }
}
