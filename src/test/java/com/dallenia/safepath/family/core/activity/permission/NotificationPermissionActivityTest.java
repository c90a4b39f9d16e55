package com.dallenia.safepath.family.core.activity.permission;

import backend.BackendServer;
import com.dallenia.safepath.family.R;
import testsupport.ChildDevices;
import testsupport.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationPermissionActivityTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
        // The parent's own profile, which this phone belongs to, as the back end holds it after onboarding.
        ChildDevices.parent(1, "Pat");
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    /** The location step hands a parent on to this step; Later goes on to the battery optimization step. */
    @Test
    public void laterOpensTheBatteryStep() {
        LocationPermissionActivity location = Robolectric.buildActivity(LocationPermissionActivity.class).setup().get();
        location.findViewById(R.id.location_permission_set_later_button).performClick();
        android.content.Intent opened = Screens.assertOpens("NotificationPermissionActivity", Screens.next(location));

        NotificationPermissionActivity activity = Robolectric.buildActivity(NotificationPermissionActivity.class, opened).setup().get();
        activity.findViewById(R.id.anchb_secondary_text_button).performClick();
        Screens.assertOpens("BatteryPermissionSetupActivity", Screens.next(activity));
    }
}
