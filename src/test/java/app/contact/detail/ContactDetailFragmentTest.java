/*
 * Tests the contact detail screen for a child's phone. signIn points ApiUrls at a freshly started
 * BackendServer, signs in as a parent and registers child 7 with a phone. Each test seeds contact
 * c1, loads it through the carrier contacts service and opens ContactActivity with
 * EXTRA_CONTACT_ID. One test checks the name shown; the other seeds a call with the contact at the
 * current instant and checks the day header and the call row.
 */
package app.contact.detail;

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


/** One contact of the child's phone, opened as the contact deep link opens it (EXTRA_CONTACT_ID), with its calls of the week. */
@RunWith(RobolectricTestRunner.class)
public class ContactDetailFragmentTest {

    @Before
    public void signIn() throws Exception {
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
        // Child profile id 7 matches the EXTRA_PROFILE_ID that the intents below carry.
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
        // Every screen opened here targets profile 7; callers add EXTRA_CONTACT_ID on top.
        return new Intent(RuntimeEnvironment.getApplication(), ContactActivity.class).putExtra("EXTRA_PROFILE_ID", 7L);
    }


    /** The contact as the phone's contacts sync leaves it stored (the app's own getContacts). */
    static void grandma() {
        BackendServer.seed(SignedIn.EMAIL, "contact/phone-1", "c1",
                "{\"id\":\"c1\",\"name\":\"Grandma\",\"phoneNumbers\":[\"+4930123456\"],\"rank\":2}");
        // Awaiting the first emission of getContacts makes the app load c1 before any screen
        // opens, so the detail can find it by id.
        Wait.await(ChildDevices.component().carrierContactsServiceProvider.get()
                .getContacts("phone-1").firstOrError());
    }

    @Test
    public void showsTheContact() {
        grandma();
        ContactActivity activity = open(contacts().putExtra("EXTRA_CONTACT_ID", "c1"));
        assertTrue(Screens.shown(activity) instanceof ContactDetailFragment);
        ContactDetailFragment detail = (ContactDetailFragment) Screens.shown(activity);
        assertTrue(Wait.until(() -> detail.getViewBinding() != null
                && "Grandma".contentEquals(((android.widget.TextView) detail.getViewBinding().editView).getText())));
    }

    @Test
    public void listsTheDaysAndTodaysCallWithTheContact() {
        grandma();
        // The call is stamped with the current instant so that it falls on today, which the header
        // assertion relies on; the same instant also makes its key unique.
        String now = java.time.Instant.now().toString();
        BackendServer.seed(SignedIn.EMAIL, "carrieractivity/phone-1", "CallEvent" + now, "{\"timestamp\":\"" + now + "\",\"direction\":{\"incoming\":true,\"outgoing\":false},"
                + "\"carrierActivityFlags\":{\"schoolHours\":false,\"nightHours\":false},\"contactedMdn\":\"+4930123456\",\"contacts\":[{\"contactId\":\"c1\",\"displayName\":\"Grandma\"}],"
                + "\"contactFlags\":{\"emergencyNumber\":false,\"systemNumber\":false,\"watchlistContact\":false,\"firstTime\":false},"
                + "\"size\":1,\"duration\":60,\"type\":\"CallEvent\"}");
        ContactDetailFragment detail = (ContactDetailFragment) Screens.shown(open(contacts().putExtra("EXTRA_CONTACT_ID", "c1")));
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) detail.getViewBinding().titleView;
        // Today's header, then its call: the header row titled with the day, the call's row with its kind and length.
        assertTrue(Wait.until(() -> { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            // Polls, with 50 ms of looper time per round, until a second child exists holding the
            // call row view, since the day's header row comes first.
            return list.getChildCount() > 1 && list.getChildAt(1).findViewById(app.resources4.ViewIds.row) != null; }));
        com.avast.android.ui.view.list.HeaderRow day = list.getChildAt(0).findViewById(app.resources4.ViewIds.list_section_header);
        com.dallenia.safepath.family.core.component.syvitix.ActionRowMiddleText call = list.getChildAt(1).findViewById(app.resources4.ViewIds.row);
        // The header's title only has to end with today's weekday name in the default locale, so
        // whatever precedes it does not matter.
        assertTrue(day.title.getText().toString().endsWith(java.time.LocalDate.now().getDayOfWeek().getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.getDefault())));
        assertEquals("Incoming call", call.title.getText().toString());
        // The seeded duration of 60 must read as "1 min", so it is taken as seconds.
        assertEquals("1 min", call.getBinding().secondRow.getText().toString());
    }
}
