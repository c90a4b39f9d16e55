/*
 * Checks the watch phone book screen against a local backend that holds three contacts for
 * watch-1, with c1 primary. The first test checks that the primary contact is shown apart from the
 * list, checks row order and layout, and checks that opening a contact starts its form with the
 * udid and contact id. The second test edits two contacts by tapping their names and confirms each
 * new name on the backend. The third test goes from the add button through AddContactActivity and
 * its AddressBook provider to the form, once for each provider contact. Screens are chained by
 * building each next activity from the intent the previous one started.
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

/** A watch's phone book, opened with the watch's udid; a contact's row opens its form for the same watch. */
@RunWith(RobolectricTestRunner.class)
public class ContactListActivityTest {

    @Before
    public void signIn() throws Exception {
        // Points the API client at this test's newly started server before any request is made.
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
        // Shuts the server down so each test's seeded contacts start fresh.
        BackendServer.stop();
    }

    @Test
    public void listsTheWatchContactsAndOpensOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactListActivity.class)
                .putExtra("EXTRA_DEVICE_UDID", "watch-1").putExtra("EXTRA_ENABLE_ADD_CONTACT", true);
        ContactListActivity activity = Robolectric.buildActivity(ContactListActivity.class, intent).setup().get();
        // The primary contact heads the screen; the two others are listed.
        assertTrue(Wait.until(() -> activity.contactListAdapter.getItemCount() == 2));
        testsupport.Texts.shown(activity, com.dallenia.safepath.family.R.id.contact_list_primary_contact_title_text_view, com.dallenia.safepath.family.R.string.contact_list_primary_contact_title,
                com.dallenia.safepath.family.R.id.contact_list_other_contacts_title_text_view, com.dallenia.safepath.family.R.string.contact_list_other_contacts_title, com.dallenia.safepath.family.R.id.contact_list_add_contact_button, com.dallenia.safepath.family.R.string.contact_list_add_contact);
        // Each listed contact's row shows its own name (sorted by name) above its number.
        androidx.recyclerview.widget.RecyclerView rows = activity.getContactsRecyclerView();
        // Rows are bound after the backend answers, so each poll advances the main looper by 50 ms
        // before counting children.
        assertTrue(Wait.until(() -> { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return rows.getChildCount() == 2; }));
        // Rows are ordered by name, not by key: c3 comes before c2.
        assertEquals("Dad", ((android.widget.TextView) rows.getChildAt(0).findViewById(app.resources4.ViewIds.contact_name_text_view)).getText().toString());
        assertEquals("Grandma", ((android.widget.TextView) rows.getChildAt(1).findViewById(app.resources4.ViewIds.contact_name_text_view)).getText().toString());
        // The row's picture, name, number and primary-contact text lie side by side, not on top of each other.
        int[] parts = {app.resources4.ViewIds.contact_image_view, app.resources4.ViewIds.contact_name_text_view,
                app.resources4.ViewIds.contact_number_text_view, app.resources4.ViewIds.edit_primary_contact_text_view};
        // Each unordered pair of the four ids is checked once (six pairs). Boxes come from layout
        // positions relative to each view's own parent.
        for (int a : parts) for (int b : parts) if (a < b) assertFalse(android.graphics.Rect.intersects(box(rows.getChildAt(0), a), box(rows.getChildAt(0), b)));

        // Despite its name, this call opens the form: the started intent must name
        // ContactDetailsActivity and carry EXTRA_CONTACT_ID c2.
        activity.onCallContact("c2");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContactDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("watch-1", next.getStringExtra("EXTRA_DEVICE_UDID"));
        assertEquals("c2", next.getStringExtra("EXTRA_CONTACT_ID"));
    }

    /**
     * A fixed screen size makes the rows lay out the same way each run, so taps at drawn positions
     * hit the intended name.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void editsTwoContactsByTappingTheirRows() throws Exception {
        ContactListActivity activity = Robolectric.buildActivity(ContactListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ContactListActivity.class).putExtra("EXTRA_DEVICE_UDID", "watch-1")).setup().get();
        // A finger on a listed contact's name opens its form; the new name is stored on the watch.
        for (String[] edit : new String[][] {{"Dad", "c3", "Papa"}, {"Grandma", "c2", "Granny"}}) {
            android.view.View[] name = {null};
            assertTrue(Wait.until(() -> { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                return (name[0] = testsupport.Screens.findText(activity.getContactsRecyclerView(), edit[0])) != null; }));
            // The parent's row shows its delete icon beside the editable area.
            assertNotNull(((android.widget.ImageView) ((android.view.View) name[0].getParent().getParent())
                    .findViewById(app.resources4.ViewIds.delete_contact_image_view)).getDrawable());
            testsupport.Taps.drawn(name[0]);
            Intent opened = testsupport.Screens.assertOpens("ContactDetailsActivity", testsupport.Screens.next(activity));
            assertEquals(edit[1], opened.getStringExtra("EXTRA_CONTACT_ID"));
            // The form is built from the exact intent the list started, so its extras are the ones
            // under test.
            ContactDetailsActivity form = Robolectric.buildActivity(ContactDetailsActivity.class, opened).setup().get();
            assertTrue(Wait.until(() -> { shadowOf(android.os.Looper.getMainLooper()).idle();
                return edit[0].contentEquals(((android.widget.EditText) form.binding.aliasEditText).getText()); }));
            com.dallenia.safepath.family.core.activity.auth.LoginActivityTest.typeAt(form, app.resources4.ViewIds.view_invite_alias_edit_text, edit[2]);
            testsupport.Taps.drawn((android.view.View) form.binding.saveContact);
            assertTrue(Wait.until(() -> { shadowOf(android.os.Looper.getMainLooper()).idle(); return form.isFinishing(); }));
            // Reading the contact by its id confirms that the edit changed this entry rather than
            // adding a new one.
            assertEquals(edit[2], SignedIn.backEnd("api/device/watch-1").getAsJsonObject("data").getAsJsonObject("device")
                    .getAsJsonObject("contacts").getAsJsonObject(edit[1]).get("name").getAsString());
        }
    }

    @Test
    public void addsTwoAddressBookContactsEachWithTheNumberPicked() throws Exception {
        // Reuses the picker test's provider: contact id 1 with one number, id 2 with two.
        Robolectric.setupContentProvider(AddContactActivityTest.AddressBook.class, android.provider.ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        ContactListActivity activity = Robolectric.buildActivity(ContactListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ContactListActivity.class).putExtra("EXTRA_DEVICE_UDID", "watch-1").putExtra("EXTRA_ENABLE_ADD_CONTACT", true)).setup().get();
        assertTrue(Wait.until(() -> activity.contactListAdapter.getItemCount() == 2));
        // Bert has two numbers (the second is picked), Anna one.
        for (String[] pick : new String[][] {{"Bert", "+4930765432"}, {"Anna", "+49301234501"}}) {
            activity.addContactButton.performClick();
            AddContactActivity picker = Robolectric.buildActivity(AddContactActivity.class,
                    testsupport.Screens.assertOpens("AddContactActivity", testsupport.Screens.next(activity))).setup().get();
            androidx.recyclerview.widget.RecyclerView list = picker.findViewById(app.resources4.ViewIds.contacts_list_recycler_view);
            android.view.View[] row = {null};
            assertTrue(Wait.until(() -> { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                return (row[0] = testsupport.Screens.findText(list, pick[0])) != null; }));
            // The empty-list text is hidden with its container; a finger on the contact's name opens it.
            assertFalse(picker.findViewById(app.resources4.ViewIds.contacts_list_empty_text_view).isShown());
            testsupport.Taps.drawn(row[0]);
            // Only the two-number contact opens the chooser; the one-number contact goes straight
            // to the form.
            if (pick[0].equals("Bert")) AddContactActivityTest.chooseNumber(pick[1]);
            ContactDetailsActivity form = Robolectric.buildActivity(ContactDetailsActivity.class,
                    testsupport.Screens.assertOpens("ContactDetailsActivity", testsupport.Screens.next(picker))).setup().get();
            assertTrue(Wait.until(() -> pick[0].contentEquals(((android.widget.EditText) form.binding.aliasEditText).getText())));
            ((android.widget.Button) form.binding.saveContact).performClick();
            assertTrue(Wait.until(() -> { shadowOf(android.os.Looper.getMainLooper()).idle(); return form.isFinishing(); }));
            com.google.gson.JsonObject stored = SignedIn.backEnd("api/device/watch-1").getAsJsonObject("data").getAsJsonObject("device").getAsJsonObject("contacts");
            // The backend assigns the new contact's key, so every stored entry is scanned for one
            // matching both name and number.
            assertTrue(stored.toString(), stored.entrySet().stream().anyMatch(c -> pick[0].equals(c.getValue().getAsJsonObject().get("name").getAsString())
                    && pick[1].equals(c.getValue().getAsJsonObject().get("phoneNumber").getAsString())));
        }
    }

    /**
     * Returns the view's bounds in its parent's coordinates, taken from the last layout pass.
     */
    private static android.graphics.Rect box(android.view.View row, int id) {
        android.view.View v = row.findViewById(id);
        return new android.graphics.Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
    }
}
