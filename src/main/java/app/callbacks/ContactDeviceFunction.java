package app.callbacks;

import com.dallenia.safepath.family.core.data.model.Contact;
import com.dallenia.safepath.family.core.data.model.Device;

/**
 * The device edit DeviceService.updateDevice applies when a contact of another device is saved:
 * kind 0 adds the contact to the device's watch contact list (DeviceRepository2.addContact, which
 * replaces a contact with the same id). Usable as either Consumer type updateDevice takes.
 */
public final class ContactDeviceFunction implements io.reactivex.rxjava3.functions.Consumer<Device>, java.util.function.Consumer<Device> {
    public final DeviceRepository2 repository;
    public final Contact contact;
    public final int kind;

    public ContactDeviceFunction(DeviceRepository2 repository, Contact contact, int kind) {
        this.repository = repository;
        this.contact = contact;
        this.kind = kind;
    }

    @Override
    public void accept(Device device) {
        repository.addContact(device, contact);
    }
}
