/*
 * Checks that the "trusted contacts" row on the contacts landing screen opens the trusted list,
 * filled from the back end. The setup starts a local BackendServer, signs in as a parent and
 * registers child 7 with "phone-1". The test seeds two trusted numbers under that phone, opens
 * ContactActivity with only the profile id, taps the row, and compares the numbers drawn in the
 * list.
 */
package app.contacts;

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

/** The landing page's "trusted contacts" row opens the profile's trusted list, read from the back end. */
@RunWith(RobolectricTestRunner.class)
public class ContactsListFragmentTest {

    /**
     * Fresh server, signed-in parent and child 7 with its phone before each test.
     */
    @Before
    public void signIn() throws Exception {
        // Host set to null and base URL set to the started server, so API calls reach it.
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
        ChildDevices.child(7L, "Ann");
        // The child's phone with its number: the default device the contact screens work on.
        ChildDevices.device(7L, "phone-1", "SmartPhone", "{\"phoneNumber\":\"+4915112345678\"}");
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    static ContactActivity open(Intent intent) {
        return Robolectric.buildActivity(ContactActivity.class, intent).setup().get();
    }

    static Intent contacts() {
        return new Intent(RuntimeEnvironment.getApplication(), ContactActivity.class).putExtra("EXTRA_PROFILE_ID", 7L);
    }


    @Test
    public void trustedRowListsTheTrustedContacts() {
        // Each entry is keyed by its phone number in "usagecontrol/phone-1" and has the state
        // "Trusted".
        BackendServer.seed(SignedIn.EMAIL, "usagecontrol/phone-1", "+4930123456",
                "{\"name\":\"Grandma\",\"state\":\"Trusted\",\"phoneNumber\":\"+4930123456\"}");
        BackendServer.seed(SignedIn.EMAIL, "usagecontrol/phone-1", "+4989654321",
                "{\"name\":\"Uncle\",\"state\":\"Trusted\",\"phoneNumber\":\"+4989654321\"}");
        // With only the profile id in the intent, the activity opens on ContactsLandingFragment.
        ContactActivity activity = open(contacts());
        ContactsLandingFragment landing = (ContactsLandingFragment) Screens.shown(activity);
        // The landing row is looked up by its view id and tapped.
        activity.findViewById(app.resources4.ViewIds.trusted_contacts_item).performClick();
        assertTrue(Wait.until(() -> Screens.shown(activity) instanceof ContactsListFragment));
        ContactsListFragment list = (ContactsListFragment) Screens.shown(activity);
        // The list was opened for the trusted type.
        assertEquals(ContactType.TRUSTED, list.getContactType());
        // Both stored numbers are drawn as rows on the screen, each titled with its number.
        androidx.recyclerview.widget.RecyclerView rows = list.getViewBinding().recyclerView;
        // Each poll runs the main looper for 50 ms so the RecyclerView can lay out, until both
        // seeded numbers have rows.
        assertTrue(Wait.until(() -> { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); return rows.getChildCount() == 2; }));
        java.util.Set<String> titles = new java.util.HashSet<>();
        // Row titles are taken from the first two rows with spaces removed, as the screen may
        // group the digits.
        for (int i = 0; i < 2; i++) titles.add(((com.avast.android.ui.view.list.ActionRow) rows.getChildAt(i)).title.getText().toString().replace(" ", ""));
        // The titles are compared as sets, so the order the rows come in does not matter.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("+4930123456", "+4989654321")), titles);
    }
}
