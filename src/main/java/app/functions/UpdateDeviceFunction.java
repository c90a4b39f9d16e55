package app.functions;

import com.dallenia.safepath.family.core.data.model.FileUrl;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Last step of adding a linked account's device: takes the uploaded avatar's file URL (empty when
 * there is no avatar or the upload failed) and gives the device just linked
 * (ProvisionService.addedDeviceUdid) the name the user typed and, when there is one, that URL as
 * its image, in one patch. kind names the caller site; every kind behaves the same.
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
        String udid = dependencies.provisionService.addedDeviceUdid;
        String imageUrl = fileUrl.getUrl();
        // The device was just made on the back end: it is pulled into the store before the patch reads it there.
        return dependencies.deviceService.refreshDevice(udid).andThen(dependencies.deviceService.updateDevice(udid, device -> {
            device.setName(deviceName);
            if (imageUrl != null && !imageUrl.isEmpty()) {
                device.setImageUrl(imageUrl);
            }
        }).ignoreElement());
    }
}
