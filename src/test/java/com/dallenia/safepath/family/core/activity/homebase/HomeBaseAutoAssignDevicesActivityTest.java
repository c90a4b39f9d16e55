package com.dallenia.safepath.family.core.activity.homebase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import backend.BackendServer;
import com.dallenia.safepath.family.R;
import testsupport.Screens;
import testsupport.SignedIn;
import testsupport.Wait;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeBaseAutoAssignDevicesActivityTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    /**
     * Continue stores the switch on the Home profile (its isDefault, the auto-assign of new devices) and opens
     * the step it leads to: on, the onboarding's end; turned off afterwards, the new-device warning.
     */
    @Test
    public void continueStoresTheSwitchAndGoesOnByIt() {
        BackendServer.seed(SignedIn.EMAIL, "profile", "9", "{\"id\":9,\"name\":\"Home\",\"type\":\"Home\",\"data\":{}}");
        Wait.await(testsupport.ChildDevices.component().profileServiceProvider.get().refresh().toSingleDefault(Boolean.TRUE));
        HomeBaseAutoAssignDevicesActivity activity = Robolectric.buildActivity(HomeBaseAutoAssignDevicesActivity.class).setup().get();
        androidx.appcompat.widget.SwitchCompat autoAssign = activity.findViewById(R.id.auto_assign_switch);

        autoAssign.setChecked(true);
        activity.findViewById(R.id.continue_button).performClick();
        Screens.assertOpens("HomeBaseOnboardingCompleteActivity", Screens.next(activity));
        assertTrue(homeIsDefault());

        // the second edit (back on this step): off is stored too and leads to the new-device warning
        autoAssign.setChecked(false);
        activity.findViewById(R.id.continue_button).performClick();
        Screens.assertOpens("HomeBaseNewDeviceWarningActivity", Screens.next(activity));
        assertFalse(homeIsDefault());
    }

    /** The Home profile's isDefault ("default") as the back end holds it. */
    private static boolean homeIsDefault() {
        for (String json : BackendServer.stored(SignedIn.EMAIL, "profile")) {
            com.google.gson.JsonObject profile = com.google.gson.JsonParser.parseString(json).getAsJsonObject();
            if (profile.get("id").getAsLong() == 9) {
                com.google.gson.JsonObject data = profile.getAsJsonObject("data");
                return data.has("default") && data.get("default").getAsBoolean();
            }
        }
        throw new AssertionError("no Home profile on the back end");
    }
}
