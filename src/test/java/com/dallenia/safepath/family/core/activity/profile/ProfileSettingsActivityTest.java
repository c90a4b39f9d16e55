package com.dallenia.safepath.family.core.activity.profile;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import backend.BackendServer;

import app.profile.settings.ProfileSettingsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.ChildDevices;
import testsupport.Screens;
import testsupport.Wait;

/**
 * A profile's settings, as the side navigation opens them (EXTRA_PROFILE_ID): the settings of that profile are shown, and
 * a child's drive-role and e-mail rows open their screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileSettingsActivityTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void showsTheProfilesSettingsAndOpensTheDriveRoleAndEmailScreens() {
        ChildDevices.child(101, "Emma", "{\"notificationConfiguration\":{}}");
        ProfileSettingsActivity settings = Robolectric.buildActivity(ProfileSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileSettingsActivity.class).putExtra("EXTRA_PROFILE_ID", 101L))
                .setup().visible().get();

        assertTrue(Wait.until(() -> settings.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ProfileSettingsFragment && ((ProfileSettingsFragment) f).profileId == 101L)));
        assertTrue("the settings do not show Emma", Wait.until(() -> Screens.findText(settings, "Emma") != null));

        // The drive section binds through the collision row's label, then the drive-role and e-mail rows.
        ProfileSettingsFragment fragment = (ProfileSettingsFragment) settings.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ProfileSettingsFragment).findFirst().get();
        assertTrue("no drive-role row", Wait.until(() -> fragment.driveSectionBinding.occupantTypeContainer.hasOnClickListeners()));
        fragment.driveSectionBinding.occupantTypeContainer.performClick();
        Screens.assertOpens("OccupantTypeActivity", Screens.next(settings));
        assertTrue("no e-mail row", Wait.until(() -> fragment.emailSettingsBinding.emailSettingsLayout.hasOnClickListeners()));
        fragment.emailSettingsBinding.emailSettingsLayout.performClick();
        Screens.assertOpens("EmailSettingsActivity", Screens.next(settings));
    }
}
