/*
 * Handles success values for the contact-details screen by mode. Mode 1 takes the saved Contact.
 * When a primary contact is being added, it packs the provisioning fields and that contact into
 * the activity's extras and starts the SharedSecretProvisionFlow screen; otherwise it calls
 * onContactAdded. Mode 0 ignores the value and shows loading, and any other mode treats the value
 * as a Throwable for handlePatchError.
 */
package app.callbacks;

import com.dallenia.safepath.family.core.activity.detail.contactlist.ContactDetailsActivity;
import com.dallenia.safepath.family.core.data.model.Contact;

import app.resources4.StringIds;

import io.reactivex.rxjava3.functions.Consumer;

public final class ContactDetailsResultConsumer implements Consumer {
  public final int mode;
  
  public final ContactDetailsActivity activity;
  
  public ContactDetailsResultConsumer(ContactDetailsActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }
  
  public final void accept(Object paramObject) {
    ContactDetailsActivity contactDetailsActivity;
    switch (this.mode) {
      // Written first, but it still matches only modes other than 0 and 1; a value that is not a
      // Throwable throws ClassCastException here.
      default:
        ContactDetailsActivity.handlePatchError(this.activity, (Throwable)paramObject);
        return;
      case 1:
        contactDetailsActivity = this.activity;
        Contact contact = (Contact)paramObject;
        // Only AddPrimaryContact goes on to provisioning. The keys are written into the activity's
        // own extras bundle, which is the one handed to the next screen.
        if (contactDetailsActivity.editMode == ContactDetailsActivity.ContactEditMode.AddPrimaryContact) {
          contactDetailsActivity.extras.putParcelable("EXTRA_DEVICE_PROVISION_OBJECT", contactDetailsActivity.provisionProperties);
          contactDetailsActivity.extras.putSerializable("EXTRA_DEVICE_PROVISION_DEVICE_TYPE", contactDetailsActivity.deviceType);
          contactDetailsActivity.extras.putString("EXTRA_DEVICE_PROVISION_NAME", contactDetailsActivity.provisionName);
          contactDetailsActivity.extras.putSerializable("EXTRA_DEVICE_PROVISION_MANUFACTURER", contactDetailsActivity.manufacturer);
          // The device is marked as having no phone number, and the saved contact itself travels
          // under the phone-contact key.
          contactDetailsActivity.extras.putBoolean("EXTRA_DEVICE_HAS_PHONE_NUMBER", false);
          contactDetailsActivity.extras.putParcelable("EXTRA_DEVICE_HAS_PHONE_CONTACT", contact);
          contactDetailsActivity.startActivityByTypeWithFlags(StringIds.SharedSecretProvisionFlow, contactDetailsActivity.extras, -1);
          return;
        } 
        contactDetailsActivity.onContactAdded();
        return;
      case 0:
        break;
    } 
    contactDetailsActivity = this.activity;
    contactDetailsActivity.setLoadingVisible(true, null);
  }
}
