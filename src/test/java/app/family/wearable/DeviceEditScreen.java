package app.family.wearable;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import app.resources4.ViewIds;

import com.dallenia.safepath.family.core.activity.profile.EditProfileActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import testsupport.ChildDevices;
import testsupport.Screens;
import testsupport.SignedIn;
import testsupport.Wait;

/** Test support: a child's device of the signed-in account (at the back end and stored), opened in its edit screen. */
final class DeviceEditScreen {

    private DeviceEditScreen() {
    }

    /** Signs in, gives a child profile the device (named by its udid) and opens EditProfileActivity for it. */
    static EditProfileActivity open(String udid, String type, String dataJson) {
        return open(udid, type, dataJson, null);
    }

    /** As open, with the client configuration the back end serves (the device types' settings), or none. */
    static EditProfileActivity open(String udid, String type, String dataJson, String configurationJson) {
        Screens.signedInParent();
        if (configurationJson != null) {
            ChildDevices.clientConfiguration(configurationJson);
        }
        ChildDevices.child(7, "Ann");
        ChildDevices.device(7, udid, type, dataJson);
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditProfileActivity.class)
                        .putExtra("EXTRA_DEVICE_UDID", udid)).setup().get();
        Wait.until(() -> true);
        return activity;
    }

    /** Types the alias as the user does, presses the screen's save button and waits for the back end to hold it. */
    static void renameAndSave(EditProfileActivity activity, String udid, String alias) {
        ((EditText) activity.findViewById(ViewIds.alias_edit_text)).setText(alias);
        activity.binding.saveButton.performClick();
        assertTrue("the back end does not hold the new alias: " + atBackEnd(udid),
                Wait.until(() -> atBackEnd(udid).contains("\"name\":\"" + alias + "\"")));
    }

    private static String atBackEnd(String udid) {
        try {
            return SignedIn.backEnd("api/device/" + udid).toString();
        } catch (java.io.IOException e) {
            return e.toString();
        }
    }
}
