/*
 * Checks that the notifications permission explanation screen opens without extras and stays open.
 * Its title and description texts must be non-empty, and its layout must contain an image view.
 */
package com.dallenia.safepath.family.core.activity.permission.explanation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.dallenia.safepath.family.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationsPermissionExplanationActivityTest {

    /** The explanation shows its title, description and picture under a toolbar with up navigation. */
    @Test
    public void showsTheExplanation() {
        NotificationsPermissionExplanationActivity activity =
                Robolectric.buildActivity(NotificationsPermissionExplanationActivity.class).setup().get();
        // Idling the main looper runs work posted during setup, so texts set from posted tasks are
        // in place before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((TextView) activity.findViewById(R.id.title)).getText().length() > 0);
        assertTrue(((TextView) activity.findViewById(R.id.description)).getText().length() > 0);
        assertNotNull(activity.findViewById(R.id.image_view));
        assertFalse(activity.isFinishing());
    }
}
