/*
 * Robolectric tests that reach the location-alerts hub the way a parent does, by tapping the main
 * screen's drawer button and then its "Location alerts" row, and then follow the hub's rows. Each
 * test starts its own back end and signs in as a parent before it runs, and stops that back end
 * afterwards. The second test uses the safety-areas row to create two safe zones through the
 * editor and the members screen, then deletes one from the editor's toolbar. It checks each result
 * by reading the back end over HTTP, not by trusting the screens. The next and idle helpers move
 * the main looper along and collect each started intent in turn.
 */
package com.dallenia.safepath.family.core.activity.minovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.Toolbar;

import api.client.ApiUrls;
import backend.BackendServer;

import com.dallenia.geocoding.mapbox.MapboxGeocoding;
import com.dallenia.safepath.family.core.activity.safezone.SafeZoneAutoCompleteTextView;
import com.dallenia.safepath.family.core.activity.safezone.SafeZoneManagementActivity;
import com.dallenia.safepath.family.core.activity.safezone.SafeZonesActivity;
import com.dallenia.safepath.family.core.activity.safezone.SafeZonesFamilyMembersActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import testsupport.Screens;
import testsupport.SignedIn;
import testsupport.Taps;
import testsupport.Wait;
import testsupport.Texts;
import com.dallenia.safepath.family.R;

/**
 * The location-alerts hub, opened as the main screen's drawer item ("Location alerts") opens it for a signed-in
 * parent: it offers safety areas and scheduled alerts, and its rows open the safe zones and the scheduled alerts.
 */
@RunWith(RobolectricTestRunner.class)
public class MinoVikActivityTest {

    /**
     * Clears the client's host and points its base URL at a newly started back end, then sets up a
     * parent session, so every test starts signed in against its own server.
     */
    @Before
    public void signIn() throws Exception {
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
    }

