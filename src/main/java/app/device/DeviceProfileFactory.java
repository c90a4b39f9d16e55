package app.device;

import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.ProfileType;

/**
 * Builds the profile shown for a device that no managed profile owns.
 */
public final class DeviceProfileFactory {

    /**
     * An Unmanaged profile standing for the device: it carries the device's profile id (null
     * when the device has none) and the device's name.
     */
    public Profile getUnmanagedProfile(Device device) {
        Profile profile = new Profile();
        profile.setType(ProfileType.Unmanaged);
        profile.setId(device.getProfile());
        profile.setName(device.getName());
        return profile;
    }
}
