/*
 * Checks that "start the app" on the invite success screen opens the main screen as a fresh task
 * and finishes this screen. The button is found by its visible label instead of by an id.
 */
package com.dallenia.safepath.family.core.activity.invite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.dallenia.safepath.family.R;
import com.dallenia.safepath.family.core.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InviteSuccessActivityTest {

    /** "Start the app" after a sent invite opens the main screen as a fresh task and closes this one. */
    @Test
    public void startAppOpensTheMainScreen() {
        InviteSuccessActivity activity = Robolectric.buildActivity(InviteSuccessActivity.class).setup().get();
        View label = findByText(activity.getWindow().getDecorView(), activity.getString(R.string.invite_success_start_app));
        assertNotNull(label);
        // The label may be a plain text view inside a clickable row, so the walk climbs parents
        // until one has a click listener; reaching a parent that is not a view fails the test.
        View item = label;
        while (!item.hasOnClickListeners()) {
            ViewParent parent = item.getParent();
            assertTrue(parent instanceof View);
            item = (View) parent;
        }
        item.performClick();
        // Idling lets click work posted to the main looper start the next activity before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Clear-task means the main screen replaces the whole back stack, not only this screen.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(activity.isFinishing());
    }

    private static View findByText(View view, String text) {
        // The search is depth-first and the first match wins; contentEquals compares against the
        // CharSequence, so styled text still matches its plain string.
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
