package app.tasks;

import com.dallenia.safepath.family.core.data.repository.DeviceProvisionGroupRepository;

import io.reactivex.rxjava3.functions.Action;

/**
 * Writes one thing to the app's preferences when run; {@code kind} picks what, {@code owner} is
 * the repository it belongs to. The counterpart of app.background2.BackgroundTask, which reads
 * the same keys back.
 */
public final class ProvisionGroupSaveTask implements Action {
    public final Object owner;
    public final Object value;
    public final int kind;

    public ProvisionGroupSaveTask(Object owner, Object value, int kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5: {
                // The device provision groups, as Gson writes them; null clears the stored list.
                DeviceProvisionGroupRepository repository = (DeviceProvisionGroupRepository) owner;
                if (value == null) {
                    repository.preferences.edit().remove("prefs_device_provision_groups").apply();
                } else {
                    repository.preferences.edit().putString("prefs_device_provision_groups", repository.gson.toJson(value)).apply();
                }
                return;
            }
            default:
                throw new IllegalStateException("ProvisionGroupSaveTask: no write for kind " + kind);
        }
    }
}
