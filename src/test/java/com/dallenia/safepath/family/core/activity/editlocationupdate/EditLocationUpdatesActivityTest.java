/*
 * Robolectric tests of the location update periods screen, run against a local back end and
 * started with intents carrying the extras the tests name. Before each test a parent is signed in,
 * and the served client configuration gives a period range of 60 to 86400 seconds, which holds the
 * seeded periods of 600 and 7200. One test toggles a switch and finishes, then reads the result
 * code and the extras the activity set. The other checks texts, the toolbar's placement and the
 * picker's unit labels. The back end is stopped after every test.
 */
package com.dallenia.safepath.family.core.activity.editlocationupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import api.client.ApiUrls;
import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The location-update periods of a watch, opened with the extras its edit screen (SettingsClickListener) sends (periods in seconds,
 * transitions on/off): switching updates outside safe zones on and finishing hands the periods back.
 */
@RunWith(RobolectricTestRunner.class)
public class EditLocationUpdatesActivityTest {

    @Before
    public void signIn() throws Exception {
        // Clears the host, then points ApiUrls at the address that BackendServer.start returns.
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(BackendServer.start());
        testsupport.SignedIn.asParent();
        // The periods the pickers offer come from the client configuration (General.locationUpdatePeriodRange, seconds).
        testsupport.ChildDevices.clientConfiguration("{\"general\":{\"locationUpdatePeriodRange\":[60,86400]}}");
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    /**
     * The outside-zone switch starts off from its extra, so one tap turns it on before the finish
     * button ends the screen.
     */
    @Test
    public void finishReturnsThePeriodsAndTheChangedSwitch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditLocationUpdatesActivity.class)
                .putExtra("EXTRA_DEVICE_UDID", "watch-1")
                .putExtra("EXTRA_ENTER_GEOFENCE_UPDATE_PERIOD", 600L)
                .putExtra("EXTRA_EXIT_GEOFENCE_UPDATE_PERIOD", 7200L)
                .putExtra("EXTRA_RECEIVE_LOCATION_UPDATES_INSIDE_SAFEZONE_TRANSITION", true)
                .putExtra("EXTRA_RECEIVE_LOCATION_UPDATES_OUTSIDE_SAFEZONE_TRANSITION", false);
        EditLocationUpdatesActivity activity = Robolectric.buildActivity(EditLocationUpdatesActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        testsupport.Scrolls.tap(activity.binding.updatesOutsideSafezoneSwitch);
        testsupport.Scrolls.tap(activity.binding.finishButton);

        assertTrue(activity.isFinishing());
        // The watch editor takes the location settings under result code 5 (RESULT_OK is its avatar's).
        assertEquals(5, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The periods come back as given, since no picker was touched.
        assertEquals(600L, result.getLongExtra("EXTRA_ENTER_GEOFENCE_UPDATE_PERIOD", -1));
        assertEquals(7200L, result.getLongExtra("EXTRA_EXIT_GEOFENCE_UPDATE_PERIOD", -1));
        assertTrue(result.getBooleanExtra("EXTRA_RECEIVE_LOCATION_UPDATES_INSIDE_SAFEZONE_TRANSITION", false));
        assertTrue(result.getBooleanExtra("EXTRA_RECEIVE_LOCATION_UPDATES_OUTSIDE_SAFEZONE_TRANSITION", false));
        // The device UDID is passed in but not handed back.
        assertFalse(result.hasExtra("EXTRA_DEVICE_UDID"));
        // Only the switch changed, so the exit flag is set while the enter and picker flags are
        // not. Each read's default is the opposite of the expected value, so a missing extra
        // fails.
        assertTrue(result.getBooleanExtra("EXTRA_IS_EXIT_GEOFANCE_UPDATE_CHANGED", false));
        assertFalse(result.getBooleanExtra("EXTRA_IS_ENTER_GEOFANCE_UPDATE_CHANGED", true));
        assertFalse(result.getBooleanExtra("EXTRA_IS_ENTER_NUMBER_PICKER_VALUE_CHANGED", true));
    }

    /**
     * Checks the screen's texts, that its toolbar sits directly in its app bar, and that no unit
     * label of the inside-zone picker keeps a % sign.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void showsTheScreensStringsUnderOneToolbarAndUnitNamesWithoutAPlaceholder() {
        // Only the enter period is passed; setup must succeed without the other extras.
        EditLocationUpdatesActivity activity = Robolectric.buildActivity(EditLocationUpdatesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditLocationUpdatesActivity.class)
                        .putExtra("EXTRA_ENTER_GEOFENCE_UPDATE_PERIOD", 600L)).setup().get();
        // Texts.shown pairs each view id with the string resource that view must show.
        testsupport.Texts.shown(activity, app.resources4.ViewIds.finish_button, app.resources4.StringIds.edit_location_updates_finish_button,
                app.resources4.ViewIds.updates_inside_safezone_switch, app.resources4.StringIds.edit_location_updates_inside_safezone_switch,
                app.resources4.ViewIds.updates_outside_safezone_switch, app.resources4.StringIds.edit_location_updates_outside_safezone_switch);
        testsupport.Texts.titled(activity, app.resources4.StringIds.edit_location_updates_toolbar, true);
        assertEquals(activity.findViewById(app.resources4.ViewIds.app_bar), activity.findViewById(app.resources4.ViewIds.toolbar).getParent());
        // A % left in a unit label would mean a format placeholder was shown without being filled
        // in.
        for (String unit : activity.binding.insideSafezoneTimePicker.getDisplayedValues()) {
            assertFalse(unit, unit.contains("%"));
        }
        // No other screen's view (their "Timelimits title", "Index" texts) stands in this one.
        assertNull(activity.findViewById(app.resources4.ViewIds.timelimits_title));
        assertNull(activity.findViewById(app.resources4.ViewIds.index));
    }
}
