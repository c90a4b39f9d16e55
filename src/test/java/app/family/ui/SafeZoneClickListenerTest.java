/*
 * Exercises the rows of the safe-zones list for a signed-in parent. Tapping a row's arrow makes it
 * the adapter's expanded geofence, tapping its map starts the zone editor with the zone's id, and
 * tapping its bell starts the family members screen with the zone as a parcelable extra. Each test
 * calls openZones, which stores a child with a phone and saves one zone per name. openZones then
 * opens SafeZonesActivity through the navigator, waits until the adapter holds that many items and
 * lays the list out at a fixed size so rows get view holders. Expected values are read from the
 * adapter's current list.
 */
package app.family.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.resources4.ViewIds;
import app.safezone.destinations.SafeZonesDestination;
import backend.BackendServer;

import com.bumptech.glide.SharedStatics;
import com.dallenia.safepath.family.core.activity.safezone.SafeZoneManagementActivity;
import com.dallenia.safepath.family.core.activity.safezone.SafeZonesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import testsupport.ChildDevices;
import testsupport.Screens;
import testsupport.Wait;

/** The safe-zone list's rows (SafeZonesAdapter), whose arrow and map taps SafeZoneClickListener handles. */
@RunWith(RobolectricTestRunner.class)
public class SafeZoneClickListenerTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    /** A zone's row: its arrow opens the row's profiles, its map opens the editor on that zone (SafeZoneClickListener). */
    @Test
    public void zoneRowExpandsAndItsMapOpensTheEditorOnTheZone() {
        SafeZonesActivity activity = openZones("School");
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, so this
        // relies on the layout pass in openZones.
        android.view.View row = activity.<androidx.recyclerview.widget.RecyclerView>findViewById(ViewIds.safezones_recycler_view)
                .findViewHolderForAdapterPosition(0).itemView;
        testsupport.Texts.shown(row, ViewIds.cell_safezone_profiles_degraded, com.dallenia.safepath.family.R.string.safezones_no_device_degraded);

        row.findViewById(ViewIds.cell_safezone_expand_profiles).performClick();
        // The id comes from the list, not from the object that was saved, so the check holds for
        // whatever id the stored zone carries.
        String id = activity.adapter.getCurrentList().get(0).getGeofence().getId();
        // The arrow tap must have made this same zone the expanded one.
        assertEquals(id, activity.adapter.getExpandedGeofence().getGeofence().getId());

        row.findViewById(ViewIds.cell_safezone_map).performClick();
        Intent next = Screens.next(activity);
        assertEquals(SafeZoneManagementActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("EXTRA_SAFEZONE_ID"));
    }

    /** With two zones both rows show; the second row's map opens the editor on that zone and its bell opens that zone's member alerts. */
    @Test
    public void secondOfTwoZonesOpensItsEditorAndItsAlerts() {
        // School and Park are saved in that order, but position 1 is read back from the adapter
        // instead of being assumed to be Park.
        SafeZonesActivity activity = openZones("School", "Park");
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(ViewIds.safezones_recycler_view);
        // This assertion names the case where the second row was not laid out, instead of letting
        // the next line fail with a NullPointerException.
        assertTrue("the second zone's row is not on the screen", list.findViewHolderForAdapterPosition(1) != null);
        android.view.View row = list.findViewHolderForAdapterPosition(1).itemView;
        // The second geofence is kept to check both the editor's id extra and the alerts screen's
        // zone name.
        com.dallenia.safepath.family.core.data.model.Geofence second = activity.adapter.getCurrentList().get(1).getGeofence();

        row.findViewById(ViewIds.cell_safezone_map).performClick();
        Intent editor = Screens.next(activity);
        assertEquals(SafeZoneManagementActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(second.getId(), editor.getStringExtra("EXTRA_SAFEZONE_ID"));

        row.findViewById(ViewIds.safe_zone_notification_button).performClick();
        Intent alerts = Screens.next(activity);
        assertEquals(com.dallenia.safepath.family.core.activity.safezone.SafeZonesFamilyMembersActivity.class.getName(),
                alerts.getComponent().getClassName());
        // The alerts screen receives the whole Geofence as a parcelable, so its name is compared
        // rather than an id string.
        assertEquals(second.getName(), ((com.dallenia.safepath.family.core.data.model.Geofence) alerts.getParcelableExtra("EXTRA_SAFEZONE")).getName());
    }

    /**
     * The family's child with a stored phone (the list joins the zones with the profiles and their devices), the zones
     * saved as the editor saves them, and the safe zones screen opened by its route and laid out as on a phone screen.
     */
    private static SafeZonesActivity openZones(String... names) {
        ChildDevices.child(7, "Ann");
        ChildDevices.device(7, "ann-phone", "SmartPhone", "{}");
        for (String name : names) {
            // Each save is a Completable made into a Single with toSingleDefault(true) so
            // Wait.await can block on it. Every zone is therefore stored before the screen opens.
            Wait.await(ChildDevices.component().geofenceServiceProvider.get().saveGeofence(new com.dallenia.safepath.family.core.data.model.Geofence(
                    "", 52.0, 4.0, 200L, name, new com.dallenia.safepath.family.core.data.model.GeofenceConfiguration(true, new java.util.HashMap<>())))
                    .toSingleDefault(true));
        }
        // A plain Activity is the starting point for the navigator; the intent that navigate
        // starts is read back from its shadow and used to build SafeZonesActivity.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SharedStatics.navigator.navigate(host, new SafeZonesDestination());
        SafeZonesActivity activity = Robolectric.buildActivity(SafeZonesActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(ViewIds.safezones_recycler_view);
        // The count must equal the number of names, for example 2 for School and Park. A smaller
        // count means the list did not yet show every save.
        assertTrue("the zones were not listed", Wait.until(() -> activity.adapter.getItemCount() == names.length));
        // The list is measured at exactly 1080 by 1920 pixels and then laid out at that size, so
        // its rows are bound into view holders the tests can find.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return activity;
    }
}
