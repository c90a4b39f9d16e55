package com.dallenia.safepath.family.core.activity.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.resources4.ViewIds;
import app.reminders.RemindersFragment;

import com.dallenia.safepath.family.core.fcm.Pushes;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A watch's reminders, opened with the device's udid as the wearable screens open it. */
@RunWith(RobolectricTestRunner.class)
public class RemindersManagementActivityTest {

    @After
    public void tearDown() {
        Pushes.stop();
    }

    @Test
    public void showsTheListOfTheWatch() {
        Pushes.signIn();
        Pushes.storeDevice("{\"udid\":\"watch-1\",\"name\":\"Ann's watch\",\"type\":\"Wearable\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemindersManagementActivity.class)
                .putExtra("EXTRA_DEVICE_UDID", "watch-1");

        RemindersManagementActivity activity = Robolectric.buildActivity(RemindersManagementActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        assertTrue(shown instanceof RemindersFragment);
        assertEquals("watch-1", shown.getArguments().getString("EXTRA_DEVICE_UDID"));
    }
}
