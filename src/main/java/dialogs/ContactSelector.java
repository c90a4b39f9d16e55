/*
 * Resolves which phone number and which email of a contact to use. It shows a list dialog only
 * when there is more than one choice. onSuccess is called directly only when no choice is needed;
 * in the dialog paths the select listeners receive the callback.
 */
package dialogs;

import android.content.Context;

import com.dallenia.safepath.family.core.data.model.UIContact;
import com.dallenia.safepath.family.core.data.service.ContactEventsMapper;

import java.util.ArrayList;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;

public final class ContactSelector {

    /**
     * Cases are checked in order. Several numbers shows the number list. Otherwise, several emails
     * sets the first number and shows the email list. Otherwise both first values are set and
     * onSuccess runs at once. Example: 1 number and 3 emails takes the email path.
     */
    public static void selectNumber(Context context, UIContact contact, ContactCallback contactCallback) {
        if(contact.getNumbers().size() > 1) {
            ArrayList sortedNumbers = new ArrayList<>(contact.getNumbers());
            // With a null context and several numbers, nothing is shown and the callback is not
            // called here.
            if (context != null) {
                MaterialDialog dialogBuilder = createProgressDialog(context);
                ContactEventsMapper.showContactListDialog(dialogBuilder, sortedNumbers, new ContactNumberSelectListener(contact, context, contactCallback));
                dialogBuilder.title(null, contact.getDisplayName());
                dialogBuilder.show();
            }
        } else if(contact.getEmails().size() > 1) {
            contact.setSelectedNumber(contact.getFirstNumber());
            selectEmail(context, contact, contactCallback);
        } else {
            contact.setSelectedNumber(contact.getFirstNumber());
            contact.setSelectedEmail(contact.getFirstEmail());
            contactCallback.onSuccess();
        }
    }

    /**
     * Performs no count check and shows the list for any number of emails; selectNumber only calls
     * it when there are at least two.
     */
    public static void selectEmail(Context context, UIContact contact, ContactCallback contactCallback) {
        ArrayList sortedEmails = new ArrayList<>(contact.getEmails());
        if (context != null) {
            MaterialDialog dialogBuilder = createProgressDialog(context);
            ContactEventsMapper.showContactListDialog(dialogBuilder, sortedEmails, new ContactEmailSelectListener(contact, contactCallback));
            dialogBuilder.title(null, contact.getDisplayName());
            dialogBuilder.show();
        }
    }

    public interface ContactCallback {
        void onSuccess();
    }

    /**
     * Builds a bare modal dialog with a 6 corner radius; the content and title are added
     * afterwards by the calling method.
     */
    public static MaterialDialog createProgressDialog(Context context) {
        MaterialDialog dialogBuilder = new MaterialDialog(context, ModalDialog.INSTANCE);
        dialogBuilder.cornerRadius(6.0F, null);
        return dialogBuilder;
    }

}
