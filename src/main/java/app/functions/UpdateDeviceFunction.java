package app.functions;

import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.FileUrl;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Last step of adding a device: takes the uploaded avatar's file URL (empty when there is no
 * avatar or the upload failed) and saves the device under the name the user typed, with that URL
 * as its image. Same step as MultiCaseMapper kind 0 for the WeldeNor screen. kind names the
 * caller site; every kind behaves the same.
 */
public final class UpdateDeviceFunction implements Function<FileUrl, CompletableSource> {

    public final ProvisionDependencies dependencies;
    public final String deviceName;
    public final int kind;

    public UpdateDeviceFunction(ProvisionDependencies dependencies, String deviceName, int kind) {
        this.dependencies = dependencies;
        this.deviceName = deviceName;
        this.kind = kind;
    }

    @Override
    public CompletableSource apply(FileUrl fileUrl) {
        Device device = new Device();
        device.setName(deviceName);
        device.setImageUrl(fileUrl.getUrl());
        return dependencies.deviceService.saveDevice(device).ignoreElement();
    }
}
