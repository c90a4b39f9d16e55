package app.family.wearable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import app.resources4.ViewIds;
import backend.BackendServer;

import com.dallenia.safepath.family.core.activity.profile.EditProfileActivity;
import com.dallenia.safepath.family.core.fcm.Pushes;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import testsupport.SignedIn;

/** Test support: a device of the signed-in account (at the back end and stored), opened in its edit screen. */
final class DeviceEditScreen {

    private DeviceEditScreen() {
    }

    /** Signs in, puts the device on the back-end stand-in and in the app's store, and opens EditProfileActivity for it. */
    static EditProfileActivity open(String udid, String deviceJson) {
        Pushes.signIn();
        BackendServer.seed(SignedIn.EMAIL, "device", udid, deviceJson);
        Pushes.storeDevice(deviceJson);
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditProfileActivity.class)
                        .putExtra("EXTRA_DEVICE_UDID", udid)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Types the alias as the user does, presses the screen's save button and waits for the back end to hold it. */
    static void renameAndSave(EditProfileActivity activity, String udid, String alias) throws Exception {
        EditText field = activity.findViewById(ViewIds.alias_edit_text);
        field.setText(alias);
        activity.findViewById(ViewIds.save_button).performClick();
        String stored = "";
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (!stored.contains(alias) && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            stored = atBackEnd(udid);
        }
        assertTrue("the back end does not hold the new alias: " + stored, stored.contains("\"name\":\"" + alias + "\""));
    }

    static String atBackEnd(String udid) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(BackendServer.url() + "api/device/" + udid)
                .header("Authorization", "Bearer " + SignedIn.token()).build()).execute()) {
            return response.body().string();
        }
    }
}
