/*
 * Follows a tracker's pairing from the device chooser through the intro to the instructions page
 * and then to the pairing-secret step. The same sign-in with device kinds runs before each test,
 * and the back end stops after it. Each step is found by polling for a resumed fragment of its
 * type, so the test moves forward only once a step is actually in the foreground.
 */
package com.dallenia.safepath.family.core.activity.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import app.family.consent.DeviceInstructionsFragment;
import app.family.consent.SharedSecretPairingFragment;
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
 * A tracker's pairing (from the device chooser) whose provision group carries instructions: after the intro, the
 * instructions page loads the group's URL, and Continue goes on to entering the pairing secret.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceInstructionsFragmentTest {

    @Before
    public void signIn() throws Exception {
        // Uses the same device kinds as InviteDevicesActivityTest, so chooser entry 2 below is the
        // tracker.
        InviteDevicesActivityTest.signInWithDeviceKinds();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void showsTheInstructionsThenThePairingStep() {
        Intent pairing = AddMemberProfileActivityTest.waitForStart(InviteDevicesActivityTest.tap(2));
        SharedSecretProvisionActivity activity = Robolectric.buildActivity(SharedSecretProvisionActivity.class, pairing).setup().visible().get();
        Fragment[] step = new Fragment[1];
        // The intro has to be resumed before its view is clicked, or the click would land on a
        // step not yet shown.
        Wait.until(() -> (step[0] = find(activity, SharedSecretStartFragment.class)) != null);
        ((android.view.View) ((SharedSecretStartFragment) step[0]).binding.preferredSubscriptionFiveToolTipImageView).performClick();
        assertTrue("the instructions show", Wait.until(() -> (step[0] = find(activity, DeviceInstructionsFragment.class)) != null));
        WebView page = step[0].getView().findViewById(app.resources.R.id.instructions_web_view);
        // The WebView shadow records the last URL passed to loadUrl, which here must be the
        // tracker group's instructions URL.
        assertEquals("https://tracker.example.com/pairing", shadowOf(page).getLastLoadedUrl());

        // Continue is clicked only after the URL check, so a failed check stops the test before
        // the pairing step starts.
        step[0].getView().findViewById(app.resources.R.id.shared_secret_provision_instructions_continue_button).performClick();
        assertTrue("the pairing step follows", Wait.until(() -> find(activity, SharedSecretPairingFragment.class) != null));
    }

    /**
     * Package-private rather than private like the copy in ContactProvisionFragmentTest, so other
     * tests in this package can call it.
     */
    static Fragment find(SharedSecretProvisionActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isResumed()) return f;
        }
        return null;
    }
}
