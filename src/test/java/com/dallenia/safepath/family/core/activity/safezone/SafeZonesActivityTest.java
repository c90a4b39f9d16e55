package com.dallenia.safepath.family.core.activity.safezone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.SeekBar;

import api.client.ApiUrls;
import app.resources4.ViewIds;
import app.safezone.destinations.SafeZonesDestination;
import backend.BackendServer;

import com.bumptech.glide.SharedStatics;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import testsupport.ChildDevices;
import testsupport.SignedIn;
import testsupport.Taps;
import testsupport.Wait;

/** The safe-zone list, opened through the app's navigator; its create button opens the editor for a new zone, which shows. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
public class SafeZonesActivityTest {

    private static String baseUrl;

    /** Started before the Application, whose services take the base URL when they are made. */
    @BeforeClass
    public static void startBackEnd() throws Exception {
        baseUrl = BackendServer.start();
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(baseUrl);
    }

    @AfterClass
    public static void stopBackEnd() {
        BackendServer.stop();
    }

    @Before
    public void signIn() {
        // The account's plan allows safe zones; it has none yet.
        SignedIn.asParent();
        // The configuration's map key (the editor's address lookup) and safe-zone radii (default, smallest, largest), in metres.
        ChildDevices.clientConfiguration("{\"general\":{\"mapProviderKey\":\"pk.stand-in\",\"geofenceDefaultRadius\":200,\"geofenceMinimumRadius\":100,\"geofenceMaximumRadius\":5000}}");
    }

    @Test
    public void emptyListOffersTheCreateButtonWhichOpensTheEditorForANewZone() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SharedStatics.navigator.navigate(host, new SafeZonesDestination());
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull(intent);

        SafeZonesActivity activity = Robolectric.buildActivity(SafeZonesActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // No zone yet: the list gives way to the empty state with the create button.
        android.view.View list = activity.findViewById(ViewIds.safezones_recycler_view);
        Wait.until(() -> list.getVisibility() == android.view.View.GONE);
        assertEquals(android.view.View.GONE, list.getVisibility());
        assertEquals(android.view.View.VISIBLE, activity.findViewById(ViewIds.safezone_degraded_content).getVisibility());

        testsupport.Taps.drawn(activity.findViewById(ViewIds.safezone_create_area_button));
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the create button started nothing", next);
        assertEquals(SafeZoneManagementActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(null, next.getStringExtra("EXTRA_SAFEZONE_ID"));

        // The editor opens on the new zone: name and address fields empty, no save button (the toolbar's next goes on).
        SafeZoneManagementActivity editor = Robolectric.buildActivity(SafeZoneManagementActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(editor.getString(app.resources4.StringIds.area_management_new_area_title), editor.getTitleText());
        SafeZoneAutoCompleteTextView address = editor.findViewById(ViewIds.area_management_address_text_view);
        assertEquals(android.view.View.VISIBLE, address.getVisibility());
        assertEquals("", address.getText().toString());
        assertEquals(android.view.View.GONE, editor.findViewById(ViewIds.safe_zone_save_area_button).getVisibility());
        // The map centres on the phone's place at the configured default radius.
        Wait.until(() -> ((android.widget.SeekBar) editor.findViewById(ViewIds.area_management_circle_seek_bar)).getProgress() == 200);
        assertEquals(200, ((android.widget.SeekBar) editor.findViewById(ViewIds.area_management_circle_seek_bar)).getProgress());
    }

    /** The list's toolbar help, tapped where drawn, opens the safe-zone help. */
    @Test
    public void helpItemOpensTheHelp() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SharedStatics.navigator.navigate(host, new SafeZonesDestination());
        SafeZonesActivity activity = Robolectric.buildActivity(SafeZonesActivity.class, shadowOf(host).getNextStartedActivity()).setup().visible().get();
        testsupport.Taps.drawn(activity.findViewById(ViewIds.safezone_menu_help));
        testsupport.Screens.assertOpens("SafeZoneHelpActivity", testsupport.Screens.next(activity));
    }

    /**
     * A new zone's radius bar, dragged where it is drawn over the map: to its end the radius doubles; to its start it
     * falls below the configured smallest (100 m) and the warning shows. The style button over the map takes its tap.
     */
    @Test
    public void radiusBarDraggedWhereDrawnResizesANewZoneAndWarnsBelowTheSmallest() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SharedStatics.navigator.navigate(host, new SafeZonesDestination());
        SafeZonesActivity zones = Robolectric.buildActivity(SafeZonesActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        android.view.View create = zones.findViewById(ViewIds.safezone_create_area_button);
        Wait.until(create::isShown);
        Taps.drawn(create);
        SafeZoneManagementActivity editor = Robolectric.buildActivity(SafeZoneManagementActivity.class, testsupport.Screens.next(zones)).setup().get();
        SeekBar bar = editor.findViewById(ViewIds.area_management_circle_seek_bar);
        android.view.View warning = editor.findViewById(ViewIds.area_management_warning_text_view);
        Wait.until(() -> bar.getProgress() == 200);

        drag(bar, 1f);
        assertEquals(400, bar.getProgress());

        drag(bar, 0f);
        assertEquals(6, bar.getProgress());
        assertTrue("no warning below the smallest radius", Wait.until(warning::isShown));

        // The map style button, drawn over the map as well, switches the map to satellite (it then offers the default map).
        android.widget.ImageView style = editor.findViewById(ViewIds.map_style_image_view);
        Taps.drawn(style);
        assertTrue("the map style did not switch", Wait.until(() -> editor.getString(app.resources4.StringIds.map_default).contentEquals(style.getContentDescription())));
    }

    /** A stored zone opened from its row's map: the radius bar dragged where drawn, Save stores the new radius on the back end. */
    @Test
    public void radiusBarDraggedWhereDrawnOnAStoredZoneIsSaved() {
        com.dallenia.geocoding.mapbox.MapboxGeocoding.setBaseUrl(baseUrl);
        ChildDevices.child(7, "Ann");
        ChildDevices.device(7, "ann-phone", "SmartPhone", "{}");
        Wait.await(ChildDevices.component().geofenceServiceProvider.get().saveGeofence(new com.dallenia.safepath.family.core.data.model.Geofence(
                "", 52.5163, 13.3777, 200L, "School", new com.dallenia.safepath.family.core.data.model.GeofenceConfiguration(true, new java.util.HashMap<>())))
                .toSingleDefault(true));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SharedStatics.navigator.navigate(host, new SafeZonesDestination());
        SafeZonesActivity zones = Robolectric.buildActivity(SafeZonesActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        Taps.drawn(Taps.shown(zones.getWindow().getDecorView(), ViewIds.safezones_recycler_view, 0).findViewById(ViewIds.cell_safezone_map));
        SafeZoneManagementActivity editor = Robolectric.buildActivity(SafeZoneManagementActivity.class, testsupport.Screens.next(zones)).setup().get();
        SeekBar bar = editor.findViewById(ViewIds.area_management_circle_seek_bar);
        SafeZoneAutoCompleteTextView address = editor.findViewById(ViewIds.area_management_address_text_view);
        assertTrue("the zone's radius did not show", Wait.until(() -> bar.getProgress() == 200));
        assertTrue("the zone's address did not show", Wait.until(() -> address.getText().length() > 0));

        drag(bar, 1f);
        assertEquals(400, bar.getProgress());
        Taps.drawn(editor.findViewById(ViewIds.safe_zone_save_area_button));
        assertTrue("the new radius was not stored", Wait.until(() -> BackendServer.stored(SignedIn.EMAIL, "safezone").stream()
                .anyMatch(zone -> com.google.gson.JsonParser.parseString(zone).getAsJsonObject().get("radius").getAsLong() == 400)));
        assertTrue("the editor stayed open", Wait.until(editor::isFinishing));
    }

    /** A finger's drag on the bar where the window draws it, from its thumb to a fraction (0 start, 1 end) of its track. */
    private static void drag(SeekBar bar, float to) {
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        int track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        float y = at[1] + bar.getHeight() / 2f;
        Taps.drag(bar.getRootView(), at[0] + bar.getPaddingLeft() + track * bar.getProgress() / (float) bar.getMax(), y,
                at[0] + bar.getPaddingLeft() + track * to, y);
    }
}
