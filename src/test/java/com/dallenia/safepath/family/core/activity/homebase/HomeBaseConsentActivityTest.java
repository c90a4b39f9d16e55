/*
 * Clicks the consent screen's decline control, found by its visible text rather than by an id, and
 * checks that the consent-declined activity is started next. The helper searches the view tree
 * depth first for the first text view showing exactly the given string.
 */
package com.dallenia.safepath.family.core.activity.homebase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallenia.safepath.family.R;
import com.dallenia.safepath.family.core.activity.invite.ParentalConsentDeclinedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeBaseConsentActivityTest {

    /** Declining consent for the home profile opens the consent-declined screen. */
    @Test
    public void declineOpensTheDeclinedScreen() {
        HomeBaseConsentActivity activity = Robolectric.buildActivity(HomeBaseConsentActivity.class).setup().get();
        // Starting from the decor view covers every view in the window, whatever layout holds the
        // button.
        View decline = findByText(activity.getWindow().getDecorView(), activity.getString(R.string.parental_consent_decline));
        assertNotNull(decline);
        decline.performClick();
        // Idling the main looper runs any work posted by the click, so a posted activity start is
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ParentalConsentDeclinedActivity.class.getName(), next.getComponent().getClassName());
    }

    private static View findByText(View view, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text with the same
        // characters still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
