/*
 * Drives a watch's pairing from the device chooser into the contact step of
 * SharedSecretProvisionActivity and checks the contact form it starts. Before each test, sign-in
 * sets up the device kinds, and after it the back end stops. The test clicks through the intro,
 * grants READ_CONTACTS, and then reads the class name and extras of the next started intent.
 */
package com.dallenia.safepath.family.core.activity.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.family.consent.ContactProvisionFragment;
import app.family.consent.SharedSecretStartFragment;

import backend.BackendServer;

import com.dallenia.safepath.family.core.activity.provision.SharedSecretProvisionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Wait;

/**
 * The watch pairing's contact step (after the intro the device chooser opens): with the contacts allowed, "add
 * contact" opens the contact form for the watch, which has no phone number of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactProvisionFragmentTest {

    @Before
    public void signIn() throws Exception {
        // Shared with InviteDevicesActivityTest, so chooser index 1 below refers to the same list
        // of device kinds.
        InviteDevicesActivityTest.signInWithDeviceKinds();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void addContactOpensTheContactFormForTheWatch() {
        // Chooser entry 1 is the watch, as the name extra checked at the end confirms.
        Intent pairing = AddMemberProfileActivityTest.waitForStart(InviteDevicesActivityTest.tap(1));
        SharedSecretProvisionActivity activity = Robolectric.buildActivity(SharedSecretProvisionActivity.class, pairing).setup().visible().get();
        Fragment[] step = new Fragment[1];
        // The array lets the lambda hand the fragment it found back to the test.
        Wait.until(() -> (step[0] = find(activity, SharedSecretStartFragment.class)) != null);
        ((android.view.View) ((SharedSecretStartFragment) step[0]).binding.preferredSubscriptionFiveToolTipImageView).performClick();
        assertTrue("the contact step shows", Wait.until(() -> (step[0] = find(activity, ContactProvisionFragment.class)) != null));

        // Granted only once the contact step is showing, so the add-contact click runs with
        // contacts allowed.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        step[0].getView().findViewById(app.resources.R.id.shared_secret_provision_add_contact_button).performClick();
        Intent next = AddMemberProfileActivityTest.waitForStart(activity);
        assertEquals("com.dallenia.safepath.family.core.activity.detail.contactlist.AddContactActivity", next.getComponent().getClassName());
        assertEquals("Watch", next.getStringExtra("EXTRA_DEVICE_PROVISION_NAME"));
        // The default of true makes the assertion fail when the extra is missing, not only when it
        // is true.
        assertFalse(next.getBooleanExtra("EXTRA_DEVICE_HAS_PHONE_NUMBER", true));
    }

    private static Fragment find(SharedSecretProvisionActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Requiring isResumed skips a listed step that is not in the foreground, so a wait
            // keeps going until the step is actually current.
            if (type.isInstance(f) && f.isResumed()) return f;
        }
        return null;
    }
}
