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

    private static final String WATCH = "{\"udid\":\"watch-1\",\"name\":\"Ann's watch\",\"type\":\"Wearable\","
            + "\"data\":{\"device\":{\"type\":\"Wearable\",\"maxNumberOfQuietModes\":5},\"alarms\":{},\"reminders\":{},\"presetMessages\":{},\"quietModes\":{}}}";

    @After
    public void tearDown() {
        Pushes.stop();
    }

    @Test
    public void addSendsTheNewQuietModeToTheBackEnd() throws Exception {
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
        QuietModeActivity activity = Robolectric.buildActivity(QuietModeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuietModeActivity.class)
                        .putExtra("EXTRA_DEVICE_UDID", "watch-1")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(ViewIds.add_quiet_mode_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        assertTrue(shown instanceof QuietModeDetailsFragment);
        ((EditText) activity.findViewById(ViewIds.quiet_mode_title_edit_text)).setText("School");
        assertTrue(activity.findViewById(ViewIds.quiet_mode_save_button).isEnabled());
        activity.findViewById(ViewIds.quiet_mode_save_button).performClick();

        String[] stored = {""};
        Wait.until(() -> {
            try {
                stored[0] = SignedIn.backEnd("api/device/watch-1").toString();
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            return stored[0].contains("School");
        });
        assertTrue("the back end holds no quiet mode: " + stored[0] + " " + errors, stored[0].contains("School"));
    }
}
