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

/** The edit screen of a Tracker device shows its form with the alias; a new alias is saved to the back end. */
@RunWith(RobolectricTestRunner.class)
public class EditTrackerFragmentTest {

    private static final String DEVICE = "{\"udid\":\"tracker-1\",\"name\":\"Ann's tracker\",\"type\":\"Tracker\",\"data\":{\"device\":{\"type\":\"Tracker\"}}}";

    @After
    public void tearDown() {
        Pushes.stop();
    }

    @Test
    public void showsTheAliasAndSavesANewOne() throws Exception {
        EditProfileActivity activity = DeviceEditScreen.open("tracker-1", DEVICE);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) instanceof EditTrackerFragment);
        assertEquals("Ann's tracker", ((EditText) activity.findViewById(ViewIds.alias_edit_text)).getText().toString());

        DeviceEditScreen.renameAndSave(activity, "tracker-1", "Ann");
    }
}
