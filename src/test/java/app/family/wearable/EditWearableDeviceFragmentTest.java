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

        DeviceEditScreen.renameAndSave(activity, "watch-1", "Ann");
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void quietModeRowOpensTheWatchsQuietModesAndARingerlessWatchHidesTheRingerSection() {
        EditProfileActivity activity = DeviceEditScreen.open("watch-2", "Wearable", "{\"device\":{\"type\":\"Wearable\",\"canRing\":false}}");
        // The ringer's texts and switch go with their section.
        assertTrue(!activity.findViewById(ViewIds.ringer_text_view).isShown() && !activity.findViewById(ViewIds.ringer_switch).isShown());
        testsupport.Scrolls.tap(activity.findViewById(ViewIds.quiet_mode_text_view));
        android.content.Intent quietModes = testsupport.Screens.assertOpens("QuietModeActivity", testsupport.Screens.next(activity));
        assertEquals("watch-2", quietModes.getStringExtra("EXTRA_DEVICE_UDID"));
    }
}
