/*
 * Builds the privacy statement screen at a fixed phone size and checks that the Continue button's
 * enabled state follows the terms-and-policy check box across two taps.
 */
package com.dallenia.safepath.family.core.activity.privacy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;

import com.dallenia.safepath.family.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
public class PrivacyStatementActivityTest {

    /** Continue follows the terms-and-policy box, tapped where drawn (beside its text, above Continue): disabled at first, ticking enables Continue, unticking disables it again. */
    @Test
    public void continueFollowsTheTermsBox() {
        PrivacyStatementActivity activity = Robolectric.buildActivity(PrivacyStatementActivity.class).setup().get();
        // Idles the main looper so anything posted during setup has run before the first state is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        CheckBox terms = activity.findViewById(R.id.terms_policy_check_box);
        assertFalse("Continue waits for the box", activity.findViewById(R.id.continue_button).isEnabled());

        testsupport.Taps.drawn(terms);
        assertTrue(activity.findViewById(R.id.continue_button).isEnabled());
        // A second tap on the same box must undo the first. Continue follows the box's current
        // state, not whether the box was ever ticked.
        testsupport.Taps.drawn(terms);
        assertFalse(activity.findViewById(R.id.continue_button).isEnabled());
    }
}
