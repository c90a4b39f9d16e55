/*
 * Sends an RxJava error to the contact-details screen. Mode 0 passes the Throwable to
 * ContactDetailsActivity.handlePatchError; any other mode ignores the value and only calls
 * setLoadingVisible(true, null).
 */
package app.callbacks;

import com.dallenia.safepath.family.core.activity.detail.contactlist.ContactDetailsActivity;

import io.reactivex.rxjava3.functions.Consumer;

public final class ContactDetailsErrorConsumer implements Consumer {
  public final int mode;
  
  public final ContactDetailsActivity activity;
  
  public ContactDetailsErrorConsumer(ContactDetailsActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }
  
  public final void accept(Object paramObject) {
    switch (this.mode) {
      case 0:
        ContactDetailsActivity.handlePatchError(this.activity, (Throwable)paramObject);
        return;
      default:
        break;
    } 
    this.activity.setLoadingVisible(true, null);
  }
}
