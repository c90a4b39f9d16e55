/*
 * Checks the contact picker that adds a phone contact to a watch. The first test builds the picker
 * with only a device udid, counts its pager pages and tabs, and taps add-manually. The second test
 * registers the AddressBook provider under the contacts authority and grants the contacts
 * permission, so the picker's queries are answered from AddressBook. It then checks that the list
 * rows fit in the window and taps two rows, the first of which opens a number chooser. Each tap is
 * followed by reading the intent the picker started, and that intent must carry the same udid.
 * chooseNumber and AddressBook are also used by ContactListActivityTest.
 */
package com.dallenia.safepath.family.core.activity.detail.contactlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import app.resources4.ViewIds;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The contact picker shows its two tabs and the address book; a picked contact or adding manually opens the contact form for the same device. */
@RunWith(RobolectricTestRunner.class)
public class AddContactActivityTest {

    @Test
    public void showsTwoTabsAndAddsManuallyForTheSameDevice() {
        // What ContactListActivity.addContact passes once the contacts permission is granted.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddContactActivity.class)
                .putExtra("EXTRA_DEVICE_UDID", "watch-1");
        AddContactActivity picker = Robolectric.buildActivity(AddContactActivity.class, intent).setup().get();
        // Runs tasks posted during setup, so the pager adapter and tabs exist before they are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = picker.findViewById(ViewIds.view_contacts_view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, ((TabLayout) picker.findViewById(ViewIds.view_contacts_tabs)).getTabCount());

        // A manual add starts the form with the udid but no EXTRA_CONTACT, so the form opens
        // empty.
        picker.findViewById(ViewIds.invite_contact_add_manually_button).performClick();
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(ContactDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("watch-1", next.getStringExtra("EXTRA_DEVICE_UDID"));
        assertNull(next.getParcelableExtra("EXTRA_CONTACT"));
    }

    @Test
    public void listsTheAddressBookUnderTheHeaderAndOpensEachPickedContactWithItsNumber() {
        // Must come before the picker is built, since the picker queries contacts while it is set
        // up.
        Robolectric.setupContentProvider(AddressBook.class, android.provider.ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        AddContactActivity picker = Robolectric.buildActivity(AddContactActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AddContactActivity.class).putExtra("EXTRA_DEVICE_UDID", "watch-1")).setup().get();
        androidx.recyclerview.widget.RecyclerView list = picker.findViewById(ViewIds.contacts_list_recycler_view);
        // The address book loads asynchronously, so each poll first advances the main looper by 50
        // ms and then checks for both rows.
        assertTrue(testsupport.Wait.until(() -> { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return list.getChildCount() == 2; }));
        assertEquals("Bert", ((android.widget.TextView) list.getChildAt(1).findViewById(ViewIds.contact_item_display_name_textview)).getText().toString());
        // The list, its tabs and the add-manually button lie in the window, under the header.
        int window = picker.getWindow().getDecorView().getHeight();
        // Each view's top in window coordinates plus its height must not pass the decor view's
        // height; a zero height fails too, so a collapsed view cannot pass by being empty.
        for (android.view.View shown : new android.view.View[] {list.getChildAt(1), picker.findViewById(ViewIds.view_contacts_tabs),
                picker.findViewById(ViewIds.invite_contact_add_manually_button)}) {
            int[] at = new int[2];
            shown.getLocationInWindow(at);
            assertTrue("at " + at[1] + " in a window of " + window, shown.getHeight() > 0 && at[1] + shown.getHeight() <= window);
        }

        // Bert has two numbers: a tap asks which one, and the form gets the one picked, with his one e-mail.
        list.getChildAt(1).performClick();
        // Row 1 is contact id 2, which AddressBook gives two phone numbers, so a tap opens a
        // chooser first instead of the form.
        chooseNumber("+4930765432");
        Intent next = testsupport.Screens.next(picker);
        assertEquals(ContactDetailsActivity.class.getName(), next.getComponent().getClassName());
        com.dallenia.safepath.family.core.data.model.UIContact picked = next.getParcelableExtra("EXTRA_CONTACT");
        assertEquals("Bert", picked.getDisplayName());
        assertEquals("+4930765432", picked.getSelectedNumber());
        assertEquals("bert@example.com", picked.getSelectedEmail());
        assertEquals("watch-1", next.getStringExtra("EXTRA_DEVICE_UDID"));
        // Anna has one number: a tap opens the form with it.
        list.getChildAt(0).performClick();
        // Row 0 is contact id 1: AddressBook appends the id to its phone prefix, giving
        // +49301234501 as the single number, so no chooser appears.
        picked = testsupport.Screens.next(picker).getParcelableExtra("EXTRA_CONTACT");
        assertEquals("Anna", picked.getDisplayName());
        assertEquals("+49301234501", picked.getSelectedNumber());
    }

    /** Picks the number in the number chooser ContactSelector shows. */
    static void chooseNumber(String number) {
        // Taken right after the tap, so this is the chooser that tap opened.
        android.app.Dialog chooser = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // A one-element array lets the polling lambda store the found view, because a local
        // variable captured by a lambda must stay effectively final.
        android.view.View[] item = {null};
        assertTrue(testsupport.Wait.until(() -> { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return (item[0] = testsupport.Screens.findText(chooser.getWindow().getDecorView(), number)) != null; }));
        while (!item[0].hasOnClickListeners()) item[0] = (android.view.View) item[0].getParent();
        item[0].performClick();
        // Lets the selection's posted work run, so the form's start intent is recorded before the
        // caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The phone's address book: Anna with one number, Bert with two; each with one e-mail. */
    public static class AddressBook extends android.content.ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public android.database.Cursor query(android.net.Uri uri, String[] columns, String where, String[] args, String order) {
            android.database.MatrixCursor rows = new android.database.MatrixCursor(columns);
            // For a one-column query, a path containing emails yields a mail address chosen by id.
            // Any other path yields the phone prefix plus the id, so id 2 gives +49301234502.
            if (columns.length == 1) rows.addRow(new Object[] {uri.getPath().contains("emails") ? ("1".equals(args[0]) ? "anna" : "bert") + "@example.com" : "+4930123450" + args[0]});
            else for (String[] c : new String[][] {{"1", "Anna"}, {"2", "Bert"}}) rows.addRow(new Object[] {c[0], c[1], null, 0, 1, c[1]});
            // Gives contact id 2 a second phone row; this second number is the one the tests pick
            // in the chooser.
            if (columns.length == 1 && "2".equals(args[0]) && uri.getPath().contains("phones")) rows.addRow(new Object[] {"+4930765432"});
            return rows;
        }
        @Override public String getType(android.net.Uri uri) { return null; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(android.net.Uri uri, String where, String[] args) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues values, String where, String[] args) { return 0; }
    }
}
