package com.dallenia.safepath.family.core.activity.reward;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import api.client.ApiUrls;
import backend.BackendServer;

import com.dallenia.safepath.family.R;
import com.dallenia.safepath.family.core.data.model.dashboard.RewardViewType;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import parentalcontrol.V5Session;

/**
 * The late-bedtime reward for a child, opened as the rewards screen opens it: it tells whose bedtime
 * is moved and offers nothing to send until a time is picked.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileRewardTimeLimitActivityTest {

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
    public void lateBedtimeRewardNamesTheChild() {
        long profileId = V5Session.childProfile(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileRewardTimeLimitActivity.class)
                .putExtra("EXTRA_PROFILE_ID", profileId).putExtra("EXTRA_REWARD_TYPE", RewardViewType.BEDTIME);
        ProfileRewardTimeLimitActivity screen = Robolectric.buildActivity(ProfileRewardTimeLimitActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        String description = String.format(screen.getString(R.string.profile_reward_late_bedtime_desc), "Kid");
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains(description));
        assertTrue(texts.toString(), texts.contains(screen.getString(R.string.profile_reward_bed_time_title)));
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
