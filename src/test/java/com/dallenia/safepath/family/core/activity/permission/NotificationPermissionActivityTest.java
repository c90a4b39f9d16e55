package com.dallenia.safepath.family.core.activity.permission;

import backend.BackendServer;
import com.dallenia.safepath.family.R;
import testsupport.ChildDevices;
import testsupport.Screens;
import testsupport.Taps;
import com.dallenia.safepath.family.core.activity.main.MainActivity;
import static org.junit.Assert.assertNotNull;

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

    /**
     * The location step's later hands a parent on to this step (its title and buttons the screen's strings); Later
     * goes on to the battery optimization step, and the main screen then opens that step, not the two passed.
     */
    @Test
    public void laterOpensTheBatteryStep() {
        LocationPermissionActivity location = Robolectric.buildActivity(LocationPermissionActivity.class).setup().get();
        ((common.DefaultOnboardingRouter) location.onboardingRouter).setAutoResetEnabled(false);
        location.findViewById(R.id.location_permission_set_later_button).performClick();
        android.content.Intent opened = Screens.assertOpens("NotificationPermissionActivity", Screens.next(location));

        NotificationPermissionActivity activity = Robolectric.buildActivity(NotificationPermissionActivity.class, opened).setup().get();
        for (int text : new int[] {R.string.notifications_permission_title, R.string.notifications_permission_enable_button,
                R.string.notifications_permission_later_button}) {
            assertNotNull(Screens.findText(activity, activity.getString(text)));
        }
        Taps.drawn(activity.findViewById(R.id.anchb_secondary_text_button));
        Screens.assertOpens("BatteryPermissionSetupActivity", Screens.next(activity));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.assertOpens("BatteryPermissionSetupActivity", Screens.next(main));
    }
}
