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

/** A new alarm for a watch: the list's add button opens the form; saving sends the alarm with the watch to the back end. */
@RunWith(RobolectricTestRunner.class)
public class AlarmAddEditFragmentTest {

    static final String WATCH = "{\"udid\":\"watch-1\",\"name\":\"Ann's watch\",\"type\":\"Wearable\","
            + "\"data\":{\"device\":{\"type\":\"Wearable\",\"maxNumberOfAlarms\":5},\"alarms\":{},\"reminders\":{},\"presetMessages\":{},\"quietModes\":{}}}";

    @After
    public void tearDown() {
        Pushes.stop();
    }

    @Test
    public void addSendsTheNewAlarmToTheBackEnd() throws Exception {
        java.util.List<String> errors = new java.util.ArrayList<>();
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
        Pushes.storeDevice(WATCH);
        AlarmsManagementActivity activity = Robolectric.buildActivity(AlarmsManagementActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AlarmsManagementActivity.class)
                        .putExtra("EXTRA_DEVICE_UDID", "watch-1")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(ViewIds.alarms_add_alarm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        assertTrue(shown instanceof AlarmAddEditFragment);
        AlarmAddEditFragment form = (AlarmAddEditFragment) shown;
        ((EditText) form.binding.titleEdit).setText("Wake up");
        ((TextView) form.binding.mondayItem).performClick();
        Button save = (Button) form.binding.saveButton;
        assertTrue(save.isEnabled());
        save.performClick();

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
    }

    static String watchAtBackEnd() throws Exception {
        return SignedIn.backEnd("api/device/watch-1").toString();
    }
}
