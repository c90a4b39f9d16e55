/*
 * Robolectric test that opens the contacts screen for child profile 7 by intent extra, against a
 * local back end with a signed-in parent and that child created before each test. It checks that
 * the activity stays open and that its first fragment is the contacts landing page.
 */
package com.dallenia.safepath.family.core.activity.syvitix.contact;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import api.client.ApiUrls;
import backend.BackendServer;
import testsupport.ChildDevices;
import testsupport.SignedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.contacts.ContactsLandingFragment;

/** A profile's contacts, opened as the deep link opens it (EXTRA_PROFILE_ID): the landing page is shown. */
@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest {

    @Before
    public void signIn() throws Exception {
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
        // Creates child profile 7 on the back end; the intent below refers to the same id.
        ChildDevices.child(7L, "Ann");
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void showsTheContactsLandingOfTheProfile() {
        // The profile gets one phone-type device with empty details.
        ChildDevices.device(7L, "phone-1", "SmartPhone", "{}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactActivity.class)
                .putExtra("EXTRA_PROFILE_ID", 7L);
        ContactActivity activity = Robolectric.buildActivity(ContactActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        // Only the first fragment in the manager is checked, so the landing page must be added
        // first.
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof ContactsLandingFragment);
    }
}
