/*
 * Opens the edit screen of a Tracker device through DeviceEditScreen, with a client configuration
 * that lists the Tracker type's profiles and update periods. It checks that the fragment container
 * holds EditTrackerFragment and that the alias field shows the udid. It then renames the device
 * and waits for the back end to hold the new name.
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

/** The edit screen of a Tracker device shows its form with the alias; a new alias is saved to the back end. */
@RunWith(RobolectricTestRunner.class)
public class EditTrackerFragmentTest {

    @Test
    public void showsTheAliasAndSavesANewOne() {
        // The device's profile walk and its periods 60 and 300 are the configuration's default
        // profile and its p1 and p5 periods.
        EditProfileActivity activity = DeviceEditScreen.open("tracker-1", "Tracker",
                "{\"device\":{\"type\":\"Tracker\",\"profile\":\"walk\",\"enterGeofenceUpdatePeriod\":60,\"exitGeofenceUpdatePeriod\":300}}",
                "{\"deviceConfigurations\":[{\"type\":\"Tracker\",\"profiles\":[{\"id\":\"walk\",\"name\":\"Walk\",\"isDefault\":true,"
                        + "\"enterGeofenceUpdatePeriod\":60,\"exitGeofenceUpdatePeriod\":300}],\"updatePeriods\":["
                        + "{\"id\":\"p1\",\"name\":\"1 min\",\"value\":60},{\"id\":\"p5\",\"name\":\"5 min\",\"value\":300}]}]}");
        // The fragment is looked up in fragment_container, so a different edit fragment for this
        // type fails here.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) instanceof EditTrackerFragment);
        assertEquals("tracker-1", ((EditText) activity.findViewById(ViewIds.alias_edit_text)).getText().toString());

        // renameAndSave makes its own assertion by polling the back end for "name":"Ann".
        DeviceEditScreen.renameAndSave(activity, "tracker-1", "Ann");
    }
}
