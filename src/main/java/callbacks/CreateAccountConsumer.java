/*
 * Handles two RxJava results for the create-account screen, with the int type choosing the branch.
 * Type 0 takes a list and writes the legal text built from it into a text view. Any other type
 * takes a contact entry, sets which account inputs are shown and fills a number field from the
 * contact.
 */
package callbacks;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.dallenia.safepath.family.core.activity.createaccount.CreateAccountActivity;
import com.dallenia.safepath.family.core.component.PasswordView;
import com.dallenia.safepath.family.core.data.model.UsernameType;

import app.device.ContactsSource;

import util.ActivityUtils;

import java.util.List;

import app.resources4.StringIds;

import app.common2.LegalDocuments;

import io.reactivex.rxjava3.functions.Consumer;

public final class CreateAccountConsumer implements Consumer {
    public final int type;
    public final CreateAccountActivity activity;

    @Override
    public final void accept(Object value) {
        switch (type) {
            case 0: {
                CreateAccountActivity activity = this.activity;
                List list = (List) value;
                // The list goes straight to buildLegalText together with the legal checkbox
                // description string.
                ActivityUtils.applyText(activity.binding.adultPinWrongTextView, LegalDocuments.buildLegalText(activity, StringIds.legal_checkbox_description, list));
                return;
            }
            default: {
                CreateAccountActivity activity = this.activity;
                ContactsSource.ContactEntry contact = (ContactsSource.ContactEntry) value;
                // When no password is needed, the view is hidden with GONE, so it takes no space.
                if (!activity.userSettings.isPasswordRequired()) {
                    ((PasswordView) activity.binding.adultPinView1).setVisibility(View.GONE);
                }
                // INVISIBLE rather than GONE keeps both frames' space, so swapping them does not
                // shift the layout.
                if (activity.userSettings.getUsernameType() == UsernameType.PHONE_NUMBER) {
                    ((FrameLayout) activity.binding.adultPinButton).setVisibility(View.INVISIBLE);
                    ((FrameLayout) activity.binding.adultPinCurrentTextView).setVisibility(View.VISIBLE);
                } else {
                    ((FrameLayout) activity.binding.adultPinCurrentTextView).setVisibility(View.INVISIBLE);
                    ((FrameLayout) activity.binding.adultPinButton).setVisibility(View.VISIBLE);
                    String primaryNumber = contact.getPrimaryNumber();
                    // A contact without a primary number leaves the field as it was.
                    if (primaryNumber != null) {
                        ((EditText) activity.binding.adultPinView3).setText(primaryNumber);
                    }
                }
                return;
            }
        }
    }

    public CreateAccountConsumer(CreateAccountActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
