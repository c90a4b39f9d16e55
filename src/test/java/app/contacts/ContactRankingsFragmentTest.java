/*
 * Checks the top-contacts screen that ContactActivity shows when EXTRA_SHOW_TOP_CONTACTS is set.
 * Each test starts a local BackendServer, signs in as a parent and registers child 7 with
 * "phone-1". One test only checks that the rankings fragment appears and the activity stays open.
 * The other seeds two ranked contacts and checks that the list draws them in rank order.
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

/** The profile's top contacts, opened as the "top contacts" deep link opens them. */
@RunWith(RobolectricTestRunner.class)
public class ContactRankingsFragmentTest {

    /**
     * Fresh server, signed-in parent and child 7 with its phone before each test.
     */
    @Before
    public void signIn() throws Exception {
        // Host set to null and base URL set to the started server, so the app's calls go to it.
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
    public void topContactsOpenTheRankings() {
        // The top-contacts extra, with no contact id, makes the activity open on the rankings.
        ContactActivity activity = open(contacts().putExtra("EXTRA_SHOW_TOP_CONTACTS", true));
        assertTrue(Wait.until(() -> Screens.shown(activity) instanceof ContactRankingsFragment));
        // The activity has not finished itself after showing the rankings.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void twoRankedContactsAreDrawnInTheirOrder() {
        // Two contacts of phone-1: c1 with rank 1 and c2 with rank 2.
        BackendServer.seed(SignedIn.EMAIL, "contact/phone-1", "c1",
                "{\"id\":\"c1\",\"name\":\"Grandma\",\"phoneNumbers\":[\"+4930123456\"],\"rank\":1}");
        BackendServer.seed(SignedIn.EMAIL, "contact/phone-1", "c2",
                "{\"id\":\"c2\",\"name\":\"Grandpa\",\"phoneNumbers\":[\"+4930654321\"],\"rank\":2}");
        ContactActivity activity = open(contacts().putExtra("EXTRA_SHOW_TOP_CONTACTS", true));
        assertTrue(Wait.until(() -> Screens.shown(activity) instanceof ContactRankingsFragment));
        // The list is looked up by its view id in the activity.
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(app.resources4.ViewIds.recycler_view);
        // Each poll runs the main looper for 50 ms so the adapter can bind rows, until both
        // contacts are on screen.
        assertTrue(Wait.until(() -> { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); return list.getChildCount() == 2; }));
        // The top row shows rank 1 and the row below it rank 2, matching the seeded ranks.
        assertEquals("1", ((android.widget.TextView) list.getChildAt(0).findViewById(app.resources4.ViewIds.rank)).getText().toString());
        assertEquals("2", ((android.widget.TextView) list.getChildAt(1).findViewById(app.resources4.ViewIds.rank)).getText().toString());
    }
}
