/*
 * Tests the trip details screen, which is opened the way the router opens it: a profile id plus
 * the trip's family event as JSON text in the intent. Each test signs a parent in against a fresh
 * BackendServer with child profile 7 before it starts. Most tests open trip 3 inline through
 * openTrip, and the main looper is idled after setup. The role test instead seeds trips 3 and 4 on
 * the back end, opens them from the back end's JSON, and opens them again after the change.
 * Several tests touch views only where they are drawn, so they set a phone-sized screen through
 * the Config qualifier.
 */
package com.dallenia.safepath.family.core.activity.detail;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import api.client.ApiUrls;
import backend.BackendServer;
import testsupport.ChildDevices;
import testsupport.SignedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** A trip on the map, opened as the router opens it (EXTRA_PROFILE_ID + the trip's family event). */
@RunWith(RobolectricTestRunner.class)
public class TripDetailsActivityTest {

    @Before
    public void signIn() throws Exception {
        // Any host left over from an earlier session is cleared before the base URL points at the
        // server just started.
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
        // Profile 7 must exist before any trip for it is opened, because every trip here carries
        // profile 7.
        ChildDevices.child(7L, "Ann");
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void showsTheTrip() {
        TripDetailsActivity activity = openTrip();
        assertFalse(activity.isFinishing());
        // The trip's start and end are the events listed under the map.
        assertEquals(2, activity.getTripDetailsAdapter().getItemCount());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void seeAllOpensTheDriversScores() {
        TripDetailsActivity activity = openTrip();
        android.widget.TextView seeAll = activity.findViewById(app.resources4.ViewIds.see_all_text_view);
        // Checks that the label is the resource text before tapping, so a tap on a different view
        // would already fail here.
        assertEquals(activity.getString(app.resources4.StringIds.trip_score_see_all), seeAll.getText().toString());
        // Under the toolbar the half-open sheet ends above "See all": a finger drags the sheet up first.
        dragSheetUp(activity);
        testsupport.Scrolls.tap(seeAll);
        Intent scores = testsupport.Screens.assertOpens("DriveScoreActivity", testsupport.Screens.next(activity));
        // A default of 0 makes a missing profile extra fail, since the trip belongs to profile 7.
        assertEquals(7L, scores.getLongExtra("EXTRA_PROFILE_ID", 0));
    }

    /**
     * The trip's toolbar shows the trip's day under its back arrow; its FAQ item, tapped where drawn, opens the trip
     * FAQ, and the back arrow closes the screen.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void theToolbarsFaqItemOpensTheTripFaqAndItsBackArrowCloses() {
        TripDetailsActivity activity = openTrip();
        androidx.appcompat.widget.Toolbar toolbar = activity.findViewById(app.resources4.ViewIds.toolbar);
        assertNotNull("no toolbar", toolbar);
        // The subtitle is formatted as day and full month name in the default locale, the same way
        // the test formats the trip's startedAt, so a trip starting on the 15th of a month shows
        // "15" followed by the month's name.
        String day = new java.text.SimpleDateFormat("d MMMM").format(activity.getTrip().getStartedAt());
        android.widget.TextView subtitle = testsupport.Screens.findText(toolbar, day);
        assertTrue("the toolbar does not show " + day, subtitle != null && subtitle.isShown() && subtitle.getWidth() > 0);
        int faqItem = app.resources4.ViewIds.menu_faq;
        // Menu items are inflated after setup, so the FAQ item is awaited until it exists and is
        // shown.
        assertTrue("no FAQ item on the toolbar", testsupport.Wait.until(() -> toolbar.findViewById(faqItem) != null && toolbar.findViewById(faqItem).isShown()));
        testsupport.Taps.drawn(toolbar.findViewById(faqItem));
        Intent faq = testsupport.Screens.assertOpens("FaqActivity", testsupport.Screens.next(activity));
        com.dallenia.safepath.family.core.activity.faq.FaqActivity.Builder builder = (com.dallenia.safepath.family.core.activity.faq.FaqActivity.Builder)
                faq.getSerializableExtra(com.dallenia.safepath.family.core.activity.faq.FaqActivity.FAQ_BUILDER);
        // The FAQ screen gets a serialized builder, and its analytics screen name shows which FAQ
        // opened: the driving help.
        assertEquals("DriveHelpPgView", builder.analyticsScreenName);

        // The toolbar's ImageButton, as Screens.find returns it, is treated as the back arrow.
        testsupport.Taps.drawn(testsupport.Screens.find(toolbar, android.widget.ImageButton.class));
        assertTrue("the back arrow leaves the screen open", activity.isFinishing());
    }

    /**
     * The signed-in parent changes one trip from Driver to Passenger and another from Passenger to Driver: the
     * "Trip driver" button opens the role sheet, a tap on the other role's radio and Change store it on the back end;
     * the screen, and the trip opened again from the back end's copy, show the new role.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void theParentChangesTwoTripsRolesOnTheBackEnd() throws Exception {
        ChildDevices.clientConfiguration("{\"general\":{\"mapProviderKey\":\"pk.test\"}}");
        ChildDevices.device(7L, "phone-1", "SmartPhone", "{}");
        // Trip 3 starts as Driver and trip 4 as Passenger, so each is changed to the role it does
        // not have.
        backend.BackendServer.seed(testsupport.SignedIn.EMAIL, "familyevent", "3", trip(3, "Driver"));
        backend.BackendServer.seed(testsupport.SignedIn.EMAIL, "familyevent", "4", trip(4, "Passenger"));
        changeRole(3, app.resources4.ViewIds.view_passenger_selected, "Passenger", app.resources4.StringIds.trip_passenger);
        changeRole(4, app.resources4.ViewIds.view_driver_selected, "Driver", app.resources4.StringIds.trip_driver);
    }

    private static void changeRole(long id, int radio, String role, int shown) throws Exception {
        // The trip opens from the back end's current JSON, so the screen starts with the stored
        // role and not a local copy.
        TripDetailsActivity activity = open(testsupport.SignedIn.backEnd("api/familyevent/" + id).toString());
        android.widget.Button button = activity.findViewById(app.resources4.ViewIds.driving_role_button);
        assertTrue("the signed-in parent may not change the trip's role", button.isEnabled());
        testsupport.Scrolls.tap(button);
        // The role sheet is the dialog the button just opened, taken as the latest dialog.
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        testsupport.Taps.drawn(sheet.findViewById(radio));
        android.widget.Button change = sheet.findViewById(app.resources4.ViewIds.change_button);
        // The Change button enables only after a role is picked.
        assertTrue("Change stays disabled after picking " + role, change.isEnabled());
        testsupport.Taps.drawn(change);
        // occupant returns null until the stored occupantType matches, so the wait polls the back
        // end until the new role is saved.
        assertTrue("the back end keeps the old role", testsupport.Wait.until(() -> role.equals(occupant(id))));
        assertTrue(testsupport.Wait.until(() -> activity.getString(shown).contentEquals(button.getText())));
        // Opened again from the back end's copy, the trip shows the new role.
        TripDetailsActivity again = open(testsupport.SignedIn.backEnd("api/familyevent/" + id).toString());
        // A second screen built from a fresh back-end fetch must show the same role text as the
        // first.
        assertEquals(activity.getString(shown), ((android.widget.Button) again.findViewById(app.resources4.ViewIds.driving_role_button)).getText().toString());
    }

    /**
     * A row of the trip's events shown for the start and rebound to the end (a quick scroll) before the start's address
     * comes: the start's late address stays out of the row, which keeps the end's.
     */
    @Test
    public void aLateAddressStaysOutOfARowReboundToAnotherEvent() {
        TripDetailsActivity activity = openTrip();
        java.util.List<geocoding.AddressCallback> asked = new java.util.ArrayList<>();
        // Synchronous lookups answer nothing and asynchronous ones are only recorded. Addresses
        // therefore arrive only when the test calls the saved callbacks itself.
        geocoding.Geocoder2 slow = new geocoding.Geocoder2() {
            public android.location.Address getAddress(double lat, double lng) { return null; }
            public void getAddress(double lat, double lng, geocoding.AddressCallback callback) { asked.add(callback); }
            public java.util.List<android.location.Address> getAddresses(String address, Double lat, Double lng) { return null; }
            public void clearCache() { }
        };
        app.family.ui.TripEventAdapter adapter = new app.family.ui.TripEventAdapter(ChildDevices.component().mapProviderProvider.get(), slow);
        adapter.submitList(activity.getTripDetailsAdapter().getCurrentList());
        androidx.recyclerview.widget.RecyclerView list = new androidx.recyclerview.widget.RecyclerView(activity);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(activity));
        // One view holder is bound to position 0 and then to position 1, as a quick scroll would
        // rebind it.
        app.family.ui.TripEventAdapter.TripEventViewHolder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        android.location.Address start = new android.location.Address(java.util.Locale.US);
        start.setAddressLine(0, "1 Start Street");
        android.location.Address end = new android.location.Address(java.util.Locale.US);
        end.setAddressLine(0, "9 End Road");
        // Binding 0 then 1 queued the start's request at index 0 and the end's at index 1. The end
        // answers first and the start answers last, so the stale start answer is the final write
        // the row sees.
        asked.get(1).onAddress(end);
        asked.get(0).onAddress(start);
        assertEquals(parentalcontrol.timelimit.AddressFormatter.format(end), ((android.widget.TextView) row.getBinding().viewE).getText().toString());
    }

    /** A finger drags the bottom sheet up from its score to the toolbar, as far as the sheet goes. */
    private static void dragSheetUp(TripDetailsActivity activity) {
        android.view.View score = activity.findViewById(app.resources4.ViewIds.score_details);
        android.view.View root = score.getRootView();
        int[] at = new int[2];
        score.getLocationInWindow(at);
        // The drag starts from the middle of the score view, in window coordinates.
        float x = at[0] + score.getWidth() / 2f;
        float y = at[1] + score.getHeight() / 2f;
        float top = activity.findViewById(app.resources4.ViewIds.toolbar).getHeight();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves, 50 ms apart, cover equal steps from the start point up to the toolbar's
            // bottom. For y = 1200 and a toolbar 150 high, each step is 105 px and the tenth move
            // ends at 150.
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(0, i * 50, android.view.MotionEvent.ACTION_MOVE, x, y - i * (y - top) / 10, 0));
        }
        // The finger lifts at the toolbar's bottom 550 ms after touching down, 50 ms after the
        // last move.
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 550, android.view.MotionEvent.ACTION_UP, x, top, 0));
        // One second of idle time lets the sheet settle before the test taps anything beneath it.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    private static String occupant(long id) {
        try {
            com.google.gson.JsonElement type = testsupport.SignedIn.backEnd("api/familyevent/" + id).getAsJsonObject("data").get("occupantType");
            // A missing or JSON-null occupantType, like a failed request, gives null, which never
            // equals a role, so polling continues.
            return type == null || type.isJsonNull() ? null : type.getAsString();
        } catch (java.io.IOException e) {
            return null;
        }
    }

    private static String trip(long id, String occupantType) {
        // Without an occupant type the key is left out of data altogether; it is never written as
        // null.
        return "{\"id\":" + id + ",\"type\":\"Trip\",\"udid\":\"phone-1\",\"profile\":7,\"data\":{"
                + "\"startLocation\":{\"latitude\":52.52,\"longitude\":13.40,\"timestamp\":\"2026-12-15T08:00:00Z\"},"
                + "\"endLocation\":{\"latitude\":52.50,\"longitude\":13.45,\"timestamp\":\"2026-12-15T08:30:00Z\"},"
                + "\"startedAt\":\"2026-12-15T08:00:00Z\",\"endedAt\":\"2026-12-15T08:30:00Z\",\"score\":87,\"passengerScore\":0,"
                + "\"distance\":12.5,\"hardBrakes\":1,\"hardAccelerations\":0,\"hardTurns\":0,\"phoneUsages\":0,\"overspeeds\":2,\"events\":[]"
                + (occupantType == null ? "" : ",\"occupantType\":\"" + occupantType + "\"") + "}}";
    }

    private static TripDetailsActivity openTrip() {
        ChildDevices.clientConfiguration("{\"general\":{\"mapProviderKey\":\"pk.test\"}}");
        ChildDevices.device(7L, "phone-1", "SmartPhone", "{}");
        // Trip 3 is passed inline and not seeded, so the screen uses only what the intent carries,
        // with no occupant type set.
        return open(trip(3, null));
    }

    private static TripDetailsActivity open(String familyEvent) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripDetailsActivity.class)
                .putExtra("EXTRA_PROFILE_ID", 7L)
                .putExtra("EXTRA_FAMILY_EVENT", familyEvent);
        // setup runs the activity to resumed; idling the main looper then runs the work that was
        // posted during creation.
        TripDetailsActivity activity = Robolectric.buildActivity(TripDetailsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
