/*
 * Drives QuietModeActivity under Robolectric and checks that a quiet mode made through its details
 * form reaches the back end that BackendServer runs. Each test signs in through Pushes, seeds the
 * same watch JSON on BackendServer and in the app's local store, and opens the activity for that
 * watch's udid. It then adds a quiet mode and polls the back end's copy of the device until the
 * new title appears, and in the second test both picked times as well. tearDown stops Pushes after
 * every test.
 */
package quietmode;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.resources4.ViewIds;
import backend.BackendServer;

import com.dallenia.safepath.family.core.activity.quietmode.QuietModeActivity;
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

/** A new quiet mode for a watch: the list's add button opens the form (08:00-11:00, every day); saving sends it with the watch to the back end. */
@RunWith(RobolectricTestRunner.class)
public class QuietModeDetailsFragmentTest {

    /**
     * A wearable with maxNumberOfQuietModes 5 and empty alarm, reminder, preset-message and
     * quiet-mode maps. The same string is seeded on the back end and stored locally, so both sides
     * start from an identical device.
     */
    private static final String WATCH = "{\"udid\":\"watch-1\",\"name\":\"Ann's watch\",\"type\":\"Wearable\","
            + "\"data\":{\"device\":{\"type\":\"Wearable\",\"maxNumberOfQuietModes\":5},\"alarms\":{},\"reminders\":{},\"presetMessages\":{},\"quietModes\":{}}}";

    @After
    public void tearDown() {
        // Pairs with the Pushes.signIn that each test performs first.
        Pushes.stop();
    }

    @Test
    public void addSendsTheNewQuietModeToTheBackEnd() throws Exception {
        // Collects the throwable of every Timber log call that carries one, so the final assertion
        // message can show why a save failed, not just that the title is missing.
        java.util.List<String> errors = new java.util.ArrayList<>();
        timber.log.Timber.plant(new timber.log.Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                if (t != null) {
                    errors.add(String.valueOf(t));
                }
            }
        });
        // The device is seeded under the signed-in account and stored locally, then the activity
        // is opened for its udid through EXTRA_DEVICE_UDID.
        Pushes.signIn();
        BackendServer.seed(SignedIn.EMAIL, "device", "watch-1", WATCH);
        Pushes.storeDevice(WATCH);
        QuietModeActivity activity = Robolectric.buildActivity(QuietModeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuietModeActivity.class)
                        .putExtra("EXTRA_DEVICE_UDID", "watch-1")).setup().get();
        // Runs the pending main-looper tasks so the list screen is fully set up before the add
        // button is clicked.
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(ViewIds.add_quiet_mode_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The click must put the details form into fragment_container; if the list is still shown,
        // the assertion fails.
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        assertTrue(shown instanceof QuietModeDetailsFragment);
        ((EditText) activity.findViewById(ViewIds.quiet_mode_title_edit_text)).setText("School");
        // Setting a title is expected to be enough to enable save.
        assertTrue(activity.findViewById(ViewIds.quiet_mode_save_button).isEnabled());
        activity.findViewById(ViewIds.quiet_mode_save_button).performClick();

        // A one-element array lets the lambda keep the last body it read, so the final assertion
        // can print it.
        String[] stored = {""};
        // Polls the back end's device record until it contains the title. IOException is rethrown
        // unchecked because the lambda cannot throw checked exceptions.
        Wait.until(() -> {
            try {
                stored[0] = SignedIn.backEnd("api/device/watch-1").toString();
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            return stored[0].contains("School");
        });
        // The result of Wait.until above is not checked. This assertion decides the test, and on
        // failure it shows the stored JSON and any logged throwables.
        assertTrue("the back end holds no quiet mode: " + stored[0] + " " + errors, stored[0].contains("School"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void startAndEndTimesPickedByTapsAreStored() throws Exception {
        Pushes.signIn();
        BackendServer.seed(SignedIn.EMAIL, "device", "watch-1", WATCH);
        Pushes.storeDevice(WATCH);
        QuietModeActivity activity = Robolectric.buildActivity(QuietModeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuietModeActivity.class).putExtra("EXTRA_DEVICE_UDID", "watch-1")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Unlike the first test, every interaction here goes through testsupport.Taps.drawn
        // instead of performClick.
        testsupport.Taps.drawn(activity.findViewById(ViewIds.add_quiet_mode_button));
        ((EditText) activity.findViewById(ViewIds.quiet_mode_title_edit_text)).setText("Lunch");
        // A finger on each row's label opens its time picker: start 09:30, end 10:45.
        for (int[] row : new int[][] {{ViewIds.quiet_mode_start_text_view, 9, 30}, {ViewIds.quiet_mode_end_text_view, 10, 45}}) {
            testsupport.Taps.drawn(activity.findViewById(row[0]));
            // The picker is taken as the latest dialog Robolectric recorded. The isShowing check
            // rejects a tap that opened nothing or a dialog that is already closed.
            android.app.TimePickerDialog picker = (android.app.TimePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertTrue("no time picker", picker != null && picker.isShowing());
            // Each row holds the view id, the hour and the minute. For example, the first row sets
            // 9 and 30, which the back end is later expected to hold as 09:30.
            picker.updateTime(row[1], row[2]);
            // The positive button confirms the picked time for that row before the next row is
            // handled.
            testsupport.Taps.drawn(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        }
        testsupport.Taps.drawn(activity.findViewById(ViewIds.quiet_mode_save_button));
        // Here the result of Wait.until is asserted directly: "Lunch", "09:30" and "10:45" must
        // all appear in the stored device.
        assertTrue("the back end holds no 09:30-10:45 quiet mode", Wait.until(() -> {
            try {
                String stored = SignedIn.backEnd("api/device/watch-1").toString();
                return stored.contains("Lunch") && stored.contains("09:30") && stored.contains("10:45");
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }));
    }
}
