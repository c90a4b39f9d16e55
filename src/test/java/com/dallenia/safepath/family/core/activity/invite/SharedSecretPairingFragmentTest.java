package com.dallenia.safepath.family.core.activity.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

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

import testsupport.Screens;
import testsupport.Wait;

/**
 * A tracker's pairing step (device chooser, intro, instructions): the secret and a name entered, Continue links the
 * tracker on the back end and opens the success screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedSecretPairingFragmentTest {

    @Before
    public void signIn() throws Exception {
        InviteDevicesActivityTest.signInWithDeviceKinds();
        // The vendor's cloud knows the tracker behind this pairing code.
        BackendServer.seed(null, "vendordevices", "482913", "{\"devices\":[{\"id\":\"trk-7\",\"name\":\"Tracker\",\"type\":\"Tracker\"}]}");
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void continueLinksTheTrackerAndOpensTheSuccessScreen() {
        SharedSecretProvisionActivity activity = pairing("482913");

        Intent success = Screens.assertOpens("SharedSecretProvisionSuccessActivity", Screens.next(activity));
        assertEquals("the linked tracker", "trk-7", success.getStringExtra("EXTRA_DEVICE_UDID"));
        assertTrue(activity.isFinishing());
    }

    /** The tracker's avatar (the built-in "no photo" one) is uploaded, and the linked tracker keeps the uploaded file as its image. */
    @Test
    public void theLinkedTrackerKeepsTheUploadedAvatarAsItsImage() {
        SharedSecretProvisionActivity activity = pairing("482913");

        Screens.assertOpens("SharedSecretProvisionSuccessActivity", Screens.next(activity));
        com.google.gson.JsonObject tracker = BackendServer.stored(testsupport.SignedIn.EMAIL, "device").stream()
                .map(d -> com.google.gson.JsonParser.parseString(d).getAsJsonObject())
                .filter(d -> "trk-7".equals(d.get("udid").getAsString())).findFirst().orElseThrow(AssertionError::new);
        assertTrue(tracker.toString(), tracker.has("imageUrl") && tracker.get("imageUrl").getAsString().startsWith(BackendServer.url()));
    }

    @Test
    public void aCodeTheVendorDoesNotKnowIsRefusedAndLinksNothing() {
        SharedSecretProvisionActivity activity = pairing("111111");

        // The refusal comes back as an error dialog; the pairing stays open and the back end holds no linked account.
        assertTrue(Wait.until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(!activity.isFinishing());
        assertTrue(BackendServer.stored(testsupport.SignedIn.EMAIL, "linkedaccount").isEmpty());
    }

    /** Opens the tracker's pairing from the device kinds and enters the code and a name; returns the host once Continue is tapped. */
    private static SharedSecretProvisionActivity pairing(String code) {
        Intent pairing = AddMemberProfileActivityTest.waitForStart(InviteDevicesActivityTest.tap(2));
        SharedSecretProvisionActivity activity = Robolectric.buildActivity(SharedSecretProvisionActivity.class, pairing).setup().visible().get();
        Fragment[] step = new Fragment[1];
        Wait.until(() -> (step[0] = DeviceInstructionsFragmentTest.find(activity, SharedSecretStartFragment.class)) != null);
        ((View) ((SharedSecretStartFragment) step[0]).binding.preferredSubscriptionFiveToolTipImageView).performClick();
        Wait.until(() -> (step[0] = DeviceInstructionsFragmentTest.find(activity, DeviceInstructionsFragment.class)) != null);
        step[0].getView().findViewById(app.resources.R.id.shared_secret_provision_instructions_continue_button).performClick();
        assertTrue(Wait.until(() -> (step[0] = DeviceInstructionsFragmentTest.find(activity, SharedSecretPairingFragment.class)) != null));

        View page = step[0].getView();
        // A tracker takes no phone number: the SIM card's phone input is hidden with its section.
        assertTrue(!page.findViewById(app.resources.R.id.view_phone_number_phone_number_edit_text).isShown());
        ((EditText) page.findViewById(app.resources.R.id.shared_secret_provision_insert_code_edit_text)).setText(code);
        ((EditText) page.findViewById(app.resources.R.id.shared_secret_provision_name_edit_text)).setText("Zoe's tracker");
        View continueButton = page.findViewById(app.resources.R.id.shared_secret_provision_continue_button);
        assertTrue("a name and a code enable Continue", continueButton.isEnabled());
        continueButton.performClick();
        return activity;
    }
}
