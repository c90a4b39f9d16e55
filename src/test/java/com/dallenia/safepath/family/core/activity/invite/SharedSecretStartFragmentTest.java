/*
 * Picks the watch from the device chooser, checks the pairing intent it starts, and builds the
 * pairing activity from that intent. It then waits for the intro fragment's view and taps it, and
 * waits for the contact step to resume.
 */
package com.dallenia.safepath.family.core.activity.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
 * The shared-secret pairing's first step as the device chooser opens it for a child's watch: it shows the pairing
 * intro under the watch's name, and "add" goes on to the watch's contact step.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedSecretStartFragmentTest {

    /**
     * Signs in with the device kinds that the chooser lists.
     */
    @Before
    public void signIn() throws Exception {
        InviteDevicesActivityTest.signInWithDeviceKinds();
    }

    @After
    public void stopBackEnd() {
        // Stops the back-end server after each test so that no seeded data carries over.
        BackendServer.stop();
    }

    @Test
    public void addGoesOnToTheWatchContactStep() {
        // Row 1 of the chooser is the one whose pairing is named "Watch".
        InviteDevicesActivity chooser = InviteDevicesActivityTest.tap(1);
        // The started intent is captured from the chooser and reused unchanged to build the
        // pairing activity.
        Intent pairing = AddMemberProfileActivityTest.waitForStart(chooser);
        assertEquals(SharedSecretProvisionActivity.class.getName(), pairing.getComponent().getClassName());
        // The device name travels as an extra, and the intro shows it.
        assertEquals("Watch", pairing.getStringExtra("EXTRA_DEVICE_PROVISION_NAME"));

        // visible() is needed so the fragments' views are attached and can be clicked.
        SharedSecretProvisionActivity activity = Robolectric.buildActivity(SharedSecretProvisionActivity.class, pairing).setup().visible().get();
        // A one-element array holds the found fragment, because the lambda can only capture
        // effectively final locals.
        SharedSecretStartFragment[] intro = new SharedSecretStartFragment[1];
        assertTrue("the pairing intro shows", Wait.until(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // Only a fragment whose view already exists is taken, because its binding is used
                // right after.
                if (f instanceof SharedSecretStartFragment && f.getView() != null) intro[0] = (SharedSecretStartFragment) f;
            }
            return intro[0] != null;
        }));
        ((android.view.View) intro[0].binding.preferredSubscriptionFiveToolTipImageView).performClick();
        // isResumed, not just added, shows that the transaction has completed and the contact step
        // is the active one.
        assertTrue("the contact step follows", Wait.until(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ContactProvisionFragment && f.isResumed())));
    }
}
