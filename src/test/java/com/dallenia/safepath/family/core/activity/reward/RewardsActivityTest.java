package com.dallenia.safepath.family.core.activity.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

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

import parentalcontrol.V5Session;

/**
 * Today's rewards for a child: with no time limits set the time-limit extension cannot be granted,
 * and the late-bedtime reward opens the reward screen for bedtime.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsActivityTest {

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
    public void noTimeLimitsMeansNoExtensionAndBedtimeRewardOpens() {
        long profileId = V5Session.childProfile(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RewardsActivity.class).putExtra("EXTRA_PROFILE_ID", profileId);
        RewardsActivity screen = Robolectric.buildActivity(RewardsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(screen.findViewById(R.id.extend_time_limit_button).isEnabled());

        screen.findViewById(R.id.late_bedtime_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProfileRewardTimeLimitActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(profileId, next.getLongExtra("EXTRA_PROFILE_ID", -1L));
        assertEquals(RewardViewType.BEDTIME, next.getSerializableExtra("EXTRA_REWARD_TYPE"));
    }
}
