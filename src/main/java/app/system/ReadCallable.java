package app.system;

import java.util.Map;
import java.util.concurrent.Callable;

import com.dallenia.safepath.family.core.data.model.Account;
import com.dallenia.safepath.family.core.data.repository.AccountRepository;
import com.dallenia.safepath.family.core.data.repository.DeviceRepository;
import com.dallenia.safepath.family.core.data.repository.GeofenceRepository;

/**
 * Reads one thing when called; {@code kind} picks what, {@code owner} is the object it is read
 * from. The repositories' reads give what the app's preferences hold, as Gson wrote it, or null
 * when nothing is stored (a Maybe built from this call then completes empty).
 */
public final class ReadCallable implements Callable {
    public final Object owner;
    public final int kind;

    public ReadCallable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 5: {
                // The stored account.
                AccountRepository repository = (AccountRepository) owner;
                String json = repository.preferences.getString("prefs_account", null);
                return json != null ? repository.gson.fromJson(json, Account.class) : null;
            }
            case 7: {
                // The stored devices, by udid.
                DeviceRepository repository = (DeviceRepository) owner;
                String json = repository.preferences.getString("prefs_devices", null);
                return json != null ? (Map<?, ?>) repository.gson.fromJson(json, DeviceRepository.deviceMapType) : null;
            }
            case 8: {
                // The stored safe zones, by id.
                GeofenceRepository repository = (GeofenceRepository) owner;
                String json = repository.preferences.getString("prefs_safezones", null);
                return json != null ? (Map<?, ?>) repository.gson.fromJson(json, GeofenceRepository.geofenceMapType) : null;
            }
            case 12:
                // The value itself (a profile whose devices were just cached).
                return owner;
            case 17:
                // The home base firmware file downloaded from the cloud (the upgrade file).
                return ((app.firmware.FirmwareUpgradeManager) owner).upgradeFileProcessor.getUpgradeFile();
            default:
                throw new IllegalStateException("ReadCallable: no read for kind " + kind);
        }
    }
}
