/*
 * Opens the declined screen in the Home Base flow, checks that it hides the profile-type option,
 * and follows its back button to the consent screen it starts.
 */
package com.dallenia.safepath.family.core.activity.invite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dallenia.safepath.family.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ParentalConsentDeclinedActivityTest {

    /** In the Home Base flow the profile type cannot be changed; back returns to the consent screen, still in that flow. */
    @Test
    public void backReturnsToTheConsentScreen() {
        // The single flag both hides a button here and must be carried on to the next screen.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ParentalConsentDeclinedActivity.class)
                .putExtra("IS_HOME_BASE_FLOW", true);
        ParentalConsentDeclinedActivity activity = Robolectric.buildActivity(ParentalConsentDeclinedActivity.class, start).setup().get();
        // The button is GONE rather than INVISIBLE, so it takes no space in the layout.
        assertEquals(View.GONE, activity.findViewById(R.id.change_profile_type_button).getVisibility());

        activity.findViewById(R.id.back_button).performClick();
        // Idling records the start the click posted, so getNextStartedActivity can see it.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ParentalConsentActivity.class.getName(), next.getComponent().getClassName());
        // The default is false, so a dropped extra fails the check.
        assertTrue(next.getBooleanExtra("IS_HOME_BASE_FLOW", false));
        // The declined screen finishes itself rather than staying under the consent screen.
        assertTrue(activity.isFinishing());
    }
}
