/*
 * Handles a pick in the contact's email list dialog: the chosen item text becomes the contact's
 * selected email, the optional callback gets onSuccess, and the dialog is dismissed.
 */
package dialogs;

import com.dallenia.safepath.family.core.data.model.UIContact;
import com.afollestad.materialdialogs.MaterialDialog;
import dialogs.ContactSelector.ContactCallback;
import kotlin.jvm.functions.Function3;

public final class ContactEmailSelectListener implements Function3 {
    public final ContactCallback callback;
    public final UIContact contact;

    @Override
    public final Object invoke(Object dialogArg, Object index, Object text) {
        UIContact contact = this.contact;
        ContactCallback contactCallback = this.callback;
        MaterialDialog dialog = (MaterialDialog) dialogArg;
        // Only the item text is used; the index argument is ignored, and a text that is not a
        // CharSequence would fail the cast.
        contact.setSelectedEmail(((CharSequence) text).toString());
        if (contactCallback != null) {
            contactCallback.onSuccess();
        }
        dialog.dismiss();
        return null;
    }
    public ContactEmailSelectListener(UIContact contact, ContactCallback contactCallback) {
        this.contact = contact;
        this.callback = contactCallback;
    }



}
