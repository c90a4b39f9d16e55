/*
 * Opens ContactActivity for child profile 7 and walks from its first screen into the trusted
 * contacts list and on to the list's add form. Before each test, a BackendServer is started, a
 * parent is signed in, and a child with a default phone that has a number is seeded and pulled
 * into the app. The server is stopped afterwards. Screen changes are awaited with Wait.until,
 * polling until Screens.shown returns the expected fragment type.
 */
package runnables;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import api.client.ApiUrls;
import backend.BackendServer;
import testsupport.Screens;
import testsupport.ChildDevices;
import testsupport.Wait;
import testsupport.SignedIn;

import com.dallenia.safepath.family.core.activity.syvitix.contact.ContactActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.contacts.ContactsListFragment;

/** The trusted list's add button opens the form that adds a number to the list. */
@RunWith(RobolectricTestRunner.class)
public class AddContactFragmentTest {

    @Before
    public void signIn() throws Exception {
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
        // Id 7 matches the EXTRA_PROFILE_ID that contacts() sends.
        ChildDevices.child(7L, "Ann");
        // The child's phone with its number: the default device the contact screens work on.
        ChildDevices.device(7L, "phone-1", "SmartPhone", "{\"phoneNumber\":\"+4915112345678\"}");
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    /**
     * Runs the activity through its whole start-up with setup, so its views exist when the tests
     * click them.
     */
    static ContactActivity open(Intent intent) {
        return Robolectric.buildActivity(ContactActivity.class, intent).setup().get();
    }

    static Intent contacts() {
        return new Intent(RuntimeEnvironment.getApplication(), ContactActivity.class).putExtra("EXTRA_PROFILE_ID", 7L);
    }


    @Test
    public void addButtonOpensTheForm() {
        ContactActivity activity = open(contacts());
        Screens.shown(activity);
        activity.findViewById(app.resources4.ViewIds.trusted_contacts_item).performClick();
        assertTrue(Wait.until(() -> Screens.shown(activity) instanceof ContactsListFragment));
        ContactsListFragment list = (ContactsListFragment) Screens.shown(activity);
        // The add button sits in the list fragment's anchored-button bar, reached through its view
        // binding rather than through the activity's views.
        list.getViewBinding().contactsListAnchoredButtons.findViewById(view.animation.Ids.anchb_primary_button).performClick();
        assertTrue(Wait.until(() -> Screens.shown(activity) instanceof AddContactFragment));
        // The form learns which list it adds to from the EXTRA_CONTACTS_LIST_TYPE argument;
        // opening it from the trusted list must give TRUSTED.
        assertEquals("TRUSTED", Screens.shown(activity).getArguments().getString("EXTRA_CONTACTS_LIST_TYPE"));
    }

    @Test
    public void theContactsIconWithContactsAllowedOpensTheContactPicker() {
        ContactActivity activity = open(contacts());
        Screens.shown(activity);
        activity.findViewById(app.resources4.ViewIds.trusted_contacts_item).performClick();
        assertTrue(Wait.until(() -> Screens.shown(activity) instanceof ContactsListFragment));
        ((ContactsListFragment) Screens.shown(activity)).getViewBinding().contactsListAnchoredButtons.findViewById(view.animation.Ids.anchb_primary_button).performClick();
        assertTrue(Wait.until(() -> Screens.shown(activity) instanceof AddContactFragment));
        // READ_CONTACTS is granted after the form is up and before the icon is tapped, so the tap
        // finds the permission already held.
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);

        // The tap is expected to start the app's InviteContactsListActivity; Screens.next returns
        // the intent of the activity started next.
        Screens.shown(activity).getView().findViewById(app.resources4.ViewIds.open_contacts_phone).performClick();
        assertEquals(com.dallenia.safepath.family.core.activity.invite.InviteContactsListActivity.class.getName(),
                testsupport.Screens.next(activity).getComponent().getClassName());
    }
}
