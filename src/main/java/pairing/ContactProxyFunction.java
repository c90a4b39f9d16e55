package pairing;

import com.dallenia.safepath.family.core.data.model.FileUrl;

import app.family.consent.AvatarUrlMapper;
import app.family.consent.SharedSecretPairingFragment;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Last step of the shared-secret pairing: takes the udid of the device just provisioned and sets
 * it up through AvatarUrlMapper (the device avatar is uploaded there, then the device gets the
 * typed name, its type and the fragment's contact), then emits the udid again for the success
 * screen. hasPhoneContact tells whether the contact was built from this phone; no separate
 * contact image is uploaded here, so the contact keeps the image URL it already has. The device
 * was just linked on the back end under this udid; it is pulled into the local store first, where
 * the setup's observeDeviceChanges looks it up.
 */
public final class ContactProxyFunction implements Function<String, SingleSource<String>> {

    public final SharedSecretPairingFragment fragment;
    public final boolean hasPhoneContact;
    public final String name;

    public ContactProxyFunction(SharedSecretPairingFragment fragment, boolean hasPhoneContact, String name) {
        this.fragment = fragment;
        this.hasPhoneContact = hasPhoneContact;
        this.name = name;
    }

    @Override
    public SingleSource<String> apply(String udid) {
        Completable setup = (Completable) new AvatarUrlMapper(fragment, hasPhoneContact, udid, name).apply(new FileUrl());
        return fragment.presenter4.service.refreshDevice(udid).andThen(setup).andThen(Single.just(udid));
    }
}
