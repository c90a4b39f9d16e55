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
public class PrivacyStatementActivityTest {

    /** Continue follows the terms-and-policy box: disabled at first, ticking it enables Continue, unticking disables it again. */
    @Test
    public void continueFollowsTheTermsBox() {
        PrivacyStatementActivity activity = Robolectric.buildActivity(PrivacyStatementActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CheckBox terms = activity.findViewById(R.id.terms_policy_check_box);
        assertFalse("Continue waits for the box", activity.findViewById(R.id.continue_button).isEnabled());

        terms.setChecked(true);
        assertTrue(activity.findViewById(R.id.continue_button).isEnabled());
        terms.setChecked(false);
        assertFalse(activity.findViewById(R.id.continue_button).isEnabled());
    }
}
