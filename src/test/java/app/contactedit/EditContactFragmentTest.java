/*
 * Tests renaming a contact on a child's phone. setUp starts BackendServer, signs in as a parent,
 * registers child 7 with a phone, seeds contacts c1 and c2 and loads them through the carrier
 * contacts service. openEditor opens c1's detail and triggers the toolbar's edit-name item, and
 * nameOnBackEnd reads a contact's stored name over HTTP. The tests check that a new name is saved
 * and shown with rank and number kept. They also check that taking c2's name is refused in the
 * field and leaves the back end unchanged.
 */
package app.contactedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import api.client.ApiUrls;
import app.resources4.ViewIds;
import backend.BackendServer;

import com.dallenia.safepath.family.core.activity.syvitix.contact.ContactActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Screens;
import testsupport.ChildDevices;
import testsupport.SignedIn;
import testsupport.Wait;

/** The contact screen's edit-name menu item opens the name editor; the new name is saved on the back end. */
@RunWith(RobolectricTestRunner.class)
public class EditContactFragmentTest {

    @Before
    public void signIn() throws Exception {
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
        ChildDevices.child(7L, "Ann");
        // The child's phone with its number: the default device the contact screens work on.
        ChildDevices.device(7L, "phone-1", "SmartPhone", "{\"phoneNumber\":\"+4915112345678\"}");
        BackendServer.seed(SignedIn.EMAIL, "contact/phone-1", "c1",
                "{\"id\":\"c1\",\"name\":\"Grandma\",\"phoneNumbers\":[\"+4930123456\"],\"rank\":2}");
        BackendServer.seed(SignedIn.EMAIL, "contact/phone-1", "c2",
                "{\"id\":\"c2\",\"name\":\"Grandpa\",\"phoneNumbers\":[\"+4930654321\"],\"rank\":3}");
        // Both contacts are loaded before any screen opens; the duplicate-name test needs the
        // second contact's name already known to the app.
        Wait.await(ChildDevices.component().carrierContactsServiceProvider.get().getContacts("phone-1").firstOrError());
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }


    /** Opens contact c1 and its name editor through the toolbar's edit-name item, once the contact is shown. */
    private static EditContactFragment openEditor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactActivity.class)
                .putExtra("EXTRA_PROFILE_ID", 7L).putExtra("EXTRA_CONTACT_ID", "c1");
        ContactActivity activity = Robolectric.buildActivity(ContactActivity.class, intent).setup().get();
        assertTrue(Wait.until(() -> Screens.shown(activity) != null));
        Toolbar toolbar = activity.findViewById(ViewIds.toolbar);
        // performIdentifierAction returns true only when the item was handled, so the assert fails
        // if the edit-name action does nothing.
        assertTrue(toolbar.getMenu().performIdentifierAction(ViewIds.menu_edit_name, 0));
        assertTrue(Wait.until(() -> Screens.shown(activity) instanceof EditContactFragment));
        EditContactFragment editor = (EditContactFragment) Screens.shown(activity);
        // Waiting for the current name to appear in the field makes sure the editor has bound c1
        // before a test overwrites the text.
        assertTrue(Wait.until(() -> editor.getBinding() != null
                && "Grandma".contentEquals(editor.getBinding().getEditText().getText())));
        return editor;
    }

    /** The phone's contacts as the back-end stand-in holds them. */
    private static String nameOnBackEnd(String contactId) throws Exception {
        java.net.HttpURLConnection get = (java.net.HttpURLConnection) new java.net.URL(
                BackendServer.url() + "api/carrier/contact/phone-1").openConnection();
        // The stored token goes in the same header the app uses, so the request is authorised as
        // the signed-in parent.
        get.setRequestProperty("X-phonenear-token", SignedIn.token());
        try (java.io.Reader body = new java.io.InputStreamReader(get.getInputStream(), java.nio.charset.StandardCharsets.UTF_8)) {
            for (JsonElement contact : JsonParser.parseReader(body).getAsJsonArray()) {
                if (contactId.equals(contact.getAsJsonObject().get("id").getAsString())) {
                    return contact.getAsJsonObject().get("name").getAsString();
                }
            }
        }
        // Returns null when no listed contact has the id, which the name comparisons treat as a
        // mismatch.
        return null;
    }

    @Test
    public void aNewNameIsSavedOnTheBackEnd() throws Exception {
        EditContactFragment editor = openEditor();
        // The activity is kept now because the editor fragment is replaced once the name is saved.
        androidx.fragment.app.FragmentActivity activity = editor.requireActivity();

        editor.getBinding().getEditText().setText("Granny");
        editor.getBinding().getAnchoredButton().primaryButton.performClick();

        assertTrue(Wait.until(() -> {
            try {
                return "Granny".equals(nameOnBackEnd("c1"));
            } catch (Exception e) {
                // A failed read counts as not yet saved, so the wait keeps polling instead of
                // ending the test.
                return false;
            }
        }));
        // The detail shown again has the new name and keeps the contact's rank and number.
        assertTrue(Wait.until(() -> Screens.shown(activity) instanceof app.contact.detail.ContactDetailFragment));
        app.contact.detail.ContactDetailFragment detail = (app.contact.detail.ContactDetailFragment) Screens.shown(activity);
        // Rank 2 and the number are the seeded values, so the rename must keep the contact's other
        // fields; spaces are removed because the number may be shown formatted.
        assertTrue(Wait.until(() -> detail.getViewBinding() != null
                && "Granny".contentEquals(((android.widget.TextView) detail.getViewBinding().editView).getText())
                && "2".contentEquals(((com.avast.android.ui.view.list.ActionRow) detail.getViewBinding().footerView).subtitle.getText())
                && ((android.widget.TextView) detail.getViewBinding().frameView).getText().toString().replace(" ", "").equals("+4930123456")));
    }

    @Test
    public void theNameOfAnotherContactIsRefusedInline() throws Exception {
        EditContactFragment editor = openEditor();

        editor.getBinding().getEditText().setText("Grandpa");
        editor.getBinding().getAnchoredButton().primaryButton.performClick();

        // The error shows up in the input layout; the wait covers the asynchronous check the save
        // starts.
        assertTrue(Wait.until(() -> editor.getBinding().getInputLayout().getError() != null));
        assertEquals(RuntimeEnvironment.getApplication().getString(app.resources4.StringIds.contact_error_name_already_exists),
                editor.getBinding().getInputLayout().getError().toString());
        // c1 still holds its old name, which shows the refused rename never reached the back end.
        assertEquals("Grandma", nameOnBackEnd("c1"));
    }
}
