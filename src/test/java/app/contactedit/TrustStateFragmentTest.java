package app.contactedit;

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


/** The contact's trust row opens the trust state editor for the same contact. */
@RunWith(RobolectricTestRunner.class)
public class TrustStateFragmentTest {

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
    public void trustRowOpensTheEditor() {
        BackendServer.seed(SignedIn.EMAIL, "contact/phone-1", "c1",
                "{\"id\":\"c1\",\"name\":\"Grandma\",\"phoneNumbers\":[\"+4930123456\"],\"rank\":2}");
        Wait.await(ChildDevices.component().carrierContactsServiceProvider.get()
                .getContacts("phone-1").firstOrError());
        ContactActivity activity = open(contacts().putExtra("EXTRA_CONTACT_ID", "c1"));
        app.contact.detail.ContactDetailFragment detail = (app.contact.detail.ContactDetailFragment) Screens.shown(activity);
        assertTrue(Wait.until(() -> detail.getViewBinding() != null
                && "Grandma".contentEquals(((android.widget.TextView) detail.getViewBinding().editView).getText())));
        detail.getViewBinding().subtitleView.performClick();
        assertTrue(Wait.until(() -> Screens.shown(activity) instanceof TrustStateFragment));
        assertEquals("c1", Screens.shown(activity).getArguments().getString("EXTRA_CONTACT_ID"));
    }
}
