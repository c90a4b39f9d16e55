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
        assertTrue(Wait.until(() -> "Aunt Jo".contentEquals(
                ((android.widget.EditText) activity.binding.aliasEditText).getText())));
        // Name and number are in: the contact can be saved.
        assertTrue(((android.widget.Button) activity.binding.saveContact).isEnabled());
    }
}
