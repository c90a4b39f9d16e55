/*
 * Robolectric tests of the drive score screen, each started with an intent carrying
 * EXTRA_PROFILE_ID 5 after a parent is signed in and a child profile is set up through
 * ChildDevices. The daily statistics in the profile JSON feed the summary, and seeded familyevent
 * Trip records feed the trips list. The tests give the two sources different scores (87 in the
 * summary, 74, 41 or 61 to 66 on trips), so a number found on screen shows which part drew it.
 * Loading is asynchronous, so every check on data polls with Wait.until, often advancing the main
 * looper by 50 ms per poll. The layout tests fix a phone-sized window with the w411dp-h891dp
 * qualifier.
 */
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

    /**
     * Runs after every test, passed or failed, as the counterpart of the Pushes.signIn that each
     * test or its helper calls first.
     */
    @After
    public void tearDown() {
        Pushes.stop();
    }

    /** A driver with no drives yet: the report shows its empty text in place of the summary. */
    @Test
    public void aProfilesReportIsShown() {
        Pushes.signIn();
        // The profile has drive enabled but carries no driveStatus, so the report has no
        // statistics to summarise.
        ChildDevices.child(5, "Ann", "{\"driveEnabled\":true}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DriveScoreActivity.class)
                .putExtra("EXTRA_PROFILE_ID", 5L);
        DriveScoreActivity activity = Robolectric.buildActivity(DriveScoreActivity.class, intent).setup().get();
        // Runs the work posted to the main looper during setup, such as the fragment transaction,
        // before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container)
                instanceof DriveTripsReportFragment);
        TextView empty = activity.findViewById(ViewIds.empty_text_view);
        // The empty text appears only once loading ends, so it is polled rather than checked at
        // once.
        assertTrue("no empty state", Wait.until(empty::isShown));
        assertEquals(activity.getString(StringIds.drive_score_empty), empty.getText().toString());
        // With no statistics the score description and the total drives count stay hidden, leaving
        // the empty text in place of the summary.
        assertFalse(activity.findViewById(ViewIds.score_description_text_view).isShown());
        assertFalse(activity.findViewById(ViewIds.total_drives_value_text_view).isShown());
    }

    /**
     * The top speed's text must equal trip_high_speed_value formatted with the rounded speed and
     * the unit that the default locale implies.
     */
    @Test
    public void theTopSpeedIsShownWithItsValue() {
        Pushes.signIn();
        // One day of statistics dated today with a top speed of 118.0; the expected texts below
        // treat this value as kilometres per hour.
        ChildDevices.child(5, "Ann", "{\"driveEnabled\":true,\"driveStatus\":{\"score\":{\"value\":87},\"dailyDriveStatistics\":["
                + "{\"startedAt\":\"" + LocalDate.now() + "\",\"trips\":2,\"driverTrips\":2,\"distance\":40.5,\"topSpeed\":118.0,\"events\":{}}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DriveScoreActivity.class)
                .putExtra("EXTRA_PROFILE_ID", 5L);
        DriveScoreActivity activity = Robolectric.buildActivity(DriveScoreActivity.class, intent).setup().get();

        TextView topSpeed = activity.findViewById(ViewIds.high_speed_value_text_view);
        // The test expects miles per hour when the default locale's country is US, LR or MM and
        // kilometres per hour otherwise; 118 km/h divided by 1.609 is about 73.3, which is
        // expected as 73.
        boolean imperial = java.util.Arrays.asList("US", "LR", "MM").contains(java.util.Locale.getDefault().getCountry());
        String expected = activity.getString(StringIds.trip_high_speed_value, imperial ? 73 : 118,
                activity.getString(imperial ? StringIds.miles_per_hour_short : StringIds.kilometers_per_hour_short));
        // The polling result is not asserted here; the assertEquals that follows reports both
        // texts if the value never arrives.
        Wait.until(() -> expected.contentEquals(topSpeed.getText()));
        assertEquals(expected, topSpeed.getText().toString());
        // Both sides of the assertEquals come from the same resource, so this check also catches a
        // format that drops the number.
        assertTrue(expected.contains(imperial ? "73" : "118"));
    }

    /** Signed in, Ann (profile 5) drives; the back end holds her trip of today, score 74. */
    private static void signInWithATripOfToday() {
        Pushes.signIn();
        // Waits until the app settings refresh completes. toSingleDefault turns that completion
        // into a single value that Wait.await can block on, so the child and the trip are seeded
        // only afterwards.
        Wait.await(ChildDevices.component().appSettingsProvider.get().refresh().toSingleDefault(Boolean.TRUE));
        ChildDevices.child(5, "Ann", "{\"driveEnabled\":true,\"driveStatus\":{\"score\":{\"value\":87},\"dailyDriveStatistics\":["
                + "{\"startedAt\":\"" + LocalDate.now() + "\",\"trips\":1,\"driverTrips\":1,\"distance\":12.5,\"topSpeed\":90.0,\"events\":{}}]}}");
        // The trip starts 30 minutes and ends 5 minutes before now.
        String start = java.time.Instant.now().minusSeconds(1800).toString();
        String end = java.time.Instant.now().minusSeconds(300).toString();
        // Seeds a familyevent record under key 3 for the signed-in parent's email. Its score of 74
        // differs from the summary's 87, so finding "74" on screen proves that the trip row was
        // drawn.
        backend.BackendServer.seed(testsupport.SignedIn.EMAIL, "familyevent", "3", "{\"id\":3,\"type\":\"Trip\",\"udid\":\"ann-phone\",\"profile\":5,\"date\":\"" + end + "\",\"data\":{"
                + "\"startLocation\":{\"latitude\":52.52,\"longitude\":13.40,\"timestamp\":\"" + start + "\"},"
                + "\"endLocation\":{\"latitude\":52.5219,\"longitude\":13.4132,\"timestamp\":\"" + end + "\"},"
                + "\"startedAt\":\"" + start + "\",\"endedAt\":\"" + end + "\",\"score\":74,\"occupantType\":\"Driver\",\"distance\":12.5,\"events\":[]}}");
    }

    /**
     * A trip of this week on the back end: the report lists it, its score in the ring, with the week's summary and
     * drive events, neither the empty text nor a crash; a trip of ten days ago is not in the week.
     */
    @Test
    public void aTripRowIsDrawnWithItsScore() {
        signInWithATripOfToday();
        // A second trip, 25 minutes long and scored 41, ends ten days back, outside the current
        // week, so "41" must not be listed.
        String oldStart = java.time.Instant.now().minus(java.time.Duration.ofDays(10)).toString();
        String oldEnd = java.time.Instant.now().minus(java.time.Duration.ofDays(10)).plusSeconds(1500).toString();
        backend.BackendServer.seed(testsupport.SignedIn.EMAIL, "familyevent", "2", "{\"id\":2,\"type\":\"Trip\",\"udid\":\"ann-phone\",\"profile\":5,\"date\":\"" + oldEnd + "\",\"data\":{"
                + "\"startLocation\":{\"latitude\":52.52,\"longitude\":13.40,\"timestamp\":\"" + oldStart + "\"},"
                + "\"endLocation\":{\"latitude\":52.5219,\"longitude\":13.4132,\"timestamp\":\"" + oldEnd + "\"},"
                + "\"startedAt\":\"" + oldStart + "\",\"endedAt\":\"" + oldEnd + "\",\"score\":41,\"occupantType\":\"Driver\",\"distance\":3.5,\"events\":[]}}");
        DriveScoreActivity activity = Robolectric.buildActivity(DriveScoreActivity.class, new Intent(RuntimeEnvironment.getApplication(), DriveScoreActivity.class)
                .putExtra("EXTRA_PROFILE_ID", 5L)).setup().visible().get();
        androidx.recyclerview.widget.RecyclerView trips = activity.findViewById(ViewIds.all_trips_recycled_view);
        // Each poll advances the main looper clock by 50 ms so that delayed posts and animations
        // can progress, then looks for a score ring and the text 74 inside the list.
        assertTrue("no trip drawn with its score", Wait.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return testsupport.Screens.find(trips, com.dallenia.safepath.family.core.component.CircleStrokeView.class) != null
                    && testsupport.Screens.findText(trips, "74") != null;
        }));
        assertTrue("the trip of ten days ago is listed in the week", testsupport.Screens.findText(trips, "41") == null);
        // The total matches the seeded day's trip count of 1; the trip from ten days ago has no
        // entry in the daily statistics.
        assertEquals("1", ((TextView) activity.findViewById(ViewIds.total_drives_value_text_view)).getText().toString());
        assertTrue(activity.findViewById(ViewIds.total_drives_value_text_view).isShown());
        assertFalse("the empty text shows with a trip", activity.findViewById(ViewIds.empty_text_view).isShown());
        assertFalse("a crash shows with none", activity.findViewById(ViewIds.crash_description_text_view).isShown());
        // The hard-brakes view must be shown even though the seeded day's events object is empty,
        // and it must be a direct child of the drive events layout.
        android.view.View brakes = activity.findViewById(ViewIds.hard_brakes_event);
        assertTrue("the drive events are not shown", brakes.isShown());
        assertEquals(activity.findViewById(ViewIds.drive_events_constraint_layout), brakes.getParent());
    }

    /** Six trips today in a phone's window: the report scrolls to its end, where the last trip's score is drawn whole. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void theLastTripsScoreReadsWhole() {
        Pushes.signIn();
        Wait.await(ChildDevices.component().appSettingsProvider.get().refresh().toSingleDefault(Boolean.TRUE));
        // The daily statistics claim 6 trips, matching the six records seeded below.
        ChildDevices.child(5, "Ann", "{\"driveEnabled\":true,\"driveStatus\":{\"score\":{\"value\":87},\"dailyDriveStatistics\":["
                + "{\"startedAt\":\"" + LocalDate.now() + "\",\"trips\":6,\"driverTrips\":6,\"distance\":60.0,\"topSpeed\":90.0,\"events\":{}}]}}");
        for (int id = 1; id <= 6; id++) {
            // Trip id ends 600 × id seconds before now and starts 300 seconds earlier. Id 1 runs
            // from 15 to 10 minutes ago and id 6 from 65 to 60 minutes ago, so the trips never
            // overlap, and their scores run from 61 to 66.
            String start = java.time.Instant.now().minusSeconds(600L * id + 300).toString();
            String end = java.time.Instant.now().minusSeconds(600L * id).toString();
            backend.BackendServer.seed(testsupport.SignedIn.EMAIL, "familyevent", String.valueOf(id), "{\"id\":" + id + ",\"type\":\"Trip\",\"udid\":\"ann-phone\",\"profile\":5,\"date\":\"" + end + "\",\"data\":{"
                    + "\"startLocation\":{\"latitude\":52.52,\"longitude\":13.40,\"timestamp\":\"" + start + "\"},"
                    + "\"endLocation\":{\"latitude\":52.5219,\"longitude\":13.4132,\"timestamp\":\"" + end + "\"},"
                    + "\"startedAt\":\"" + start + "\",\"endedAt\":\"" + end + "\",\"score\":" + (60 + id) + ",\"occupantType\":\"Driver\",\"distance\":10.0,\"events\":[]}}");
        }
        DriveScoreActivity activity = Robolectric.buildActivity(DriveScoreActivity.class, new Intent(RuntimeEnvironment.getApplication(), DriveScoreActivity.class)
                .putExtra("EXTRA_PROFILE_ID", 5L)).setup().visible().get();
        androidx.recyclerview.widget.RecyclerView trips = activity.findViewById(ViewIds.all_trips_recycled_view);
        assertTrue("the six trips are not drawn", Wait.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            // Waiting for both ends of the score range, 61 and 66, means the first and the last
            // trip were drawn.
            return testsupport.Screens.findText(trips, "61") != null && testsupport.Screens.findText(trips, "66") != null;
        }));
        // The report's scroll container is found by its type within the fragment container.
        androidx.core.widget.NestedScrollView report = testsupport.Screens.find(activity.findViewById(ViewIds.fragment_container),
                androidx.core.widget.NestedScrollView.class);
        // Asking for the content's full height overshoots the end; NestedScrollView clamps the
        // position to its maximum, which scrolls to the very bottom.
        report.scrollTo(0, report.getChildAt(0).getHeight());
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the ring of the list's last attached row.
        android.view.View ring = testsupport.Screens.find(trips.getChildAt(trips.getChildCount() - 1), com.dallenia.safepath.family.core.component.CircleStrokeView.class);
        int[] at = new int[2];
        ring.getLocationInWindow(at);
        // Both edges are checked in window coordinates: the ring's top must be at or below 0, and
        // its bottom at or above the root view's height.
        assertTrue("the last trip's score is below the window", at[1] >= 0 && at[1] + ring.getHeight() <= ring.getRootView().getHeight());
    }

    /**
     * A trip today in a phone's window: the day's header draws its arrow, turned, with the day open; a tap where the
     * header is drawn closes the day (its trip no longer listed) and turns the arrow back, a second tap opens it again.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void theDaysHeaderClosesAndOpensItsTripsAndTurnsItsArrow() {
        signInWithATripOfToday();
        DriveScoreActivity activity = Robolectric.buildActivity(DriveScoreActivity.class, new Intent(RuntimeEnvironment.getApplication(), DriveScoreActivity.class)
                .putExtra("EXTRA_PROFILE_ID", 5L)).setup().visible().get();
        android.view.View screen = activity.getWindow().getDecorView();
        androidx.recyclerview.widget.RecyclerView trips = activity.findViewById(ViewIds.all_trips_recycled_view);
        assertTrue("the day's trip is not listed", Wait.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return testsupport.Screens.findText(trips, "74") != null;
        }));
        // Looks the arrow up by id inside the list, which finds the first day header's arrow.
        android.widget.ImageView arrow = trips.findViewById(ViewIds.all_trips_section_image_view);
        // Checks that the arrow has a drawable with nonzero bounds and a nonzero view size, so a
        // blank arrow fails even when isShown is true.
        assertTrue("the day's arrow draws nothing", arrow.isShown() && arrow.getDrawable() != null
                && arrow.getWidth() > 0 && arrow.getHeight() > 0 && arrow.getDrawable().getBounds().width() > 0 && arrow.getDrawable().getBounds().height() > 0);
        // The open day's arrow is expected at 180 degrees within 1 degree; abs accepts either
        // turning direction.
        assertEquals("the open day's arrow is not turned", 180, Math.abs(testsupport.Screens.drawnAngle(screen, arrow)), 1);

        // The first pass taps to close the day (no 74, arrow at 0), and the second taps to open it
        // again (74 back, arrow at 180).
        for (boolean open : new boolean[] {false, true}) {
            // Taps the arrow's parent, the header row. The arrow is looked up again on each pass
            // in case the list rebound its rows after the previous tap.
            testsupport.Scrolls.tap((android.view.View) trips.findViewById(ViewIds.all_trips_section_image_view).getParent());
            assertTrue("the tap leaves the day " + (open ? "closed" : "open"), Wait.until(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                return (testsupport.Screens.findText(trips, "74") != null) == open;
            }));
            assertEquals("the arrow is not at the " + (open ? "open" : "closed") + " day's angle", open ? 180 : 0,
                    Math.abs(testsupport.Screens.drawnAngle(screen, trips.findViewById(ViewIds.all_trips_section_image_view))), 1);
        }
    }

    /** The drive report's toolbar shows the FAQ item; a tap where it is drawn opens the report's FAQ, whose list fills the window and scrolls to its last entry. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void theToolbarsFaqItemOpensTheReportsFaq() {
        Pushes.signIn();
        ChildDevices.child(5, "Ann", "{\"driveEnabled\":true}");
        DriveScoreActivity activity = Robolectric.buildActivity(DriveScoreActivity.class, new Intent(RuntimeEnvironment.getApplication(), DriveScoreActivity.class)
                .putExtra("EXTRA_PROFILE_ID", 5L)).setup().get();

        android.view.View toolbar = activity.findViewById(ViewIds.toolbar);
        // The menu item is polled for both presence and visibility, since the toolbar's menu may
        // be built after setup.
        assertTrue("no FAQ item on the toolbar", Wait.until(() -> toolbar.findViewById(ViewIds.menu_faq) != null && toolbar.findViewById(ViewIds.menu_faq).isShown()));
        testsupport.Taps.drawn(toolbar.findViewById(ViewIds.menu_faq));
        // The intent the tap started must target FaqActivity, and it is kept to build that screen
        // below.
        Intent faq = testsupport.Screens.assertOpens("FaqActivity", testsupport.Screens.next(activity));
        // The builder travels as a serializable extra under FAQ_BUILDER; its title resource tells
        // which FAQ the report asked for.
        com.dallenia.safepath.family.core.activity.faq.FaqActivity.Builder builder = (com.dallenia.safepath.family.core.activity.faq.FaqActivity.Builder)
                faq.getSerializableExtra(com.dallenia.safepath.family.core.activity.faq.FaqActivity.FAQ_BUILDER);
        assertEquals(StringIds.all_trips_faq_title, builder.getTitleResId());

        // The FAQ's list takes the window below its toolbar, and a finger scrolls it to its last entry, drawn inside the window.
        com.dallenia.safepath.family.core.activity.faq.FaqActivity screen = Robolectric.buildActivity(
                com.dallenia.safepath.family.core.activity.faq.FaqActivity.class, faq).setup().get();
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(ViewIds.faq_recycler_view);
        // The content frame stands for the window area whose bottom the list must reach.
        android.view.View window = screen.findViewById(android.R.id.content);
        assertTrue("the FAQ shows no entry", Wait.until(() -> list.getChildCount() > 0));
        int last = list.getAdapter().getItemCount() - 1;
        // The drive report's FAQ is expected to hold ten entries.
        assertEquals(10, last + 1);
        int[] at = new int[2];
        int[] bottom = new int[2];
        list.getLocationInWindow(at);
        window.getLocationInWindow(bottom);
        // The list's bottom edge, in window coordinates, must equal the content frame's bottom
        // edge exactly.
        assertEquals("the list does not reach the window's bottom", bottom[1] + window.getHeight(), at[1] + list.getHeight());
        // Drags from 80% to 20% of the list's height along its horizontal centre, at most ten
        // times, stopping once the list can scroll down no further.
        for (int i = 0; i < 10 && list.canScrollVertically(1); i++) {
            testsupport.Taps.drag(list.getRootView(), at[0] + list.getWidth() / 2f, at[1] + list.getHeight() * 0.8f,
                    at[0] + list.getWidth() / 2f, at[1] + list.getHeight() * 0.2f);
        }
        // After scrolling, a holder for the last position exists only if that entry is attached.
        androidx.recyclerview.widget.RecyclerView.ViewHolder lastEntry = list.findViewHolderForAdapterPosition(last);
        assertTrue("the last entry is not shown", lastEntry != null && lastEntry.itemView.isShown());
        int[] entry = new int[2];
        lastEntry.itemView.getLocationInWindow(entry);
        // The entry must start at or below the list's top and end at or above the content frame's
        // bottom.
        assertTrue("the last entry is not drawn inside the window", entry[1] >= at[1] && entry[1] + lastEntry.itemView.getHeight() <= bottom[1] + window.getHeight());
    }
}
