/*
 * Turns the FileUrl of an uploaded image into the next save step for one of two screens, chosen by
 * the constructor that built the object. Kind 0 serves the contact details screen: it builds a
 * Contact from the phone number, name and image URL, writes it into another device in one edit
 * mode, and returns the contact as a Maybe. Any other kind passes the same URL, name and phone to
 * the own-profile screen's updateOwnProfile. The activity field holds either screen and is cast
 * back in apply, so kind and activity type must match, and both constructors keep them matched.
 */
package app.callbacks;

import com.google.i18n.phonenumbers.Phonenumber;
import com.dallenia.safepath.family.core.activity.detail.contactlist.ContactDetailsActivity;
import com.dallenia.safepath.family.core.activity.profile.OwnProfileActivity;
import com.dallenia.safepath.family.core.data.model.Contact;
import com.dallenia.safepath.family.core.data.model.FileUrl;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;

import presentation.BaseActivity;

import java.util.Objects;

public final class ContactSaveFunction implements io.reactivex.rxjava3.functions.Function {
    public final int kind;
    public final BaseActivity activity;
    public final Phonenumber.PhoneNumber phoneNumber;
    public final String displayName;

    @Override
    public final Object apply(Object input) {
        switch(kind) {
            case 0: {
                ContactDetailsActivity contactActivity = (ContactDetailsActivity)activity;
                Phonenumber.PhoneNumber phoneNumber2 = phoneNumber;
                String displayName2 = displayName;
                FileUrl fileUrl = (FileUrl)input;
                DeviceRepository2 contactRepository = contactActivity.contactRepository;
                String url = fileUrl.getUrl();
                // isNewContact is true only in AddPrimaryContact mode. It goes into the mapper
                // that builds the Contact.
                boolean isNewContact = (contactActivity.editMode == ContactDetailsActivity.ContactEditMode.AddPrimaryContact);
                Objects.requireNonNull(contactRepository);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(phoneNumber2, "phoneNumber");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(displayName2, "name");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "imageUrl");
                // The UDID lookup is mapped to a Contact and then resolved with blockingGet. apply
                // therefore blocks the calling thread until the lookup emits, and an error from
                // the lookup is thrown out of apply.
                Single udidSingle = contactRepository.findUdidByPhoneNumber(phoneNumber2);
                ContactMapper mapper = new ContactMapper(isNewContact, url, displayName2, phoneNumber2);
                Contact contact = (Contact) udidSingle.map(mapper).blockingGet();
                // This starts as a completable that finishes at once. Outside AddOtherContact
                // mode, the contact is emitted without any device write.
                io.reactivex.rxjava3.core.Completable saveCompletable = io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE;
                // Only contacts of another device are written back to that device
                if (contactActivity.editMode == ContactDetailsActivity.ContactEditMode.AddOtherContact) {
                    DeviceRepository2 repository = contactActivity.contactRepository;
                    String udid = contactActivity.deviceUdid;
                    Objects.requireNonNull(repository);
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(udid, "udid");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contact, "contact");
                    // updateDevice gets the device UDID and a ContactDeviceFunction built from the
                    // repository, the contact and 0. Only completion of the returned Maybe
                    // matters, because MaybeIgnoreElementCompletable drops its value.
                    io.reactivex.rxjava3.core.Maybe updatedDevice = repository.getDeviceService().updateDevice(udid, new ContactDeviceFunction(repository, contact, 0));
                    Objects.requireNonNull(updatedDevice);
                    saveCompletable = new io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable<>(updatedDevice);
                }
                io.reactivex.rxjava3.core.Maybe contactSource = io.reactivex.rxjava3.core.Maybe.just(contact);
                // andThen subscribes to Maybe.just(contact) only after the device write completes.
                // If the write fails, the error is passed on and the contact is never emitted.
                return saveCompletable.andThen(contactSource);
            }

            default: {
                OwnProfileActivity ownProfileActivity = (OwnProfileActivity)activity;
                String displayName1 = displayName;
                Phonenumber.PhoneNumber primaryPhone = phoneNumber;
                FileUrl avatarImageUrl = (FileUrl)input;
                // Whatever updateOwnProfile returns becomes the result of apply. Kind 0, by
                // contrast, always returns a Maybe of the contact.
                return ownProfileActivity.updateOwnProfile(avatarImageUrl, displayName1, primaryPhone);
            }
        }
    }

    public ContactSaveFunction(ContactDetailsActivity contactActivity, Phonenumber.PhoneNumber phoneNumber2, String displayName2) {
        kind = 0;
        this.activity = contactActivity;
        this.phoneNumber = phoneNumber2;
        this.displayName = displayName2;
    }

    public ContactSaveFunction(OwnProfileActivity ownProfileActivity, String displayName1, Phonenumber.PhoneNumber primaryPhone) {
        kind = 1;
        this.activity = ownProfileActivity;
        this.displayName = displayName1;
        this.phoneNumber = primaryPhone;
    }
}
