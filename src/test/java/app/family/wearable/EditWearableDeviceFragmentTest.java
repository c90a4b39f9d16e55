/*
 * Tests the Wearable device edit screen. Each test opens it fresh through DeviceEditScreen with
 * its own udid. The cases are the alias form and section headers with a save to the back end; the
 * quiet-mode row, for a watch whose data sets canRing false; and the location updates editor for
 * the inside and outside periods. editLocationUpdates makes one round trip: it opens the editor
 * from the row, turns one wheel, finishes, hands the result back through receiveResult and presses
 * save. assertStored then polls the device's JSON at the back end until it contains every expected
 * fragment.
 */
package app.family.wearable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import app.resources4.ViewIds;

import com.dallenia.safepath.family.core.activity.profile.EditProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The edit screen of a Wearable device shows its form with the alias; a new alias is saved to the back end. */
@RunWith(RobolectricTestRunner.class)
public class EditWearableDeviceFragmentTest {

    @Test
    public void showsTheAliasAndSavesANewOne() {
        EditProfileActivity activity = DeviceEditScreen.open("watch-1", "Wearable", "{\"device\":{\"type\":\"Wearable\"}}");
        assertTrue(activity.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) instanceof EditWearableDeviceFragment);
        assertEquals("watch-1", ((EditText) activity.findViewById(ViewIds.alias_edit_text)).getText().toString());
        testsupport.Texts.shown(activity, com.dallenia.safepath.family.R.id.location_updates_header_text_view, com.dallenia.safepath.family.R.string.extended_settings_location_updates,
                com.dallenia.safepath.family.R.id.settings_header_text_view, com.dallenia.safepath.family.R.string.extended_settings_settings, com.dallenia.safepath.family.R.id.edit_location_updates_text_view, com.dallenia.safepath.family.R.string.extended_settings_edit);

        DeviceEditScreen.renameAndSave(activity, "watch-1", "Ann");
    }

    /**
     * Runs at 411 by 891 dp; rows lower on the form are reached with Scrolls.tap.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void quietModeRowOpensTheWatchsQuietModesAndARingerlessWatchHidesTheRingerSection() {
        // Only canRing false in the device data sets this watch apart, and the hidden ringer
        // section is checked against it.
        EditProfileActivity activity = DeviceEditScreen.open("watch-2", "Wearable", "{\"device\":{\"type\":\"Wearable\",\"canRing\":false}}");
        // The ringer's texts and switch go with their section.
        assertTrue(!activity.findViewById(ViewIds.ringer_text_view).isShown() && !activity.findViewById(ViewIds.ringer_switch).isShown());
        testsupport.Scrolls.tap(activity.findViewById(ViewIds.quiet_mode_text_view));
        // The started intent must open QuietModeActivity and must carry this watch's udid.
        android.content.Intent quietModes = testsupport.Screens.assertOpens("QuietModeActivity", testsupport.Screens.next(activity));
        assertEquals("watch-2", quietModes.getStringExtra("EXTRA_DEVICE_UDID"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void locationUpdatesFinishHandsTheInsideThenTheOutsidePeriodToTheEditorWhichStoresEach() {
        // The stored periods start at 600 and 7200 seconds, inside the configuration's range of 60
        // to 86400.
        EditProfileActivity activity = DeviceEditScreen.open("watch-3", "Wearable",
                "{\"device\":{\"type\":\"Wearable\",\"enterGeofenceUpdatePeriod\":600,\"exitGeofenceUpdatePeriod\":7200,"
                        + "\"enterGeofenceUpdatePeriodEnabled\":true,\"exitGeofenceUpdatePeriodEnabled\":true}}",
                "{\"general\":{\"locationUpdatePeriodRange\":[60,86400]}}");
        // 10 minutes inside, then 2 hours outside, each turned on its wheel, finished and stored by Save.
        long inside = 60L * editLocationUpdates(activity, ViewIds.inside_safezone_number_picker, 10);
        // After the first edit only the inside period may change; the outside period must still
        // read 7200.
        assertStored("watch-3", "\"enterGeofenceUpdatePeriod\":" + inside, "\"exitGeofenceUpdatePeriod\":7200");
        // The outside wheel counts hours: 7200 seconds shows as 2, so the new value is multiplied
        // by 3600. The inside wheel counts minutes: 600 shows as 10, multiplied by 60.
        long outside = 3600L * editLocationUpdates(activity, ViewIds.outside_safezone_number_picker, 2);
        // Both periods are checked, so the second save is shown to keep the first edit.
        assertStored("watch-3", "\"enterGeofenceUpdatePeriod\":" + inside, "\"exitGeofenceUpdatePeriod\":" + outside);
    }

    /** Opens the location updates from the editor's row, turns the wheel on from the value it shows, finishes and saves; the new value. */
    private static int editLocationUpdates(EditProfileActivity activity, int wheel, int shown) {
        testsupport.Scrolls.tap(activity.findViewById(ViewIds.edit_location_updates_text_view));
        android.content.Intent opened = testsupport.Screens.assertOpens("EditLocationUpdatesActivity", testsupport.Screens.next(activity));
        // The editor is built from the intent the edit screen started, so it gets the extras that
        // screen sent.
        com.dallenia.safepath.family.core.activity.editlocationupdate.EditLocationUpdatesActivity editor = org.robolectric.Robolectric
                .buildActivity(com.dallenia.safepath.family.core.activity.editlocationupdate.EditLocationUpdatesActivity.class, opened).setup().get();
        android.widget.NumberPicker picker = editor.findViewById(wheel);
        // The wheel must start at the stored value in its own unit, for example 10 for 600
        // seconds.
        assertEquals(shown, picker.getValue());
        // The picker's grandparent is passed as the container in which the wheel id is looked up.
        testsupport.Taps.turnShownWheel((android.view.ViewGroup) picker.getParent().getParent(), wheel);
        // If the value did not change, the later assertStored would pass on the old stored period.
        assertTrue(picker.getValue() != shown);
        testsupport.Scrolls.tap(editor.binding.finishButton);
        assertTrue(editor.isFinishing());
        // Activities built separately here do not pass results to each other, so the editor's
        // result code and intent are handed to the edit screen against the intent it started.
        org.robolectric.Shadows.shadowOf(activity).receiveResult(opened, org.robolectric.Shadows.shadowOf(editor).getResultCode(),
                org.robolectric.Shadows.shadowOf(editor).getResultIntent());
        // Save on the edit screen is pressed after the result has been handed back, so the save
        // uses the new period.
        testsupport.Taps.drawn(activity.binding.saveButton);
        // The value is returned in the wheel's own unit, and the caller scales it to seconds.
        return picker.getValue();
    }

    private static void assertStored(String udid, String... held) {
        // The one-element array lets the lambda keep the last JSON it read, so the failure message
        // can show it.
        String[] device = {""};
        boolean stored = testsupport.Wait.until(() -> {
            try {
                device[0] = testsupport.SignedIn.backEnd("api/device/" + udid).toString();
            } catch (java.io.IOException e) {
                // A failed read counts as not stored yet for this poll.
                return false;
            }
            // Every fragment must appear in the same read, for example both periods after the
            // second save.
            return java.util.Arrays.stream(held).allMatch(device[0]::contains);
        });
        assertTrue("the back end holds " + device[0], stored);
    }
}
