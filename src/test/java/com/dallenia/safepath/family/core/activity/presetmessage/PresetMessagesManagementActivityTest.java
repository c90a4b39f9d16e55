/*
 * Checks the watch preset-message screen against the back end. One test opens it for a wearable
 * with no messages and expects the preset fragment, the udid in its arguments and the empty state.
 * The other tests go through add(), which seeds a child and a watch, types each message and saves
 * it with the toolbar. They then check the messages stored in the device's data and the adapter's
 * count. The removal test taps the remove button of the top row twice and records which texts
 * went. Pushes is stopped after every test.
 */
package com.dallenia.safepath.family.core.activity.presetmessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.resources4.ViewIds;
import app.presets.PresetMessagesFragment;

import com.dallenia.safepath.family.core.fcm.Pushes;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A watch's preset messages, opened with the device's udid as the wearable screens open it. */
@RunWith(RobolectricTestRunner.class)
public class PresetMessagesManagementActivityTest {

    /**
     * Runs after every test, whether it signed in directly or through add.
     */
    @After
    public void tearDown() {
        Pushes.stop();
    }

    @Test
    public void showsTheListOfTheWatch() {
        Pushes.signIn();
        Pushes.storeDevice("{\"udid\":\"watch-1\",\"name\":\"Ann's watch\",\"type\":\"Wearable\","
                + "\"data\":{\"device\":{\"type\":\"Wearable\",\"maxLengthOfPresetMessage\":20}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PresetMessagesManagementActivity.class)
                .putExtra("EXTRA_DEVICE_UDID", "watch-1");

        PresetMessagesManagementActivity activity = Robolectric.buildActivity(PresetMessagesManagementActivity.class, intent).setup().get();
        // Idles the main looper so work posted during setup has run before the fragment is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
        // The udid handed to the activity must reach the fragment's arguments under the same key.
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        assertTrue(shown instanceof PresetMessagesFragment);
        assertEquals("watch-1", shown.getArguments().getString("EXTRA_DEVICE_UDID"));
        // The watch has no preset message yet: the empty state shows instead of the list.
        PresetMessagesFragment list = (PresetMessagesFragment) shown;
        assertEquals(android.view.View.VISIBLE, list.binding.noMessagesTextView.getVisibility());
        assertEquals(android.view.View.GONE, list.binding.recyclerView.getVisibility());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void theToolbarsSaveAddsTwoMessagesToTheWatch() throws Exception {
        // add saves both messages through the toolbar and returns the fragment once each save has
        // cleared the field.
        PresetMessagesFragment list = add("Home soon", "Call me");
        String saved = testsupport.SignedIn.backEnd("api/device/watch-1").getAsJsonObject("data").get("presetMessages").toString();
        assertTrue(saved, saved.contains("Home soon") && saved.contains("Call me"));
        // Exactly two rows means each save added one message and none was added twice.
        assertEquals(2, list.adapter.getItemCount());
    }

    /** Each message's remove button, beside it and tapped where drawn, removes that message from the watch; the last one stays. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void theRemoveButtonsRemoveTwoMessagesFromTheWatch() throws Exception {
        // Three messages are saved so that one remains after two removals, and the final loop
        // expects that one to still be stored.
        PresetMessagesFragment list = add("Home soon", "Call me", "Bye now");
        java.util.List<String> removed = new java.util.ArrayList<>();
        // left is the number of messages expected after each removal: 2, then 1.
        for (int left = 2; left >= 1; left--) {
            // Always takes the top row, so the texts removed depend on the adapter's order; they
            // are recorded rather than assumed.
            android.view.View row = list.binding.recyclerView.getChildAt(0);
            removed.add(((android.widget.TextView) row.findViewById(ViewIds.preset_messages_message_text_view)).getText().toString());
            android.widget.ImageView remove = row.findViewById(ViewIds.preset_messages_remove_message_image_view);
            assertTrue(remove.getDrawable() != null);
            testsupport.Scrolls.tap(remove);
            // Copied into an effectively final local so the lambda can capture it.
            int count = left;
            // Idles the looper inside the wait so the adapter's update can be delivered before the
            // count is read.
            assertTrue(testsupport.Wait.until(() -> { shadowOf(Looper.getMainLooper()).idle(); return list.adapter.getItemCount() == count; }));
        }
        String saved = testsupport.SignedIn.backEnd("api/device/watch-1").getAsJsonObject("data").get("presetMessages").toString();
        for (String message : new String[] {"Home soon", "Call me", "Bye now"}) {
            // A message is stored exactly when it was not removed: the two removed texts are
            // absent and the third remains.
            assertEquals(saved, !removed.contains(message), saved.contains(message));
        }
    }

    /** Opens the watch's preset messages and saves each message with the toolbar's Save (shown once the field holds text, tapped where drawn), as a user types them. */
    private static PresetMessagesFragment add(String... messages) {
        // Signing in here means the tests that call add need no separate sign-in.
        Pushes.signIn();
        testsupport.ChildDevices.child(7L, "Ann");
        // The watch starts with an empty presetMessages object and limits of 20 characters and 5
        // messages. Every test message fits: "Home soon" is 9 characters, and at most three are
        // added.
        testsupport.ChildDevices.device(7L, "watch-1", "Wearable", "{\"presetMessages\":{},\"device\":{\"type\":\"Wearable\","
                + "\"maxLengthOfPresetMessage\":20,\"maxNumberOfPresetMessages\":5}}");
        PresetMessagesManagementActivity activity = Robolectric.buildActivity(PresetMessagesManagementActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PresetMessagesManagementActivity.class).putExtra("EXTRA_DEVICE_UDID", "watch-1")).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        PresetMessagesFragment list = (PresetMessagesFragment) activity.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        androidx.appcompat.widget.Toolbar toolbar = activity.findViewById(ViewIds.toolbar);
        // An empty field offers no Save.
        assertEquals(null, toolbar.findViewById(ViewIds.menu_save));
        for (String message : messages) {
            list.binding.titleEditText.setText(message);
            // Idles after typing so the toolbar can show Save for the non-empty field before it is
            // tapped.
            shadowOf(Looper.getMainLooper()).idle();
            testsupport.Taps.drawn(toolbar.findViewById(ViewIds.menu_save));
            // A saved message clears the field.
            assertTrue(testsupport.Wait.until(() -> { shadowOf(Looper.getMainLooper()).idle(); return list.binding.titleEditText.length() == 0; }));
        }
        return list;
    }
}
