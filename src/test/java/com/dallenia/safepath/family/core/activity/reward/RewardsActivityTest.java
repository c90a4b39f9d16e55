/*
 * Drives RewardsActivity under Robolectric against a local back end. Before each test the server
 * is started, the API client is pointed at it and a session is signed in. A child profile is then
 * created from a JSON time-limit string, or from null for none, and the screen is launched with
 * that profile's id. The main looper is idled so the screen's loading work runs before its views
 * are checked. Taps on reward buttons are verified through the next started intent, whose extras
 * carry the profile id and the reward type.
 */
package com.dallenia.safepath.family.core.activity.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import api.client.ApiUrls;
import backend.BackendServer;

import com.dallenia.safepath.family.R;
import com.dallenia.safepath.family.core.data.model.dashboard.RewardViewType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

import parentalcontrol.V5Session;

/**
 * Today's rewards for a child: with no time limits set the time-limit extension cannot be granted,
 * and the late-bedtime reward opens the reward screen for bedtime.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsActivityTest {

    @Before
    public void setUp() throws Exception {
        // The base URL is set before V5Session.signIn runs, so later calls use the server just
        // started.
        ApiUrls.setBaseUrl(BackendServer.start());
        V5Session.signIn();
    }

    @After
    public void tearDown() {
        // Each test stops its server here, so the next setUp can start a new one.
        BackendServer.stop();
    }

    @Test
    public void noTimeLimitsMeansNoExtensionAndBedtimeRewardOpens() {
        // A null setting creates the profile with no time-limit configuration, which is the case
        // this test covers.
        long profileId = V5Session.childProfile(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RewardsActivity.class).putExtra("EXTRA_PROFILE_ID", profileId);
        RewardsActivity screen = Robolectric.buildActivity(RewardsActivity.class, intent).setup().get();
        // Idling runs all queued main-thread work, so the button's enabled state is read after the
        // screen has applied the loaded profile.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(screen.findViewById(R.id.extend_time_limit_button).isEnabled());

        screen.findViewById(R.id.late_bedtime_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Robolectric records started intents instead of launching them; getNextStartedActivity
        // returns the one the click recorded and removes it.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProfileRewardTimeLimitActivity.class.getName(), next.getComponent().getClassName());
        // The -1L default differs from any real id, so a missing extra fails this check.
        assertEquals(profileId, next.getLongExtra("EXTRA_PROFILE_ID", -1L));
        assertEquals(RewardViewType.BEDTIME, next.getSerializableExtra("EXTRA_REWARD_TYPE"));
    }

    /** An off time and a bedtime that were lifted on this weekday last week are not lifted today: both
     * rewards are shown, and tapping the off-time reward opens the reward screen for off time. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void rewardsLiftedLastWeekCanBeGrantedToday() {
        // All seven weekdays are listed, so both windows apply whatever day the test runs.
        String days = "\"days\":[\"MONDAY\",\"TUESDAY\",\"WEDNESDAY\",\"THURSDAY\",\"FRIDAY\",\"SATURDAY\",\"SUNDAY\"]";
        // The extension is dated exactly one week back, which is the same weekday as today but not
        // today. The trailing ]} closes the extensions array and the limit's object.
        String lastWeek = ",\"extensions\":[{\"id\":\"e1\",\"date\":\"" + LocalDate.now().minusWeeks(1) + "\",\"start\":0,\"end\":1800}]}";
        // Two limits share that extension: an off time from 16:00 to 17:00 and a bedtime from
        // 20:00 to 07:00 that runs past midnight.
        long profileId = V5Session.childProfile("{\"offTimesEnabled\":true,\"offTimes\":["
                + "{\"id\":\"o1\",\"name\":\"Homework\",\"type\":\"OffTime\",\"enabled\":true," + days + ",\"start\":\"16:00:00\",\"end\":\"17:00:00\"" + lastWeek + ","
                + "{\"id\":\"b1\",\"name\":\"Bedtime\",\"type\":\"BedTimeWeekday\",\"enabled\":true," + days + ",\"start\":\"20:00:00\",\"end\":\"07:00:00\"" + lastWeek + "]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RewardsActivity.class).putExtra("EXTRA_PROFILE_ID", profileId);
        RewardsActivity screen = Robolectric.buildActivity(RewardsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("late bedtime reward hidden", View.VISIBLE, screen.findViewById(R.id.late_bedtime_button).getVisibility());
        View offTime = screen.findViewById(R.id.disable_off_time_button);
        assertEquals("off-time reward hidden", View.VISIBLE, offTime.getVisibility());
        assertTrue(offTime.isEnabled());
        testsupport.Scrolls.tap(offTime);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProfileRewardTimeLimitActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(RewardViewType.OFFTIME, next.getSerializableExtra("EXTRA_REWARD_TYPE"));
    }
}
