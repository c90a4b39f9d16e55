/*
 * Checks the family drive ranking screen, which is started with no extras after a push-enabled
 * sign-in. One test waits with no drive data seeded and expects the empty state inside the
 * DriveRankingFragment. The other seeds three children, each with one daily drive entry for today
 * and a score, and expects the list shown in descending score order. driveStatus builds the JSON
 * each child is seeded with.
 */
package com.dallenia.safepath.family.core.activity.drive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.resources4.ViewIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The family drive ranking, opened as the app's router opens it (no extras). */
@RunWith(RobolectricTestRunner.class)
public class DriveRankingActivityTest {

    @Before
    public void setUp() throws Exception {
        // Signs in and prepares the backend before the activity is built; the activity loads data
        // during setup.
        com.dallenia.safepath.family.core.fcm.Pushes.signIn();
    }

    @After
    public void tearDown() {
        com.dallenia.safepath.family.core.fcm.Pushes.stop();
    }

    @Test
    public void aFamilyWithoutDrivesSeesTheEmptyRanking() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DriveRankingActivity.class);
        DriveRankingActivity activity = Robolectric.buildActivity(DriveRankingActivity.class, intent).setup().get();
        // With nothing to wait for in the UI, this gives background loading a fixed window: 40
        // rounds of idling plus 25 ms of sleep, about one second.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }

        assertFalse(activity.isFinishing());
        // The ranking is shown by a fragment added under this tag.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("DriveRankingFragment"));
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.empty_group).getVisibility());
        assertEquals(View.GONE, activity.findViewById(ViewIds.list_group).getVisibility());
        assertEquals(activity.getString(app.resources4.StringIds.drive_ranking_empty),
                ((android.widget.TextView) activity.findViewById(ViewIds.empty_text_view)).getText().toString());
    }

    @Test
    public void threeDriversAreRankedByScore() throws Exception {
        // Scores 61, 92 and 75 are seeded out of order, so a correct result shows that the list
        // sorts by score.
        testsupport.ChildDevices.child(7L, "Ann", driveStatus(61));
        testsupport.ChildDevices.child(8L, "Ben", driveStatus(92));
        testsupport.ChildDevices.child(9L, "Cara", driveStatus(75));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DriveRankingActivity.class);
        DriveRankingActivity activity = Robolectric.buildActivity(DriveRankingActivity.class, intent).setup().get();
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(ViewIds.drive_ranking_recycler_view);
        assertTrue(testsupport.Wait.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            // All three items must be in the adapter, but only two rows need to be laid out, since
            // the third may fall below the visible area.
            return list.getAdapter().getItemCount() == 3 && list.getChildCount() >= 2;
        }));

        // The list fills the screen down to its bottom, and the empty state's text is hidden.
        assertEquals(((View) list.getParent()).getHeight(), list.getBottom());
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.list_group).getVisibility());
        assertEquals(View.GONE, activity.findViewById(ViewIds.empty_text_view).getVisibility());
        // The highest score, 92, heads the list and 75 follows; 61 is not checked.
        assertEquals("Ben", ((android.widget.TextView) list.getChildAt(0).findViewById(ViewIds.name_text_view)).getText().toString());
        assertEquals("Cara", ((android.widget.TextView) list.getChildAt(1).findViewById(ViewIds.name_text_view)).getText().toString());
    }

    /**
     * Builds one child's drive status: the given score plus a single daily entry dated today with
     * one trip.
     */
    private static String driveStatus(int score) {
        return "{\"driveStatus\":{\"score\":{\"value\":" + score + "},\"dailyDriveStatistics\":[{\"startedAt\":\""
                + java.time.LocalDate.now() + "\",\"trips\":1,\"driverTrips\":1,\"distance\":12.5,\"topSpeed\":90,\"events\":{}}]}}";
    }
}
