/*
 * Robolectric tests of the family history screen, opened for profile 7 against a local back end.
 * Before each test a parent is signed in, a visible child with a phone is added, and one
 * PlaceVisited event is seeded, so every test starts with that event and seeds its own on top.
 * Event times are built from today(), which keeps them on the current day. The area and
 * collectShown helpers turn views into screen rectangles for containment and overlap checks. The
 * layout tests fix a phone window with the w411dp-h891dp qualifier and poll with Wait.until while
 * advancing the main looper.
 */
package com.dallenia.safepath.family.core.activity.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import api.client.ApiUrls;
import app.resources4.ViewIds;
import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.ChildDevices;
import testsupport.SignedIn;
import testsupport.Wait;

/**
 * The family history of a child, opened as the profile sheet's timeline opens it (EXTRA_PROFILE_ID):
 * the place the child's phone visited today is listed.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyHistoryActivityTest {

    @Before
    public void signIn() throws Exception {
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
        // A visible child with a phone (the history lists the events of visible family members' devices).
        ChildDevices.visibleChild(7, "Emma", "emma-phone");
        // The visit arrives an hour before the day's reference instant and leaves ten minutes
        // before it.
        String arrived = today().minusSeconds(3600).toString();
        String left = today().minusSeconds(600).toString();
        // Seeded under key 1 for the parent's email; the UDID emma-phone and profile 7 tie the
        // event to the child added above.
        BackendServer.seed(SignedIn.EMAIL, "familyevent", "1", "{\"id\":1,\"type\":\"PlaceVisited\",\"udid\":\"emma-phone\","
                + "\"profile\":7,\"date\":\"" + left + "\",\"data\":{\"arrivalDate\":\"" + arrived + "\",\"departureDate\":\"" + left
                + "\",\"location\":{\"latitude\":52.52,\"longitude\":13.40,\"timestamp\":\"" + arrived + "\"},\"address\":\"Main Street 1\"}}");
    }

    /** Now, or in the day's first 70 minutes a time past them: the events seeded up to that much earlier fall on today, the day the history shows. */
    private static java.time.Instant today() {
        java.time.ZonedDateTime now = java.time.ZonedDateTime.now();
        java.time.ZonedDateTime early = now.truncatedTo(java.time.temporal.ChronoUnit.DAYS).plusMinutes(70);
        // For example, run at 00:20, early is 01:10 today, so the method returns 01:10, and an
        // event 3600 seconds earlier lands at 00:10, still today. Run at 14:00, it returns 14:00
        // itself.
        return now.isBefore(early) ? early.toInstant() : now.toInstant();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    /**
     * Polls until the adapter exists and holds exactly the one event seeded before the test.
     */
    @Test
    public void listsThePlaceTheChildsPhoneVisitedToday() {
        FamilyHistoryActivity activity = Robolectric.buildActivity(FamilyHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FamilyHistoryActivity.class).putExtra("EXTRA_PROFILE_ID", 7L))
                .setup().get();
        RecyclerView events = activity.findViewById(ViewIds.history_events_recycler_view);
        assertTrue("no event listed", Wait.until(() -> events.getAdapter() != null && events.getAdapter().getItemCount() == 1));
        assertFalse(activity.isFinishing());
    }

    /** A long day in a phone's window: the list scrolls to its last event, which is drawn whole inside the window. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void theLastEventOfALongDayReadsWhole() {
        for (int id = 2; id <= 12; id++) {
            // Events 2 to 12 end 12 to 22 minutes before the reference, each with equal arrival
            // and departure times; together with the event from setup that makes 12.
            String left = today().minusSeconds(600 + 60 * id).toString();
            BackendServer.seed(SignedIn.EMAIL, "familyevent", String.valueOf(id), "{\"id\":" + id + ",\"type\":\"PlaceVisited\",\"udid\":\"emma-phone\","
                    + "\"profile\":7,\"date\":\"" + left + "\",\"data\":{\"arrivalDate\":\"" + left + "\",\"departureDate\":\"" + left
                    + "\",\"location\":{\"latitude\":52.52,\"longitude\":13.40,\"timestamp\":\"" + left + "\"},\"address\":\"Main Street " + id + "\"}}");
        }
        FamilyHistoryActivity activity = Robolectric.buildActivity(FamilyHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FamilyHistoryActivity.class).putExtra("EXTRA_PROFILE_ID", 7L))
                .setup().visible().get();
        RecyclerView events = activity.findViewById(ViewIds.history_events_recycler_view);
        assertTrue("the day's events are not listed", Wait.until(() -> events.getAdapter() != null && events.getAdapter().getItemCount() == 12));
        // Position 11 is the last of the 12 events; its holder is polled because the scroll is
        // laid out on a later pass.
        events.scrollToPosition(11);
        assertTrue(Wait.until(() -> events.findViewHolderForAdapterPosition(11) != null));
        android.graphics.Rect window = new android.graphics.Rect(0, 0, events.getRootView().getWidth(), events.getRootView().getHeight());
        assertTrue("the last event is cut off", window.contains(area(events.findViewHolderForAdapterPosition(11).itemView)));
    }

    /**
     * Checks a trip card's score, its map's size, and that no two shown leaf views of the card
     * overlap except the score and its ring.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void aTripIsDrawnWithItsScore() {
        String start = today().minusSeconds(1800).toString();
        String end = today().minusSeconds(300).toString();
        // A trip scored 74, with one hard brake, two overspeeds and an empty events list, starting
        // 30 and ending 5 minutes before the reference.
        BackendServer.seed(SignedIn.EMAIL, "familyevent", "3", "{\"id\":3,\"type\":\"Trip\",\"udid\":\"emma-phone\",\"profile\":7,\"date\":\"" + end + "\",\"data\":{"
                + "\"startLocation\":{\"latitude\":52.52,\"longitude\":13.40,\"timestamp\":\"" + start + "\"},"
                + "\"endLocation\":{\"latitude\":52.5219,\"longitude\":13.4132,\"timestamp\":\"" + end + "\"},"
                + "\"startedAt\":\"" + start + "\",\"endedAt\":\"" + end + "\",\"score\":74,\"passengerScore\":0,\"occupantType\":\"Driver\","
                + "\"distance\":12.5,\"hardBrakes\":1,\"hardAccelerations\":0,\"hardTurns\":0,\"phoneUsages\":0,\"overspeeds\":2,\"path\":\"_p~iF~ps|U_ulLnnqC\",\"events\":[]}}");
        FamilyHistoryActivity activity = Robolectric.buildActivity(FamilyHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FamilyHistoryActivity.class).putExtra("EXTRA_PROFILE_ID", 7L))
                .setup().visible().get();
        RecyclerView events = activity.findViewById(ViewIds.history_events_recycler_view);
        // The trip's card shows its score in the ring's label.
        assertTrue("no trip drawn with its score", Wait.until(() -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return testsupport.Screens.find(events, com.dallenia.safepath.family.core.component.CircleStrokeView.class) != null
                    && testsupport.Screens.findText(events, "74") != null;
        }));
        // The card's map takes the width the adapter sizes it for (115dp high), the score sits in its ring
        // and no view of the card covers another.
        android.view.View card = testsupport.Screens.find(events, com.dallenia.safepath.family.core.component.CircleStrokeView.class);
        android.view.View ring = card;
        // Walks up from the ring to the view whose parent is the list, which is the trip's card
        // row.
        while (card.getParent() != events) {
            card = (android.view.View) card.getParent();
        }
        assertTrue("the trip card is cut off", area(events).contains(area(card)));
        android.view.View map = card.findViewById(ViewIds.map_image_view);
        float density = activity.getResources().getDisplayMetrics().density;
        // The map must be at least the card's width less 32 dp, with 1 px allowed for rounding, so
        // a thumbnail-sized map fails.
        assertTrue("the map is a thumbnail: " + map.getWidth(), map.getWidth() >= card.getWidth() - 32 * density - 1);
        // The height must be 115 dp within 1 px.
        assertTrue("the map is " + map.getHeight() + " px high", Math.abs(map.getHeight() - 115 * density) < 1);
        android.view.View label = card.findViewById(ViewIds.score_progress_text_view);
        // The score label's rectangle must lie inside the ring's rectangle.
        assertTrue("the score is away from its ring", area(ring).contains(area(label)));
        java.util.List<android.view.View> shown = new java.util.ArrayList<>();
        collectShown(card, shown);
        // Every ordered pair of shown leaf views is compared, and only the ring and its label are
        // exempt; the failure message names both views by their id entry names.
        for (android.view.View a : shown) {
            for (android.view.View b : shown) {
                // the score's label is drawn inside its ring
                if (a != b && !(a == ring && b == label) && !(a == label && b == ring)) {
                    assertFalse(a.getResources().getResourceEntryName(a.getId()) + " covers " + b.getResources().getResourceEntryName(b.getId()),
                            android.graphics.Rect.intersects(area(a), area(b)));
                }
            }
        }
    }

    /**
     * The day selector's header draws its arrow beside the date: a tap where the header is drawn opens the days and
     * turns the arrow 180 degrees, a second tap closes them and turns it back.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void theDaySelectorsHeaderOpensAndClosesTheDaysAndTurnsItsArrow() {
        FamilyHistoryActivity activity = Robolectric.buildActivity(FamilyHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FamilyHistoryActivity.class).putExtra("EXTRA_PROFILE_ID", 7L))
                .setup().visible().get();
        RecyclerView events = activity.findViewById(ViewIds.history_events_recycler_view);
        assertTrue("no event listed", Wait.until(() -> events.getAdapter() != null && events.getAdapter().getItemCount() == 1));
        android.view.View screen = activity.getWindow().getDecorView(), header = activity.findViewById(ViewIds.title_linear_layout);
        android.view.View arrow = activity.findViewById(ViewIds.arrow_image_view);
        android.graphics.Rect title = area(activity.findViewById(ViewIds.title_text_view)), drawn = area(arrow);
        assertTrue("the arrow is not drawn: " + drawn, arrow.isShown() && drawn.width() > 0 && drawn.height() > 0);
        // The arrow's left edge must meet the title's right edge exactly, and their vertical
        // centres may differ by at most 1 px.
        assertTrue("the arrow is not beside the title: " + drawn + " " + title, drawn.left == title.right && Math.abs(drawn.centerY() - title.centerY()) <= 1);
        com.dallenia.safepath.family.core.component.dayselector.DaySelectorRecyclerView days = activity.findViewById(ViewIds.day_selector_recycler_view);

        testsupport.Taps.drawn(header);
        assertTrue("the tap opens no day selector", Wait.until(() -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            // The wait ends only when the view is shown and the selector's own state is Showing.
            return days.isShown() && days.getState() == app.dayselector.VisibilityState.Showing;
        }));
        assertEquals("the open selector's arrow is not turned", 180, Math.abs(testsupport.Screens.drawnAngle(screen, arrow)), 1);

        testsupport.Taps.drawn(header);
        assertTrue("the second tap leaves the day selector open", Wait.until(() -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return !days.isShown() && days.getState() == app.dayselector.VisibilityState.Hidden;
        }));
        // The closed angle is compared without abs, so it must be 0 within 1 degree.
        assertEquals("the closed selector's arrow is not turned back", 0, testsupport.Screens.drawnAngle(screen, arrow), 1);
    }

    /**
     * Returns the view's rectangle in screen coordinates: the top-left corner from
     * getLocationOnScreen, extended by the view's width and height.
     */
    private static android.graphics.Rect area(android.view.View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new android.graphics.Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** The card's shown views that are not containers. */
    private static void collectShown(android.view.View view, java.util.List<android.view.View> shown) {
        // Containers are only descended into and never added. A leaf is kept only if it is shown
        // and has nonzero width and height, so collapsed views take no part in the overlap check.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectShown(((android.view.ViewGroup) view).getChildAt(i), shown);
            }
        } else if (view.isShown() && view.getWidth() > 0 && view.getHeight() > 0) {
            shown.add(view);
        }
    }
}
