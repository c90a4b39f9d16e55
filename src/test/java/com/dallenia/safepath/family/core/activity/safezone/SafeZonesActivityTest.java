package com.dallenia.safepath.family.core.activity.safezone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import api.client.ApiUrls;
import app.resources4.ViewIds;
import app.safezone.destinations.SafeZonesDestination;
import backend.BackendServer;

import com.bumptech.glide.f_2;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import testsupport.ChildDevices;
import testsupport.SignedIn;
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
        // The configuration's safe-zone radii (default, smallest, largest), in metres.
        ChildDevices.clientConfiguration("{\"general\":{\"geofenceDefaultRadius\":200,\"geofenceMinimumRadius\":100,\"geofenceMaximumRadius\":5000}}");
    }

    @Test
    public void emptyListOffersTheCreateButtonWhichOpensTheEditorForANewZone() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        f_2.c.navigate(host, new SafeZonesDestination());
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
        f_2.c.navigate(host, new SafeZonesDestination());
        SafeZonesActivity activity = Robolectric.buildActivity(SafeZonesActivity.class, shadowOf(host).getNextStartedActivity()).setup().visible().get();
        testsupport.Taps.drawn(activity.findViewById(ViewIds.safezone_menu_help));
        testsupport.Screens.assertOpens("SafeZoneHelpActivity", testsupport.Screens.next(activity));
    }
}
