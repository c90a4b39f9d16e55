/*
 * Adds a reminder for a watch through the reminders screen and checks that it reaches the back
 * end. The watch JSON is seeded at the back end and stored through Pushes before the activity
 * opens for watch-1. The test then opens the form, fills in the title and note, picks tomorrow in
 * the date dialog and saves, idling the main looper between steps so posted UI work runs. A Timber
 * tree collects logged throwables for the final failure message, and tearDown stops Pushes.
 */
package app.reminders;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.resources4.ViewIds;
import backend.BackendServer;

import com.dallenia.safepath.family.core.activity.reminder.RemindersManagementActivity;
import com.dallenia.safepath.family.core.fcm.Pushes;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.SignedIn;
import testsupport.Wait;

/** A new reminder for a watch: the list's add button opens the form; saving sends the reminder with the watch to the back end. */
@RunWith(RobolectricTestRunner.class)
public class ReminderEditFragmentTest {

    /**
     * The watch allows up to 5 reminders and holds none; its alarms, presets and quiet modes are
     * empty as well.
     */
    private static final String WATCH = "{\"udid\":\"watch-1\",\"name\":\"Ann's watch\",\"type\":\"Wearable\","
            + "\"data\":{\"device\":{\"type\":\"Wearable\",\"maxNumberOfReminders\":5},\"alarms\":{},\"reminders\":{},\"presetMessages\":{},\"quietModes\":{}}}";

    @After
    public void tearDown() {
        Pushes.stop();
    }

    @Test
    public void addSendsTheNewReminderToTheBackEnd() throws Exception {
        java.util.List<String> errors = new java.util.ArrayList<>();
        // Only log calls that carry a throwable are recorded, and their text is appended to the
        // last assertion's message.
        timber.log.Timber.plant(new timber.log.Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                if (t != null) {
                    errors.add(String.valueOf(t));
                }
            }
        });
        Pushes.signIn();
        BackendServer.seed(SignedIn.EMAIL, "device", "watch-1", WATCH);
        // The same watch JSON goes both to the back end and to Pushes.storeDevice before the
        // activity is built for watch-1.
        Pushes.storeDevice(WATCH);
        RemindersManagementActivity activity = Robolectric.buildActivity(RemindersManagementActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RemindersManagementActivity.class)
                        .putExtra("EXTRA_DEVICE_UDID", "watch-1")).setup().get();
        // idle runs all work queued on Robolectric's main looper, letting the screen finish
        // loading before the add button is clicked.
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(ViewIds.reminders_add_reminder_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        // The add button must have replaced the contents of fragment_container with the edit form.
        assertTrue(shown instanceof ReminderEditFragment);
        // The empty form's hints and its button show the screen's strings, not the views' names.
        testsupport.Texts.shown(activity, ViewIds.reminder_title_edit_text, app.resources4.StringIds.reminders_insert_a_name,
                ViewIds.reminder_note_edit_text, app.resources4.StringIds.reminders_note,
                ViewIds.reminder_save_button, app.resources4.StringIds.reminders_save);
        ((EditText) activity.findViewById(ViewIds.reminder_title_edit_text)).setText("Swimming kit");
        ((EditText) activity.findViewById(ViewIds.reminder_note_edit_text)).setText("Bag by the door");
        // Tomorrow, picked on the date row: the form's default (now) is refused once a minute has passed.
        ((ReminderEditFragment) shown).binding.text.performClick();
        // Clicking the date row shows a DatePickerDialog, which is fetched as the latest dialog
        // Robolectric recorded.
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Calendar.add rolls over months and years, so on the 31st of a month tomorrow becomes the
        // 1st of the next month.
        java.util.Calendar tomorrow = java.util.Calendar.getInstance();
        tomorrow.add(java.util.Calendar.DAY_OF_MONTH, 1);
        picker.updateDate(tomorrow.get(java.util.Calendar.YEAR), tomorrow.get(java.util.Calendar.MONTH),
                tomorrow.get(java.util.Calendar.DAY_OF_MONTH));
        // The positive button applies the picked date to the form; the following idle lets the
        // save button's enabled state update.
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(ViewIds.reminder_save_button).isEnabled());
        activity.findViewById(ViewIds.reminder_save_button).performClick();

        // A one-element array lets the lambda keep the last record it read, for the failure
        // message.
        String[] stored = {""};
        Wait.until(() -> {
            try {
                stored[0] = SignedIn.backEnd("api/device/watch-1").toString();
            } catch (java.io.IOException e) {
                // The lambda cannot throw a checked IOException, so it is wrapped in
                // UncheckedIOException.
                throw new java.io.UncheckedIOException(e);
            }
            return stored[0].contains("Swimming kit");
        });
        // The result of Wait.until is not used; this assertion decides the test, and its message
        // shows the last record read and any logged throwables.
        assertTrue("the back end holds no reminder: " + stored[0] + " " + errors, stored[0].contains("Swimming kit"));
    }
}
