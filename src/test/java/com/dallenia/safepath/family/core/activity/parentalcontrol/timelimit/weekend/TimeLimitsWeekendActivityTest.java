/*
 * Checks the weekend picker on Robolectric against a local back end. It loads a child profile
 * whose weekend is Saturday and Sunday, reads the day buttons' selected state, clicks Friday and
 * saves, then polls the back end for the stored profile. setUp starts the server and signs in, and
 * tearDown stops it.
 */
package com.dallenia.safepath.family.core.activity.parentalcontrol.timelimit.weekend;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import api.client.ApiUrls;
import backend.BackendServer;

import com.dallenia.safepath.family.R;
import com.dallenia.safepath.family.core.data.model.Profile;
import java.time.DayOfWeek;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import parentalcontrol.V5Session;
import testsupport.ChildDevices;

/** Weekend days: the stored weekend starts selected, adding Friday offers Save, and Save stores the new weekend on the back end. */
@RunWith(RobolectricTestRunner.class)
public class TimeLimitsWeekendActivityTest {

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
    public void fridayAddedToTheWeekendIsSaved() throws Exception {
        long profileId = V5Session.childProfile("{\"weekend\":[\"SATURDAY\",\"SUNDAY\"]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimeLimitsWeekendActivity.class).putExtra("EXTRA_PROFILE_ID", profileId);
        TimeLimitsWeekendActivity screen = Robolectric.buildActivity(TimeLimitsWeekendActivity.class, intent).setup().get();
        idle();

        assertTrue(screen.findViewById(R.id.timelimits_day_saturday).isSelected());
        assertFalse(screen.findViewById(R.id.timelimits_day_friday).isSelected());
        View save = screen.findViewById(R.id.timelimits_save);
        assertFalse(save.isEnabled());
        screen.findViewById(R.id.timelimits_day_friday).performClick();
        idle();
        assertTrue(save.isEnabled());
        // No idle follows; onBackend below polls the back end until its predicate holds.
        save.performClick();

        // The null checks keep the predicate from throwing while the stored profile has no data or
        // weekend yet; a size of 3 means Friday has been added to the two stored days.
        Profile stored = ChildDevices.onBackend(profileId, p -> p.getData() != null && p.getData().getWeekend() != null
                && p.getData().getWeekend().size() == 3);
        // List equality depends on order, so the days must come back as Friday, Saturday, Sunday,
        // in week order.
        assertEquals(Arrays.asList(DayOfWeek.FRIDAY, DayOfWeek.SATURDAY, DayOfWeek.SUNDAY), stored.getData().getWeekend());
    }
}
