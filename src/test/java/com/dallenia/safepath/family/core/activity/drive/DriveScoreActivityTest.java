package com.dallenia.safepath.family.core.activity.drive;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.resources4.ViewIds;

import com.dallenia.safepath.family.core.fcm.Pushes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A profile's drive score and trips report, opened as the app's router opens it (EXTRA_PROFILE_ID). */
@RunWith(RobolectricTestRunner.class)
public class DriveScoreActivityTest {

    @After
    public void tearDown() {
        Pushes.stop();
    }

    @Test
    public void aProfilesReportIsShown() {
        Pushes.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DriveScoreActivity.class)
                .putExtra("EXTRA_PROFILE_ID", 5L);
        DriveScoreActivity activity = Robolectric.buildActivity(DriveScoreActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container)
                instanceof DriveTripsReportFragment);
    }
}
