package app.map3;

import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.Profile;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * The ids of the profiles (among the given list, in its order) that own any of the picked map
 * devices, by udid. A device that is no longer known is skipped.
 */
public final class ProfileLookup<T extends Profile> implements Function<List<T>, SingleSource<List<Long>>> {
    public final LocationTracker model;
    public final List<String> udids;

    public ProfileLookup(LocationTracker model, List<String> udids) {
        this.model = model;
        this.udids = udids;
    }

    @Override
    public SingleSource<List<Long>> apply(List<T> profiles) {
        List<Long> owners = new ArrayList<>();
        for (String udid : udids) {
            Device device = model.deviceService.get(udid);
            if (device != null && device.getProfile() != null && !owners.contains(device.getProfile())) {
                owners.add(device.getProfile());
            }
        }
        List<Long> ids = new ArrayList<>();
        for (T profile : profiles) {
            if (owners.contains(profile.getId())) {
                ids.add(profile.getId());
            }
        }
        return Single.just(ids);
    }
}
