package com.dallenia.safepath.family.core.activity.drive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.resources4.StringIds;
import app.resources4.ViewIds;
import testsupport.ChildDevices;
import testsupport.Wait;

import java.time.LocalDate;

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

    @Test
    public void theTopSpeedIsShownWithItsValue() {
        Pushes.signIn();
        ChildDevices.child(5, "Ann", "{\"driveEnabled\":true,\"driveStatus\":{\"score\":{\"value\":87},\"dailyDriveStatistics\":["
                + "{\"startedAt\":\"" + LocalDate.now() + "\",\"trips\":2,\"driverTrips\":2,\"distance\":40.5,\"topSpeed\":118.0,\"events\":{}}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DriveScoreActivity.class)
                .putExtra("EXTRA_PROFILE_ID", 5L);
        DriveScoreActivity activity = Robolectric.buildActivity(DriveScoreActivity.class, intent).setup().get();

        TextView topSpeed = activity.findViewById(ViewIds.high_speed_value_text_view);
        boolean imperial = java.util.Arrays.asList("US", "LR", "MM").contains(java.util.Locale.getDefault().getCountry());
        String expected = activity.getString(StringIds.trip_high_speed_value, imperial ? 73 : 118,
                activity.getString(imperial ? StringIds.miles_per_hour_short : StringIds.kilometers_per_hour_short));
        Wait.until(() -> expected.contentEquals(topSpeed.getText()));
        assertEquals(expected, topSpeed.getText().toString());
        assertTrue(expected.contains(imperial ? "73" : "118"));
    }
}
