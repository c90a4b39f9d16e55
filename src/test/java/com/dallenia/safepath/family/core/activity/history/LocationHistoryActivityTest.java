/*
 * Robolectric tests of the location history screen against a local back end started fresh for each
 * test. Setup points the API client at that server, signs a parent in, registers child 7 with a
 * visible phone and seeds one PlaceVisited event for it; teardown stops the server. The first test
 * reaches the screen as a user does, by tapping the event in the family history, then checks
 * focus, the map marker and the layout. The second test opens the screen directly and drives the
 * device sheet through pick. Loading is asynchronous, so both tests poll with Wait.until rather
 * than asserting at once.
 */
package com.dallenia.safepath.family.core.activity.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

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
import testsupport.Screens;
import testsupport.SignedIn;
import testsupport.Wait;

/**
 * A child's location history, opened from the family history by tapping one of its events: the
 * screen shows the child's day with the tapped visit in focus and its marker on the map.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationHistoryActivityTest {

    @Before
    public void signIn() throws Exception {
        ApiUrls.setHost(null);
        // The base URL is whatever address BackendServer.start() returns, so each test talks to
        // its own server, which @After stops.
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
        // A visible child with a phone (the history lists the events of visible family members' devices).
        ChildDevices.visibleChild(7, "Emma", "emma-phone");
        // Times are relative to now, as ISO-8601 instants from Instant.toString(): the child
        // arrived 3600 s ago and left 600 s ago.
        String arrived = java.time.Instant.now().minusSeconds(3600).toString();
        String left = java.time.Instant.now().minusSeconds(600).toString();
        // The event is stored for the signed-in parent's email in the familyevent collection under
        // key 1. Its udid and profile tie it to the phone and child registered above, and its date
        // equals the departure.
        BackendServer.seed(SignedIn.EMAIL, "familyevent", "1", "{\"id\":1,\"type\":\"PlaceVisited\",\"udid\":\"emma-phone\","
                + "\"profile\":7,\"date\":\"" + left + "\",\"data\":{\"arrivalDate\":\"" + arrived + "\",\"departureDate\":\"" + left
                + "\",\"location\":{\"latitude\":52.52,\"longitude\":13.40,\"timestamp\":\"" + arrived + "\"},\"address\":\"Main Street 1\"}}");
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void tappedVisitOpensTheChildsDayWithTheVisitInFocus() {
        // 7L stores EXTRA_PROFILE_ID as a long, so the family history is opened for child 7.
        FamilyHistoryActivity history = Robolectric.buildActivity(FamilyHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FamilyHistoryActivity.class).putExtra("EXTRA_PROFILE_ID", 7L))
                .setup().get();
        RecyclerView events = history.findViewById(ViewIds.history_events_recycler_view);
        // Rows appear only after the event loads, so the test waits until exactly one row, the
        // single seeded event, is bound.
        assertTrue("no event listed", Wait.until(() -> events.getChildCount() == 1));
        events.getChildAt(0).performClick();
        // Robolectric records a started activity instead of launching it, so the recorded intent
        // is read back and then used to build the location history by hand.
        Intent opened = Screens.assertOpens("LocationHistoryActivity", Screens.next(history));
        assertEquals("emma-phone", opened.getStringExtra("EXTRA_DEVICE_UDID"));

        // visible() attaches the window so the views are laid out, which the getGlobalVisibleRect
        // checks in rect rely on.
        LocationHistoryActivity activity = Robolectric.buildActivity(LocationHistoryActivity.class, opened).setup().visible().get();
        // Index 0 is the tapped visit, the only event of the day.
        assertTrue("the visit is not in focus", Wait.until(() -> activity.focusedHistoryItemIndex == 0));
        // The visit's point is drawn with the pin image (a bitmap decoded from R.drawable.ic_pin).
        com.mapbox.maps.MapboxMap map = Screens.find(activity.getWindow().getDecorView(), com.mapbox.maps.MapView.class).getMapboxMap();
        // The map style loads asynchronously, so getStyle() is checked for null before the image
        // named history_event_0, the marker for item 0, is looked up.
        assertTrue("the visit has no marker", Wait.until(() -> map.getStyle() != null && map.getStyle().getStyleImage("history_event_0") != null));
        // Opened from the family history, device_name shows the child's name, Emma; after a pick
        // in the second test it shows the phone's name instead.
        assertEquals("Emma", ((TextView) activity.findViewById(ViewIds.device_name)).getText().toString());
        // The map, the visit and the avatar each show: none covers another.
        android.graphics.Rect mapArea = rect(activity, com.dallenia.safepath.family.R.id.map), visit = rect(activity, ViewIds.message_text_view_1),
                avatar = rect(activity, ViewIds.profile_avatar);
        assertFalse("the avatar covers the visit", android.graphics.Rect.intersects(avatar, visit));
        // The avatar must cover less than a quarter of the map: its area × 4 must be smaller than
        // the map's area. A 100×100 avatar on a 1080×600 map gives 40,000 < 648,000.
        assertTrue("the avatar covers the map", avatar.width() * avatar.height() * 4 < mapArea.width() * mapArea.height());
        assertFalse("the visit is blank", ((TextView) activity.findViewById(ViewIds.message_text_view_1)).getText().toString().isEmpty());
        assertFalse(activity.isFinishing());
    }

    /**
     * Returns the view's on-screen rectangle, or fails the test when no part of the view is
     * visible, since getGlobalVisibleRect then returns false.
     */
    private static android.graphics.Rect rect(android.app.Activity activity, int id) {
        android.graphics.Rect shown = new android.graphics.Rect();
        assertTrue(activity.findViewById(id).getGlobalVisibleRect(shown));
        return shown;
    }

    @Test
    public void theDevicePickerSwitchesTheHistoryToEachPhone() {
        // Together with emma-phone from setup and emma-phone-3 below, this gives child 7 three
        // phones, the count pick expects.
        ChildDevices.device(7, "emma-phone-2", "Emma's second phone", "SmartPhone", "{\"locationPermission\":\"Always\"}");
        String visited = java.time.Instant.now().minusSeconds(1200).toString();
        BackendServer.seed(SignedIn.EMAIL, "familyevent", "2", "{\"id\":2,\"type\":\"PlaceVisited\",\"udid\":\"emma-phone-2\",\"profile\":7,"
                + "\"date\":\"" + visited + "\",\"data\":{\"arrivalDate\":\"" + visited + "\",\"departureDate\":\"" + visited
                + "\",\"location\":{\"latitude\":52.51,\"longitude\":13.38,\"timestamp\":\"" + visited + "\"},\"address\":\"Second Street 2\"}}");
        // A third phone with no events.
        ChildDevices.device(7, "emma-phone-3", "Emma's tablet", "SmartPhone", "{\"locationPermission\":\"Always\"}");
        // The controller is kept, not just the activity, so the lifecycle can be replayed near the
        // end of the test.
        org.robolectric.android.controller.ActivityController<LocationHistoryActivity> screen = Robolectric.buildActivity(LocationHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LocationHistoryActivity.class).putExtra("EXTRA_PROFILE_ID", 7L)
                        .putExtra("EXTRA_DEVICE_UDID", "emma-phone")).setup().visible();
        LocationHistoryActivity activity = screen.get();
        assertTrue("no device picker", Wait.until(() -> activity.findViewById(ViewIds.select_device_button).isShown()));
        // The phone with no events today shows the no-events text.
        pick(activity, "Emma's tablet", 3);
        assertEquals("emma-phone-3", activity.selectedDevice.getUdid());
        assertTrue("no no-events text", Wait.until(() -> activity.findViewById(ViewIds.text_view_no_events_found).isShown()));
        // The sheet lists the phones; tapping the other one shows its history.
        pick(activity, "Emma's second phone", 3);
        assertEquals("emma-phone-2", activity.selectedDevice.getUdid());
        assertEquals("Emma's second phone", ((TextView) activity.findViewById(ViewIds.device_name)).getText().toString());
        assertTrue("the second phone's visit is not shown", Wait.until(() -> activity.focusedHistoryItemIndex == 0
                && !activity.findViewById(ViewIds.text_view_no_events_found).isShown()
                && ((TextView) activity.findViewById(ViewIds.message_text_view_1)).getText().toString().contains("Second Street 2")));
        // Leaving the screen and coming back reloads the phones and keeps the picked one.
        java.util.TreeMap<?, ?> loaded = activity.devicesDaySelector;
        // Replays leaving the screen and coming back: pause, stop, restart, start, resume.
        screen.pause().stop().restart().start().resume();
        assertTrue("the phones are not reloaded", Wait.until(() -> activity.devicesDaySelector != loaded));
        assertEquals("emma-phone-2", activity.selectedDevice.getUdid());
        assertEquals("Emma's second phone", ((TextView) activity.findViewById(ViewIds.device_name)).getText().toString());
    }

    /** Opens the device sheet and taps the phone of the given name among the listed ones. */
    private static void pick(LocationHistoryActivity activity, String name, int listed) {
        // The sheet opens as a dialog, so its list is searched for in the latest dialog's window
        // rather than in the activity.
        testsupport.Taps.drawn(activity.findViewById(ViewIds.selected_device_layout));
        RecyclerView phones = Screens.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        assertTrue("the sheet does not list the phones", Wait.until(() -> {
            // Each poll advances the main looper by 50 ms so posted work runs. The wait ends once
            // rows are bound and the adapter holds exactly listed items.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return phones.getChildCount() > 0 && phones.getAdapter().getItemCount() == listed;
        }));
        // The sheet is half the screen high: the phone's row is scrolled into view.
        android.view.View row = null;
        // Scrolls one position at a time until a view with the name's text is found. If none
        // matches within listed positions, row stays null and the walk below throws
        // NullPointerException.
        for (int position = 0; row == null && position < listed; position++) {
            phones.scrollToPosition(position);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            row = Screens.findText(phones, name);
        }
        // findText can return a nested view, so the walk climbs to the list's direct child, the
        // whole row, before tapping it.
        while (row.getParent() != phones) {
            row = (android.view.View) row.getParent();
        }
        testsupport.Taps.drawn(row);
    }
}
