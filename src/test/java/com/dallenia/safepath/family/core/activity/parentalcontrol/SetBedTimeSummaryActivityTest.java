package com.dallenia.safepath.family.core.activity.parentalcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.CompoundButton;

import api.client.ApiUrls;
import backend.BackendServer;

import com.dallenia.safepath.family.R;
import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.ProfileOffTime;
import com.dallenia.safepath.family.core.data.model.ProfileOffTimeType;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import parentalcontrol.V5Session;
import testsupport.ChildDevices;

/**
 * The bedtime summary: new drafts have weeknights on and weekends off; switching weeknights off
 * enables Save, and Save sends both bedtimes, both off, with the profile to the back end.
 */
@RunWith(RobolectricTestRunner.class)
public class SetBedTimeSummaryActivityTest {

    @Before
    public void setUp() throws Exception {
        ApiUrls.setBaseUrl(BackendServer.start());
        V5Session.signIn();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void weeknightsSwitchedOffAreSaved() throws Exception {
        long profileId = V5Session.childProfile(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetBedTimeSummaryActivity.class)
                .putExtra("EXTRA_PROFILE_ID", profileId).putExtra("EXTRA_BED_TIME_INIT_DATA", true);
        SetBedTimeSummaryActivity screen = Robolectric.buildActivity(SetBedTimeSummaryActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        CompoundButton weeknight = screen.findViewById(R.id.weeknight_switch);
        assertTrue(weeknight.isChecked());
        assertFalse(((CompoundButton) screen.findViewById(R.id.weekend_switch)).isChecked());
        Button save = screen.findViewById(R.id.continue_button);
        assertFalse(save.isEnabled());

        testsupport.Scrolls.tap(weeknight);
        assertTrue(save.isEnabled());
        testsupport.Taps.drawn(save);

        Profile stored = ChildDevices.onBackend(profileId, p -> p.getData() != null && p.getData().getOffTimes() != null
                && p.getData().getOffTimes().size() == 2);
        List<ProfileOffTime> offTimes = stored.getData().getOffTimes();
        assertEquals(2, offTimes.size());
        for (ProfileOffTime offTime : offTimes) {
            assertFalse(offTime.getType() + " off", offTime.isEnabled());
        }
        assertEquals(ProfileOffTimeType.BedTimeWeekend, offTimes.get(1).getType());
    }
}
