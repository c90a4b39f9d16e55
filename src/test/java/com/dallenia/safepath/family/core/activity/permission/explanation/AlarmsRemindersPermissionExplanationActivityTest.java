/*
 * Checks the alarms-and-reminders explanation screen in its two modes, which the view-type and
 * udid extras choose. For a Child view of a device other than this phone, it shows the child
 * wording and hides the positive button. For an Adult view of this phone's own udid, the button
 * starts Android's exact-alarm request for this package.
 */
package com.dallenia.safepath.family.core.activity.permission.explanation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.dallenia.safepath.family.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlarmsRemindersPermissionExplanationActivityTest {

    /** For a child's other device the child wording is shown and the fix-it buttons are hidden. */
    @Test
    public void explainsAnotherChildDeviceWithoutButtons() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AlarmsRemindersPermissionExplanationActivity.class)
                .putExtra("EXTRA_PERMISSION_EXPLANATION_VIEW_TYPE", "Child")
                .putExtra("EXTRA_PERMISSION_EXPLANATION_UDID", "udid-of-another-device");
        AlarmsRemindersPermissionExplanationActivity activity =
                Robolectric.buildActivity(AlarmsRemindersPermissionExplanationActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The string resource holds HTML, so it is turned into plain text with flag 0, the legacy
        // mode, before it is compared with the text the views display.
        String child = HtmlCompat.fromHtml(activity.getString(R.string.permission_explanation_description_child), 0).toString();
        String title = ((TextView) activity.findViewById(R.id.title)).getText().toString();
        String description = ((TextView) activity.findViewById(R.id.description)).getText().toString();
        // Either view may hold the child wording, so a match in the title or in the description is
        // accepted.
        assertTrue(child.equals(title) || child.equals(description));
        assertEquals(View.GONE, activity.findViewById(R.id.positive_button).getVisibility());
    }

    /** On this phone's own explanation the button opens Android's exact-alarm setting for this app. */
    @Test
    public void ownButtonOpensTheExactAlarmSetting() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AlarmsRemindersPermissionExplanationActivity.class)
                .putExtra("EXTRA_PERMISSION_EXPLANATION_VIEW_TYPE", "Adult")
                .putExtra("EXTRA_PERMISSION_EXPLANATION_UDID",
                        app.resources4.BaseApplication.getInstance().component.ownUdidProvider.get());
        AlarmsRemindersPermissionExplanationActivity activity =
                Robolectric.buildActivity(AlarmsRemindersPermissionExplanationActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.positive_button).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, next.getAction());
        assertEquals("package:" + activity.getPackageName(), next.getData().toString());
    }
}