    /**
     * Stops the server after each test, so the next test's start brings up its own.
     */
    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void theDrawerLeadsByTapsToTheSafeZonesAndTheScheduledAlerts() {
        // Making the activity visible attaches its window, which Taps.drawn needs to hit views
        // where they are drawn; the qualifiers fix a 411x891 dp screen.
        MinoVikActivity activity = Robolectric.buildActivity(MinoVikActivity.class, hubFromDrawer()).setup().visible().get();
        // Runs pending main-looper work so the hub's texts are bound before they are checked.
        idle();
        Texts.shown(activity, R.id.title_text_View, R.string.location_alerts_title, R.id.safety_areas_description_text_view,
                R.string.location_alerts_safety_areas_description, R.id.scheduled_alerts_description_text_view, R.string.location_alerts_scheduled_alerts_description);
        // Each row tapped where the window draws it opens its list.
        Taps.drawn(activity.getBinding().safetyAreasLayout);
        // The tapped row's activity is never launched; only the class in its intent is checked,
        // and next consumes that intent so the second tap's intent is the one read next.
        assertEquals(SafeZonesActivity.class.getName(), next(activity).getComponent().getClassName());
        Taps.drawn(activity.getBinding().zensaLorLayout);
        assertEquals(com.dallenia.safepath.family.core.activity.minovik.zensalor.ZensaLorActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    /** The main screen's drawer button, then the drawer's "Location alerts" row, each tapped where drawn: the hub's intent. */
    private static Intent hubFromDrawer() {
        // A child with id 7 and one device are set up before the main screen is built.
        testsupport.ChildDevices.child(7, "Emma");
        testsupport.ChildDevices.device(7, "emma-phone", "SmartPhone", "{}");
        // The main screen gets EXTRA_FROM_SPLASH and is made visible, so its toolbar and drawer
        // are laid out and drawn.
        Activity main = Robolectric.buildActivity(com.dallenia.safepath.family.core.activity.main.MainActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.dallenia.safepath.family.core.activity.main.MainActivity.class)
                        .putExtra("EXTRA_FROM_SPLASH", true)).setup().visible().get();
        // The toolbar's drawer button, then the drawer's "Location alerts" row, each tapped where drawn.
        View toolbar = main.findViewById(R.id.toolbar);
        // The drawer button can appear after setup, so the test polls for an ImageButton inside
        // the toolbar before tapping it.
        assertTrue("no drawer button", Wait.until(() -> testsupport.Screens.find(toolbar, android.widget.ImageButton.class) != null));
        Taps.drawn(testsupport.Screens.find(toolbar, android.widget.ImageButton.class));
        String row = main.getString(R.string.navigation_location_alerts);
        androidx.drawerlayout.widget.DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Each poll advances the main looper by 50 ms and steps the drawer's scroll. It succeeds
        // only when the row's text is on screen and the start drawer reports open.
        boolean open = Wait.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            // A frame: the drawer's slide advances as it draws.
            drawer.computeScroll();
            return testsupport.Screens.findText(main, row) != null && drawer.isDrawerOpen(android.view.Gravity.START);
        });
        // On failure the message reports the drawer's open, visible and lock state, the row and
        // the toolbar button, to show where the path stopped.
        assertTrue("the drawer shows no location alerts row: open " + drawer.isDrawerOpen(android.view.Gravity.START) + ", visible "
                + drawer.isDrawerVisible(android.view.Gravity.START) + ", lock " + drawer.getDrawerLockMode(android.view.Gravity.START) + ", row "
                + testsupport.Screens.findText(main, row) + ", toolbar button " + testsupport.Screens.find(toolbar, android.widget.ImageButton.class), open);
        Taps.drawn(testsupport.Screens.findText(main, row));
        // The row's tap starts the hub, and its intent is returned so tests build the hub from
        // what the app really sent.
        Intent hub = next(main);
        assertEquals(MinoVikActivity.class.getName(), hub.getComponent().getClassName());
        return hub;
    }

    /**
     * Location alerts -> safe zones -> new, twice: each zone's name and address typed, the toolbar's save item and the
     * members' create button tapped, each zone read on the back end; then the first zone's editor and its toolbar's delete item.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void twoSafeZonesAreCreatedAndOneDeletedByTheEditorsToolbar() throws Exception {
        // Address searches go to the local back end instead of the real geocoding service.
        MapboxGeocoding.setBaseUrl(BackendServer.url());
        // The client configuration (the radii, the map provider's key) as the app fetches it at start.
        Wait.await(testsupport.ChildDevices.component().appSettingsProvider.get().refresh().toSingleDefault(Boolean.TRUE));
        // The hub is built from the intent the drawer produced, after the app settings have
        // finished loading.
        MinoVikActivity hub = Robolectric.buildActivity(MinoVikActivity.class, hubFromDrawer()).setup().visible().get();
        idle();
        Taps.drawn(hub.getBinding().safetyAreasLayout);
        // The list stays a controller so createZone can stop it while an editor covers it and then
        // restart it.
        ActivityController<SafeZonesActivity> list = Robolectric.buildActivity(SafeZonesActivity.class, next(hub)).setup().visible();

        createZone(list, "School", "pariser platz", "Pariser Platz 1");
        // stored() removes spaces, so the match on "name":"School" does not depend on how the JSON
        // is spaced.
        assertTrue(stored(), stored().contains("\"name\":\"School\""));
        createZone(list, "Park", "alexanderplatz", "Alexanderplatz 1");
        assertTrue(stored(), stored().contains("\"name\":\"School\"") && stored().contains("\"name\":\"Park\""));

        // The School row's map opens the editor on that zone: its toolbar offers delete (and no save), and Yes deletes it.
        assertTrue(Wait.until(() -> list.get().adapter.getItemCount() == 2));
        assertFalse("the no-zones text shows over two zones", list.get().findViewById(R.id.safezone_description).isShown());
        // The list's order is not assumed; for example, if the rows are [Park, School], school
        // becomes 1.
        int school = list.get().adapter.getCurrentList().get(0).getGeofence().getName().equals("School") ? 0 : 1;
        // Taps.shown returns the row at that adapter position, and tapping its map cell starts the
        // editor on that zone.
        Taps.drawn(Taps.shown(list.get().getWindow().getDecorView(), R.id.safezones_recycler_view, school).findViewById(R.id.cell_safezone_map));
        SafeZoneManagementActivity editor = Robolectric.buildActivity(SafeZoneManagementActivity.class, next(list.get())).setup().visible().get();
        Toolbar toolbar = editor.findViewById(R.id.toolbar);
        assertTrue("no delete item", Wait.until(() -> Screens.findText(toolbar, editor.getString(R.string.menu_delete)) != null));
        // An existing zone's toolbar has no save item.
        assertNull(toolbar.getMenu().findItem(R.id.menu_save_new_safety_area));
        assertFalse("a radius warning shows for a zone within the range", editor.findViewById(R.id.area_management_warning_text_view).isShown());
        Taps.drawn(Screens.findText(toolbar, editor.getString(R.string.menu_delete)));
        // Delete first asks for confirmation, so the test waits until a dialog is showing.
        assertTrue("no question", Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Taps.drawn(Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), editor.getString(R.string.yes)));
        // Waits until the School zone is gone, then checks that Park is still stored, so exactly
        // the chosen zone was deleted.
        assertTrue(stored(), Wait.until(() -> !stored().contains("School")));
        assertTrue(stored(), stored().contains("\"name\":\"Park\""));
    }

    /** The list's create button, the new zone's name and address (searched), the toolbar's save item, the members' create button. */
    private static void createZone(ActivityController<SafeZonesActivity> list, String name, String search, String address) {
        Taps.drawn(list.get().findViewById(R.id.safezone_create_area_button));
        // The editor is built from the intent the create button started.
        SafeZoneManagementActivity editor = Robolectric.buildActivity(SafeZoneManagementActivity.class, next(list.get())).setup().visible().get();
        // The list is paused and stopped while the editor covers it; the last step of this method
        // restarts and resumes it.
        list.pause().stop();
        android.widget.SeekBar radius = editor.findViewById(R.id.area_management_circle_seek_bar);
        // Waits until the radius bar shows 200, so the editor has set its starting radius before
        // the form is filled.
        assertTrue(Wait.until(() -> radius.getProgress() == 200));
        ((android.widget.TextView) editor.findViewById(R.id.area_management_name_text_view)).setText(name);
        SafeZoneAutoCompleteTextView field = editor.findViewById(R.id.area_management_address_text_view);
        field.setText(search);
        // The GO action runs the search, and the field's text is replaced by the found address;
        // for example, "pariser platz" becomes text that starts with "Pariser Platz 1".
        field.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertTrue("no address found", Wait.until(() -> field.getText().toString().startsWith(address)));
        // A new zone's toolbar offers save (and no delete).
        Toolbar toolbar = editor.findViewById(R.id.toolbar);
        assertTrue("no save item", Wait.until(() -> Screens.findText(toolbar, editor.getString(R.string.area_management_next_button)) != null));
        // A new zone's toolbar has no delete item.
        assertNull(toolbar.getMenu().findItem(R.id.menu_delete_safety_area));
        Taps.drawn(Screens.findText(toolbar, editor.getString(R.string.area_management_next_button)));
        // Saving does not store the zone yet; it opens the members screen.
        Intent alerts = next(editor);
        assertEquals(SafeZonesFamilyMembersActivity.class.getName(), alerts.getComponent().getClassName());
        SafeZonesFamilyMembersActivity members = Robolectric.buildActivity(SafeZonesFamilyMembersActivity.class, alerts).setup().visible().get();
        android.widget.Button create = members.getBinding().safeZoneCreateAreaButton;
        assertTrue(Wait.until(() -> create.getVisibility() == View.VISIBLE));
        Taps.drawn(create);
        // The members screen finishing is taken as the sign that the zone was saved.
        assertTrue("the zone was not saved", Wait.until(members::isFinishing));
        // The list is brought back to resumed, as it would be when the screen above it closes.
        list.restart().start().resume();
    }

    /** The family's safe zones as the back end holds them. */
    private static String stored() {
        // A direct GET with the parent's bearer token bypasses the app's client;
        // try-with-resources closes the response.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(BackendServer.url() + "api/safezone")
                .header("Authorization", "Bearer " + SignedIn.token()).build()).execute()) {
            return response.body().string().replace(" ", "");
        } catch (java.io.IOException e) {
            // An I/O failure becomes an AssertionError, so callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    /**
     * Waits for an activity start; peek leaves the intent in place, and getNextStartedActivity
     * then removes it, so successive calls return successive starts.
     */
    private static Intent next(Activity from) {
        Wait.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    private static void idle() {
        // Runs every task already queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            // The short sleep gives work on other threads a moment to post its results.
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Sets the interrupt flag again, so the interruption is not lost.
            Thread.currentThread().interrupt();
        }
    }
}
