/*
 * Runs a no-argument RxJava Action on the contact-details screen. Mode 0 hides the loading
 * indicator with setLoadingVisible(false, null), and any other mode calls onContactAdded. The mode
 * field is final, so each instance does the same thing on every run.
 */
package app.callbacks;

import com.dallenia.safepath.family.core.activity.detail.contactlist.ContactDetailsActivity;

import io.reactivex.rxjava3.functions.Action;

public final class ContactDetailsRunnable implements Action {
  public final int mode;
  
  public final ContactDetailsActivity activity;
  
  public ContactDetailsRunnable(ContactDetailsActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }
  
  public final void run() {
    ContactDetailsActivity contactDetailsActivity;
    switch (this.mode) {
      case 0:
        contactDetailsActivity = this.activity;
        contactDetailsActivity.setLoadingVisible(false, null);
        return;
      default:
        break;
    } 
    contactDetailsActivity = this.activity;
    contactDetailsActivity.onContactAdded();
  }
}
