/*
 * Robolectric tests cover the off time editor against a back end server started for each test,
 * with a signed-in session. The first test names an off time, works the time pickers and drops
 * Monday, saves, and reads the result from the back end's JSON. It then opens a second editor with
 * the same intent, accepts the overlap warning and checks that both names are stored in order. The
 * second test saves two off times through saveNew, opens the first by its id, deletes it through
 * the confirm dialog and checks that only the other remains. offTimeNames reads through the
 * signed-in API, while offTimesOnBackend reads the server's stored profile JSON.
 */
package com.dallenia.safepath.family.core.activity.parentalcontrol.offtime.detail;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import api.client.ApiUrls;
import backend.BackendServer;

import com.dallenia.safepath.family.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import java.time.LocalTime;
import org.robolectric.shadows.ShadowDialog;
import parentalcontrol.V5Session;
import testsupport.ChildDevices;
import testsupport.Wait;

/** A new off time named and saved is sent to the back end with the profile, all week by default; a second one is added to it. */
@RunWith(RobolectricTestRunner.class)
public class OffTimeDetailsActivityTest {

    @Before
    public void setUp() throws Exception {
        ApiUrls.setBaseUrl(BackendServer.start());
        V5Session.signIn();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void namedOffTimeIsSaved() throws Exception {
        // Null seeds no data, so the profile starts with no off times.
        long profileId = V5Session.childProfile(null);
        // Times of its own: the editor's default (now to an hour later) passes midnight after 23:00, which it refuses.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OffTimeDetailsActivity.class).putExtra("EXTRA_PROFILE_ID", profileId)
                .putExtra("EXTRA_OFF_TIME_START", LocalTime.of(16, 0)).putExtra("EXTRA_OFF_TIME_END", LocalTime.of(17, 0));
        OffTimeDetailsActivity screen = Robolectric.buildActivity(OffTimeDetailsActivity.class, intent).setup().get();
        idle();

        EditText name = screen.findViewById(R.id.offtime_name_edit_text);
        name.setText("Homework");
        name.requestFocus();
        shadowOf(screen).setCurrentFocus(name); // Robolectric's activity reports no focus of its own
        android.view.inputmethod.InputMethodManager keyboard = screen.getSystemService(android.view.inputmethod.InputMethodManager.class);
        // The keyboard is shown so the test can check that opening a picker hides it.
        keyboard.showSoftInput(name, 0);
        idle();
        // Both pickers start closed; a tap on the end opens it alone (6 on its dial: 6 PM) and hides the name's keyboard, then one on the start (3: 3 PM) closes the end.
        View start = screen.findViewById(R.id.start_time_picker_view);
        View end = screen.findViewById(R.id.end_time_picker_view);
        // assertClosed also checks that each closed picker shows the time from the extras.
        testsupport.TimePickers.assertClosed(start, LocalTime.of(16, 0));
        testsupport.TimePickers.assertClosed(end, LocalTime.of(17, 0));
        testsupport.TimePickers.open(end);
        assertFalse("the keyboard stays over the opened picker", shadowOf(keyboard).isSoftInputVisible());
        testsupport.TimePickers.assertClosed(start, LocalTime.of(16, 0));
        testsupport.TimePickers.tapDial(end, 6);
        testsupport.TimePickers.open(start);
        // After the dial tap the end reads 18:00, and it is closed because opening the start
        // closed it.
        testsupport.TimePickers.assertClosed(end, LocalTime.of(18, 0));
        testsupport.TimePickers.tapDial(start, 3);
        Button save = screen.findViewById(R.id.save_button);
        assertTrue(save.isEnabled());
        // Taking Monday off leaves six days, which is checked below.
        testsupport.Scrolls.tap(screen.findViewById(R.id.timelimits_day_monday));
        testsupport.Taps.drawn(save);

        // Read from the back end itself (a refresh would put the profile back into the local store).
        assertTrue(Wait.until(() -> offTimeNames(profileId).equals(java.util.Collections.singletonList("Homework"))));
        com.google.gson.JsonObject homework = testsupport.SignedIn.backEnd("api/profile/" + profileId).getAsJsonObject("data")
                .getAsJsonArray("offTimes").get(0).getAsJsonObject();
        // Six days means the whole week minus Monday.
        assertEquals(6, homework.getAsJsonArray("days").size());
        // The message includes the whole stored entry, so a failure shows what was saved.
        assertEquals(homework.toString(), "15:00:00", homework.get("start").getAsString());
        assertEquals(homework.toString(), "18:00:00", homework.get("end").getAsString());

        assertTrue("the screen did not close after saving", Wait.until(screen::isFinishing));

        // A second off time for the same profile in the same run (the accepted patch keeps the profile in the local store).
        OffTimeDetailsActivity second = Robolectric.buildActivity(OffTimeDetailsActivity.class, intent).setup().get();
        idle();
        ((EditText) second.findViewById(R.id.offtime_name_edit_text)).setText("Reading");
        idle();
        second.findViewById(R.id.save_button).performClick();
        idle();
        // Same days and times as "Homework": the screen warns of the overlap (it reads the stored profile); "yes" saves anyway.
        android.app.Dialog overlap = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Checked for null first, since getLatestDialog returns null when no dialog was shown.
        assertTrue("no overlap warning", overlap != null && overlap.isShowing());
        // md_button_positive is the warning's yes button.
        overlap.findViewById(R.id.md_button_positive).performClick();
        assertTrue("off times on the back end: " + offTimeNames(profileId),
                Wait.until(() -> offTimeNames(profileId).equals(java.util.Arrays.asList("Homework", "Reading"))));
    }

    /**
     * Returns the names in stored order, or an empty list when the read fails or there is no off
     * time list, so it can be polled before the save lands.
     */
    private static java.util.List<String> offTimeNames(long profileId) {
        java.util.List<String> names = new java.util.ArrayList<>();
        try {
            com.google.gson.JsonObject data = testsupport.SignedIn.backEnd("api/profile/" + profileId).getAsJsonObject("data");
            if (data != null && data.has("offTimes")) {
                data.getAsJsonArray("offTimes").forEach(o -> names.add(o.getAsJsonObject().get("name").getAsString()));
            }
        } catch (java.io.IOException e) {
            // not there yet
        }
        return names;
    }

    /** The profile's off times as the back end holds them. */
    private static JsonArray offTimesOnBackend() {
        // Returned when no stored profile has an off time list.
        JsonArray none = new JsonArray();
        // Reads the server's own stored JSON for this account, not the app's API, and returns the
        // first entry that has off times.
        for (String json : BackendServer.stored(V5Session.EMAIL, "profile")) {
            com.google.gson.JsonObject data = JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("data");
            if (data != null && data.has("offTimes")) return data.getAsJsonArray("offTimes");
        }
        return none;
    }

    /**
     * startHour must be at most 22, since the end is one hour later and LocalTime takes hours 0 to
     * 23.
     */
    private static void saveNew(long profileId, String name, int startHour) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OffTimeDetailsActivity.class).putExtra("EXTRA_PROFILE_ID", profileId)
                .putExtra("EXTRA_OFF_TIME_START", LocalTime.of(startHour, 0)).putExtra("EXTRA_OFF_TIME_END", LocalTime.of(startHour + 1, 0));
        OffTimeDetailsActivity screen = Robolectric.buildActivity(OffTimeDetailsActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.offtime_name_edit_text)).setText(name);
        idle();
        screen.findViewById(R.id.save_button).performClick();
        // Taken as the save being done: the editor finishes after saving.
        assertTrue("saved", Wait.until(screen::isFinishing));
    }

    @Test
    public void secondOffTimeIsKeptAndDeleteRemovesTheFirst() throws Exception {
        long profileId = V5Session.childProfile(null);
        // The off times run 16:00 to 17:00 and 18:00 to 19:00, so they don't overlap and no
        // warning stops either save.
        saveNew(profileId, "Homework", 16);
        saveNew(profileId, "Reading", 18);
        assertTrue("two off times on the back end", Wait.until(() -> offTimesOnBackend().size() == 2));
        // The first stored entry is Homework, and its id is kept so it can be opened for editing.
        String homeworkId = offTimesOnBackend().get(0).getAsJsonObject().get("id").getAsString();
        // Different ids show that the second save added an entry instead of replacing the first.
        assertNotEquals(homeworkId, offTimesOnBackend().get(1).getAsJsonObject().get("id").getAsString());
        // Also waits until the profile as ChildDevices reads it has both off times.
        ChildDevices.onBackend(profileId, p -> p.getData().getOffTimes().size() == 2);

        Intent edit = new Intent(RuntimeEnvironment.getApplication(), OffTimeDetailsActivity.class).putExtra("EXTRA_PROFILE_ID", profileId)
                .putExtra("EXTRA_OFF_TIME_ID", homeworkId);
        OffTimeDetailsActivity screen = Robolectric.buildActivity(OffTimeDetailsActivity.class, edit).setup().get();
        assertEquals("Homework", ((EditText) screen.findViewById(R.id.offtime_name_edit_text)).getText().toString());
        screen.findViewById(R.id.delete_offtime).performClick();
        // Waits until the delete question, a MaterialDialog, is the latest dialog.
        assertTrue("the delete question", Wait.until(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog));
        // getActionButton is the dialog library's Kotlin extension, called from Java through
        // DialogActionExtKt.
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE).performClick();

        assertTrue("one off time left", Wait.until(() -> offTimesOnBackend().size() == 1));
        // The remaining entry must be Reading, so the delete removed Homework and not the other
        // one.
        assertEquals("Reading", offTimesOnBackend().get(0).getAsJsonObject().get("name").getAsString());
        assertTrue(Wait.until(screen::isFinishing));
    }
}
