package app.family.wearable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import app.resources4.ViewIds;

import com.dallenia.safepath.family.core.activity.profile.EditProfileActivity;
import com.dallenia.safepath.family.core.fcm.Pushes;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The edit screen of a Wearable device shows its form with the alias; a new alias is saved to the back end. */
@RunWith(RobolectricTestRunner.class)
public class EditWearableDeviceFragmentTest {

    private static final String DEVICE = "{\"udid\":\"watch-1\",\"name\":\"Ann's watch\",\"type\":\"Wearable\",\"data\":{\"device\":{\"type\":\"Wearable\"}}}";

    @After
    public void tearDown() {
        Pushes.stop();
    }

    @Test
    public void showsTheAliasAndSavesANewOne() throws Exception {
        EditProfileActivity activity = DeviceEditScreen.open("watch-1", DEVICE);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) instanceof EditWearableDeviceFragment);
        assertEquals("Ann's watch", ((EditText) activity.findViewById(ViewIds.alias_edit_text)).getText().toString());

        DeviceEditScreen.renameAndSave(activity, "watch-1", "Ann");
    }
}
