package dispatch;

import java.util.Collections;
import java.util.Map;

import com.dallenia.safepath.family.core.data.repository.DeviceRepository;

import io.reactivex.rxjava3.functions.Action;

/**
 * Stores a map in the app's preferences, as JSON, when run; {@code kind} picks which one
 * (6: the devices, by udid). A null map is stored as an empty one.
 */
public final class MapSaveAction implements Action {
    public final Object owner;
    public final Map<?, ?> map;
    public final int kind;

    public MapSaveAction(Object owner, Map<?, ?> map, int kind) {
        this.owner = owner;
        this.map = map;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 6) {
            throw new IllegalStateException("MapSaveAction: no step for kind " + kind);
        }
        DeviceRepository repository = (DeviceRepository) owner;
        Map<?, ?> devices = map != null ? map : Collections.emptyMap();
        repository.preferences.edit().putString("prefs_devices", repository.gson.toJson(devices, DeviceRepository.deviceMapType)).apply();
    }
}
