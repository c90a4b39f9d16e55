package com.dallenia.safepath.family.core.activity.provision;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.family.consent.DeviceInstructionsFragment;
import app.family.consent.SharedSecretStartFragment;
import backend.BackendServer;
import com.dallenia.safepath.family.R;
import com.dallenia.safepath.family.core.activity.provision.usernamepassword.UsernamePasswordProvisionActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Screens;
import testsupport.Wait;

/** Adding a shared-secret tracker from the device list: the pairing host opens on its intro, whose pair button leads
 * to the tag's instructions. */
@RunWith(RobolectricTestRunner.class)
public class SharedSecretProvisionActivityTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
        BackendServer.seed(null, "deviceprovision", "Child", UsernamePasswordProvisionActivityTest.CHILD_DEVICES);
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void introsPairButtonLeadsToTheTagsInstructions() {
        Intent next = Screens.assertOpens("SharedSecretProvisionActivity", UsernamePasswordProvisionActivityTest.pickDevice(1));
        SharedSecretProvisionActivity activity = Robolectric.buildActivity(SharedSecretProvisionActivity.class, next).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SharedSecretStartFragment);

        activity.findViewById(R.id.shared_secret_provision_add_button).performClick();
        // The tag's group has an instructions page: it comes before the pairing step.
        assertTrue(Wait.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof DeviceInstructionsFragment));
    }

    /** The pairing host's toolbar shows the picked device's name and the back arrow; the arrow, tapped where drawn, closes it. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void theToolbarNamesTheDeviceAndItsBackArrowCloses() {
        Intent next = Screens.assertOpens("SharedSecretProvisionActivity", UsernamePasswordProvisionActivityTest.pickDevice(1));
        SharedSecretProvisionActivity activity = Robolectric.buildActivity(SharedSecretProvisionActivity.class, next).setup().get();
        androidx.appcompat.widget.Toolbar toolbar = activity.findViewById(R.id.toolbar);
        org.junit.Assert.assertNotNull("no toolbar", toolbar);
        android.widget.TextView title = Screens.findText(toolbar, "Tag");
        assertTrue("the toolbar does not name the device", title != null && title.isShown() && title.getWidth() > 0);
        testsupport.Taps.drawn(Screens.find(toolbar, android.widget.ImageButton.class));
        assertTrue("the back arrow leaves the screen open", activity.isFinishing());
    }
}
