/*
 * Checks the contact form a parent uses to add or edit a watch contact. Each test starts a local
 * backend, signs in as a parent and seeds a watch, watch-1, holding three contacts, c1 to c3, of
 * which c1 is primary. The form is started either with a picked UIContact (add) or with
 * EXTRA_CONTACT_ID (edit), and always with EXTRA_DEVICE_UDID. The backend is then read through
 * watchContacts to confirm what the save stored.
 */
package com.dallenia.safepath.family.core.activity.detail.contactlist;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import api.client.ApiUrls;
import backend.BackendServer;
import testsupport.ChildDevices;
import testsupport.Wait;
import testsupport.SignedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A watch contact's form, opened as the contact picker opens it (AddContactActivity.openContactDetails): the picked contact fills it. */
@RunWith(RobolectricTestRunner.class)
public class ContactDetailsActivityTest {

    @Before
    public void signIn() throws Exception {
        // The host is cleared before the base URL is set to the freshly started server, so
        // requests go to this test's backend.
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
        ChildDevices.parent(1L, "Mum");
        ChildDevices.child(7L, "Ann");
        ChildDevices.watch(7L, "watch-1", ",\"maxNumberOfContacts\":10,\"contacts\":{"
                + "\"c1\":{\"id\":\"c1\",\"name\":\"Mum\",\"phoneNumber\":\"+4915111111111\",\"primary\":true,\"hasMessaging\":true},"
                + "\"c2\":{\"id\":\"c2\",\"name\":\"Grandma\",\"phoneNumber\":\"+4930123456\",\"primary\":false,\"hasMessaging\":false},"
                + "\"c3\":{\"id\":\"c3\",\"name\":\"Dad\",\"phoneNumber\":\"+4915122222222\",\"primary\":false,\"hasMessaging\":false}}");
    }

    @After
    public void stopBackEnd() {
        // Stops the server so the next test starts from its own seeded data.
        BackendServer.stop();
    }

    @Test
    public void showsThePickedContact() {
        com.dallenia.safepath.family.core.data.model.UIContact picked = new com.dallenia.safepath.family.core.data.model.UIContact();
        picked.setDisplayName("Aunt Jo");
        picked.setSelectedNumber("+4930765432");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactDetailsActivity.class)
                .putExtra("EXTRA_CONTACT", picked).putExtra("EXTRA_DEVICE_UDID", "watch-1");
        ContactDetailsActivity activity = Robolectric.buildActivity(ContactDetailsActivity.class, intent).setup().get();
        assertFalse(activity.isFinishing());
        // The alias field is filled after setup, so the test polls until the picked name shows.
        assertTrue(Wait.until(() -> "Aunt Jo".contentEquals(
                ((android.widget.EditText) activity.binding.aliasEditText).getText())));
        // Name and number are in: the contact can be saved.
        assertTrue(((android.widget.Button) activity.binding.saveContact).isEnabled());
        // The hints are compared with the app's string resources, so they hold in any locale the
        // resources cover.
        assertEquals(activity.getString(com.dallenia.safepath.family.R.string.hint_alias), ((android.widget.EditText) activity.binding.aliasEditText).getHint().toString());
        assertEquals(activity.getString(com.dallenia.safepath.family.R.string.hint_phone_number), ((android.widget.EditText) activity.findViewById(app.resources4.ViewIds.view_phone_number_phone_number_edit_text)).getHint().toString());
    }

    @Test
    public void savesAPickedContactAndThenAnEditToTheWatch() throws Exception {
        com.dallenia.safepath.family.core.data.model.UIContact picked = new com.dallenia.safepath.family.core.data.model.UIContact();
        picked.setDisplayName("Aunt Jo");
        picked.setSelectedNumber("+4930765432");
        ContactDetailsActivity add = Robolectric.buildActivity(ContactDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ContactDetailsActivity.class).putExtra("EXTRA_CONTACT", picked).putExtra("EXTRA_DEVICE_UDID", "watch-1")).setup().get();
        assertTrue(Wait.until(() -> "Aunt Jo".contentEquals(((android.widget.EditText) add.binding.aliasEditText).getText())));
        ((android.widget.Button) add.binding.saveContact).performClick();
        // Idles the main looper on each poll so the save's callback can run; finishing is the
        // signal that the save completed.
        assertTrue(Wait.until(() -> { shadowOf(android.os.Looper.getMainLooper()).idle(); return add.isFinishing(); }));
        // The whole contacts object is the failure message, so a failed check shows what the watch
        // really holds.
        assertTrue(watchContacts().toString(), watchContacts().toString().contains("\"Aunt Jo\""));
        // After an add, the form opens the watch's contact list.
        assertEquals(ContactListActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());

        // The list's edit of one contact opens the form with it (EXTRA_CONTACT_ID); a new name is saved on the watch.
        ContactDetailsActivity edit = Robolectric.buildActivity(ContactDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ContactDetailsActivity.class).putExtra("EXTRA_CONTACT_ID", "c2").putExtra("EXTRA_DEVICE_UDID", "watch-1")).setup().get();
        // In edit mode the form loads contact c2 from the backend, so the stored name appears only
        // after the looper runs the response.
        assertTrue(Wait.until(() -> { shadowOf(android.os.Looper.getMainLooper()).idle();
            return "Grandma".contentEquals(((android.widget.EditText) edit.binding.aliasEditText).getText()); }));
        // The new name typed where the name field is drawn (not under the avatar), Save tapped where it shows.
        com.dallenia.safepath.family.core.activity.auth.LoginActivityTest.typeAt(edit, app.resources4.ViewIds.view_invite_alias_edit_text, "Granny");
        // Taps at the button's drawn position, so a button hidden under another view would not
        // receive the tap.
        testsupport.Taps.drawn((android.view.View) edit.binding.saveContact);
        assertTrue(Wait.until(() -> { shadowOf(android.os.Looper.getMainLooper()).idle(); return edit.isFinishing(); }));
        // Only the name changed; the entry keeps its key c2 on the watch.
        assertEquals("Granny", watchContacts().getAsJsonObject("c2").get("name").getAsString());
    }

    /**
     * Reads the device record from the backend and goes down through data and device to the
     * contacts object, keyed by contact id; a failed request surfaces as IOException.
     */
    private static com.google.gson.JsonObject watchContacts() throws java.io.IOException {
        return SignedIn.backEnd("api/device/watch-1").getAsJsonObject("data").getAsJsonObject("device").getAsJsonObject("contacts");
    }
}
