package dialogs;

import android.content.Context;

import com.dallenia.safepath.family.core.data.model.UIContact;
import com.afollestad.materialdialogs.MaterialDialog;
import dialogs.ContactSelector.ContactCallback;
import kotlin.jvm.functions.Function3;

/**
 * Picker callback for a contact's phone number. text is the chosen entry and index is not used.
 */
public final class ContactNumberSelectListener implements Function3 {
    public final ContactCallback callback;
    public final Context context;
    public final UIContact contact;

    @Override
    public final Object invoke(Object dialogArg, Object index, Object text) {
        UIContact contact = this.contact;
        Context context = this.context;
        ContactCallback contactCallback = this.callback;
        MaterialDialog dialog = (MaterialDialog) dialogArg;
        contact.setSelectedNumber(((CharSequence) text).toString());
        // With more than one email the email picker is opened next and gets the callback.
        // Otherwise the first email (if any) is selected and success is reported now. The number
        // picker is dismissed in both cases.
        boolean hasSeveralEmails = contact.getEmails().size() > 1;
        if (hasSeveralEmails) {
            ContactSelector.selectEmail(context, contact, contactCallback);
        } else {
            contact.setSelectedEmail(contact.getFirstEmail());
            if (contactCallback != null) {
                contactCallback.onSuccess();
            }
        }
        dialog.dismiss();
        return null;
    }
    public ContactNumberSelectListener(UIContact contact, Context context, ContactCallback contactCallback) {
        this.contact = contact;
        this.context = context;
        this.callback = contactCallback;
    }

}
