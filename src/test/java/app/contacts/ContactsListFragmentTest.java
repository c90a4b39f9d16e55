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

    @Before
    public void signIn() throws Exception {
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
        BackendServer.seed(SignedIn.EMAIL, "usagecontrol/phone-1", "+4930123456",
                "{\"name\":\"Grandma\",\"state\":\"Trusted\",\"phoneNumber\":\"+4930123456\"}");
        ContactActivity activity = open(contacts());
        ContactsLandingFragment landing = (ContactsLandingFragment) Screens.shown(activity);
        activity.findViewById(app.resources4.ViewIds.trusted_contacts_item).performClick();
        assertTrue(Wait.until(() -> Screens.shown(activity) instanceof ContactsListFragment));
        ContactsListFragment list = (ContactsListFragment) Screens.shown(activity);
        assertEquals(ContactType.TRUSTED, list.getContactType());
        assertTrue(Wait.until(() -> list.getViewBinding().recyclerView.getAdapter().getItemCount() == 1));
    }
}
