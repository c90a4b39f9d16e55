package handlers;

import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.service.DeviceServiceImpl;

import api.error.ErrorMapper;

/**
 * Handles the response of a rename ({@code kind} 6): the renamed device the server returns is
 * stored and emitted; a failed response throws its parsed error.
 */
public final class DeviceRenameHandler implements io.reactivex.rxjava3.functions.Function<retrofit2.Response<Device>, Device> {
    public final DeviceServiceImpl service;
    public final String udid;
    public final int kind;

    public DeviceRenameHandler(DeviceServiceImpl service, String udid, int kind) {
        this.service = service;
        this.udid = udid;
        this.kind = kind;
    }

    @Override
    public Device apply(retrofit2.Response<Device> response) throws Throwable {
        Device device = response.isSuccessful() ? response.body() : null;
        if (device == null) {
            throw ErrorMapper.parseErrorBody(response, service.apiGson);
        }
        service.persistDevice(device).blockingAwait();
        return device;
    }
}
