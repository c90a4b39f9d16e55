/*
 * Drives a watch's alarm screens under Robolectric against a seeded back end. It opens the alarms
 * activity for the watch, adds an alarm through the form and waits until the back end's copy of
 * the device holds it. It then taps the alarm's row to reopen and rename it. A Timber tree
 * collects logged throwables so that a failed save shows their causes in the assertion message.
 */
package app.alarmedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.resources4.ViewIds;
import backend.BackendServer;

import com.dallenia.safepath.family.core.activity.alarm.AlarmsManagementActivity;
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

/** A new alarm for a watch: the list's add button opens the form; saving sends the alarm with the watch to the back end; its row opens it again. */
@RunWith(RobolectricTestRunner.class)
public class AlarmAddEditFragmentTest {

    /**
     * The watch as stored: a Wearable device allowing up to five alarms, with empty alarm,
     * reminder, preset-message and quiet-mode maps, so the list starts with no rows.
     */
    static final String WATCH = "{\"udid\":\"watch-1\",\"name\":\"Ann's watch\",\"type\":\"Wearable\","
            + "\"data\":{\"device\":{\"type\":\"Wearable\",\"maxNumberOfAlarms\":5},\"alarms\":{},\"reminders\":{},\"presetMessages\":{},\"quietModes\":{}}}";

    @After
    public void tearDown() {
        Pushes.stop();
    }

    @Test
    public void addAndThenAnEditFromTheRowReachTheBackEnd() throws Exception {
        java.util.List<String> errors = new java.util.ArrayList<>();
        // Only log calls carrying a throwable are kept; they end up in the failure message of the
        // back-end check below.
        timber.log.Timber.plant(new timber.log.Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                if (t != null) {
                    errors.add(String.valueOf(t));
                }
            }
        });
        Pushes.signIn();
        // The watch is seeded at the back end and also stored through Pushes before the activity
        // is built, since the screen is opened by its udid extra.
        BackendServer.seed(SignedIn.EMAIL, "device", "watch-1", WATCH);
        Pushes.storeDevice(WATCH);
        AlarmsManagementActivity activity = Robolectric.buildActivity(AlarmsManagementActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AlarmsManagementActivity.class)
                        .putExtra("EXTRA_DEVICE_UDID", "watch-1")).setup().get();
        // Idling the main looper runs the posted work, here the screen's first load, before the
        // add button is clicked.
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(ViewIds.alarms_add_alarm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        assertTrue(shown instanceof AlarmAddEditFragment);
        AlarmAddEditFragment form = (AlarmAddEditFragment) shown;
        ((EditText) form.binding.titleEdit).setText("Wake up");
        ((TextView) form.binding.mondayItem).performClick();
        Button save = (Button) form.binding.saveButton;
        // With a title and one weekday set, save must be enabled; the click is what sends the
        // alarm.
        assertTrue(save.isEnabled());
        save.performClick();

        // A one-element array lets the lambda keep the last body fetched, so the assertions after
        // the wait can report it.
        String[] atBackEnd = {""};
        Wait.until(() -> {
            try {
                atBackEnd[0] = watchAtBackEnd();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return atBackEnd[0].contains("Wake up");
        });
        String stored = atBackEnd[0];
        assertTrue("the back end holds no alarm: " + stored + " " + errors, stored.contains("Wake up"));
        assertTrue(stored.contains("MONDAY"));

        // Back on the list, a finger's tap on the alarm's row opens its form; the renamed alarm reaches the back end.
        androidx.recyclerview.widget.RecyclerView rows = activity.findViewById(ViewIds.alarms_recycler_view);
        // Each poll advances the main looper by 50 ms so the list can rebind after the save;
        // exactly one row means the new alarm is listed.
        assertTrue(Wait.until(() -> { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); return rows != null && rows.getChildCount() == 1; }));
        android.view.View row = rows.getChildAt(0);
        // A down then an up inside the row reproduce a finger tap through the touch path rather
        // than performClick.
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            row.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, row.getWidth() / 2f, row.getHeight() / 3f, 0));
        }
        assertTrue(Wait.until(() -> activity.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) instanceof AlarmAddEditFragment));
        AlarmAddEditFragment edit = (AlarmAddEditFragment) activity.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        assertEquals("Wake up", ((EditText) edit.binding.titleEdit).getText().toString());
        ((EditText) edit.binding.titleEdit).setText("Wake up late");
        ((Button) edit.binding.saveButton).performClick();
        assertTrue(Wait.until(() -> { try { return watchAtBackEnd().contains("Wake up late"); } catch (Exception e) { throw new IllegalStateException(e); } }));
    }

    static String watchAtBackEnd() throws Exception {
        // The back end's JSON for the watch, as text, so the checks can search it for the alarm's
        // title and weekday.
        return SignedIn.backEnd("api/device/watch-1").toString();
    }
}
