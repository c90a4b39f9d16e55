/*
 * Walks the scheduled-alert editor as the app's navigator opens it. A plain host activity
 * navigates to a new-alert destination, and the intent it started is replayed into the editor
 * activity. Once the main looper drains, the form fragment is taken from the container. The
 * navigator then routes the editor to the recurrence screen, which replaces the form in the same
 * container. The form reference is taken before that swap so its view model can still be read
 * after the second row is tapped.
 */
package app.zensalor.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import api.client.ApiUrls;
import app.resources4.ViewIds;
import app.safezone.destinations.EditScheduledAlertDestination;
import app.safezone.destinations.ProfileDestination;
import backend.BackendServer;

import com.bumptech.glide.SharedStatics;
import com.dallenia.safepath.family.core.activity.minovik.zensalor.CreateEditScheduledAlertActivity;
import com.dallenia.safepath.family.core.data.model.RecurrenceType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.SignedIn;

/**
 * A new scheduled alert's recurrence, shown through the alerts' router (ProfileDestination): it
 * starts at "do not repeat", and the repeat-weekly row makes the alert weekly.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    @Before
    public void signIn() throws Exception {
        ApiUrls.setHost(null);
        // start() returns the local server's address, which becomes the API base for every request
        // in this test.
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void repeatWeeklyRowMakesTheAlertWeekly() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Navigating from the host only records the start intent; the editor runs only when the
        // next line builds it from that intent.
        SharedStatics.navigator.navigate(host, new EditScheduledAlertDestination(null));
        CreateEditScheduledAlertActivity editor = Robolectric.buildActivity(CreateEditScheduledAlertActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Idling the main looper lets posted fragment transactions commit, so the container holds
        // the form before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The cast fails if the container holds another fragment at this point.
        CreateOrEditScheduledAlertFragment form = (CreateOrEditScheduledAlertFragment)
                editor.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);

        SharedStatics.navigator.navigate(editor, new ProfileDestination());
        // The navigation's fragment swap also commits only once the looper is drained.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = editor.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        // The shown fragment's string form is the failure message, naming what was shown instead.
        assertTrue(String.valueOf(shown), shown instanceof ProfileFragment);
        assertTrue(((android.widget.RadioButton) editor.findViewById(ViewIds.first_radio_button)).isChecked());

        // The row is tapped where the window draws it rather than its radio button being clicked,
        // so the row's own handling decides the selection.
        testsupport.Taps.drawn(editor.findViewById(ViewIds.second_container));
        // The two radio buttons behave as one group: checking the second clears the first.
        assertFalse(((android.widget.RadioButton) editor.findViewById(ViewIds.first_radio_button)).isChecked());
        assertTrue(((android.widget.RadioButton) editor.findViewById(ViewIds.second_radio_button)).isChecked());
        // The recurrence is read from the form kept from before the swap, because the container
        // now holds the recurrence screen.
        assertEquals(RecurrenceType.Weekly, form.getViewModel().getLocalAlert().getAlarm().getRecurrence().getType());
    }
}
