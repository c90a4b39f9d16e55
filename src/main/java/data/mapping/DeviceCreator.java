package data.mapping;

import com.dallenia.safepath.family.core.data.model.Contact;
import com.dallenia.safepath.family.core.data.model.DeviceType;
import com.dallenia.safepath.family.core.data.model.FileUrl;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable;

import updates.ImageUrlUpdateConsumer;

/**
 * The device fields are captured once, so every apply() call uses the same identifier, name, type
 * and contact.
 */
public final class DeviceCreator implements Function {
    public final DataServices service;
    public final Contact contact ;
    public final DeviceType deviceType;
    public final String identifier;
    public final String deviceName;

    public DeviceCreator(DataServices service, String identifier, String deviceName, DeviceType deviceType, Contact contact) {
        this.service = service;
        this.identifier = identifier;
        this.deviceName = deviceName;
        this.deviceType = deviceType;
        this.contact = contact ;
    }

    @Override public final Object apply(  Object input) {
        // The emitted value must be a FileUrl, or the cast throws ClassCastException.
        FileUrl fileUrl = (FileUrl) input;
        // Passes the identifier together with a DeviceConfigurer that holds the captured name,
        // type and contact, after the uploaded file's URL is put on the device as its image.
        return new MaybeIgnoreElementCompletable<>(
                service.service.observeDeviceChanges(
                    identifier
                  , new ImageUrlUpdateConsumer(fileUrl, new DeviceConfigurer(deviceName, deviceType, contact), 4)
                )
        );
    }
}
