/*
 * Tests the reward screen for one child profile in its bedtime and time-limit forms, chosen by the
 * EXTRA_REWARD_TYPE extra. setUp starts BackendServer, points ApiUrls at it and signs in. Each
 * test creates the child with V5Session.childProfile, with or without off times or time limits,
 * builds the activity and checks texts, list items or what the back end stored. rewardOnBackend
 * scans stored profile writes for a reward time limit, collect gathers every text on screen, and
 * assertChevron reads a row's chevron angle.
 */
package com.dallenia.safepath.family.core.activity.reward;

import static org.junit.Assert.assertEquals;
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

import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import parentalcontrol.V5Session;
import testsupport.Wait;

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
        // Idling lets work posted during setup run, so the texts are filled in before they are
        // collected.
        shadowOf(Looper.getMainLooper()).idle();

        // The description is the resource's format string filled with the name the test expects
        // for a child created by childProfile.
        String description = String.format(screen.getString(R.string.profile_reward_late_bedtime_desc), "Kid");
        List<String> texts = new ArrayList<>();
        // Texts come from every TextView in the window, and the assertion messages print the whole
        // list when a text is missing.
        collect(screen.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains(description));
        assertTrue(texts.toString(), texts.contains(screen.getString(R.string.profile_reward_bed_time_title)));
    }

    /**
     * The child's whole-day time limit row, tapped where drawn, opens (its chevron turns from down to up) and gives the
     * default 15 minutes; Send grants it on the back end.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void timeLimitRewardReachesTheBackEnd() throws Exception {
        parentalcontrol.Categories.load();
        // One limit on blockable "all" of 3600 seconds, every day of the week.
        long profileId = V5Session.childProfile("{\"timeLimitsEnabled\":true,\"timeLimits\":[{\"id\":\"t1\",\"blockable\":\"all\",\"duration\":3600,"
                + "\"days\":[\"MONDAY\",\"TUESDAY\",\"WEDNESDAY\",\"THURSDAY\",\"FRIDAY\",\"SATURDAY\",\"SUNDAY\"]}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileRewardTimeLimitActivity.class)
                .putExtra("EXTRA_PROFILE_ID", profileId).putExtra("EXTRA_REWARD_TYPE", RewardViewType.TIMELIMIT);
        ProfileRewardTimeLimitActivity screen = Robolectric.buildActivity(ProfileRewardTimeLimitActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.extend_time_limit_recyclerview);
        // Position 1 must be bound as well as counted, since assertChevron and the tap below both
        // use its view holder.
        assertTrue("the total row", Wait.until(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null));

        // The screen must settle before the closed angle is read, so no change is still running.
        assertTrue(Wait.settled());
        assertChevron(list, 1, 0f);
        testsupport.Taps.drawn(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.timelimits_container));
        shadowOf(Looper.getMainLooper()).idle();
        assertChevron(list, 1, 180f);
        View send = screen.findViewById(R.id.extend_time_limit_send_button);
        // Send is already enabled without a time being picked, because opening the row gives the
        // default 15 minutes.
        assertTrue(send.isEnabled());
        send.performClick();

        assertTrue("the reward on the back end", Wait.until(() -> rewardOnBackend() != null));
        JsonObject reward = rewardOnBackend();
        assertEquals("all", reward.get("blockable").getAsString());
        // 15 * 60 is 900 seconds, the default the opened row offers, stored for the same blockable
        // the limit had.
        assertEquals(15 * 60, reward.get("duration").getAsLong());
        // After a successful send, the screen is expected to finish.
        assertTrue(Wait.until(screen::isFinishing));
    }

    /**
     * Last week's late bedtime (same weekday, stored with its date) is no reward for tonight: the late-bedtime screen
     * still lists the child's bedtime to be moved.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void lastWeeksLateBedtimeLeavesTonightsBedtimeOnOffer() {
        long profileId = V5Session.childProfile("{\"offTimesEnabled\":true,\"offTimes\":[{\"id\":\"b1\",\"name\":\"Bedtime\","
                + "\"type\":\"BedTimeWeekday\",\"enabled\":true,\"days\":[\"MONDAY\",\"TUESDAY\",\"WEDNESDAY\",\"THURSDAY\",\"FRIDAY\","
                + "\"SATURDAY\",\"SUNDAY\"],\"start\":\"21:00\",\"end\":\"07:00\",\"extensions\":[{\"id\":\"e1\",\"date\":\""
                + java.time.LocalDate.now().minusWeeks(1) + "\",\"start\":0,\"end\":1800}]}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileRewardTimeLimitActivity.class)
                .putExtra("EXTRA_PROFILE_ID", profileId).putExtra("EXTRA_REWARD_TYPE", RewardViewType.BEDTIME);
        ProfileRewardTimeLimitActivity screen = Robolectric.buildActivity(ProfileRewardTimeLimitActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.extend_time_limit_recyclerview);
        // The count of two is the header plus the bedtime row.
        assertTrue("the header and the bedtime", Wait.until(() -> list.getAdapter().getItemCount() == 2));
    }

    /** A category's daily limit with no reward yet today is offered on the time-limit reward screen, under its name. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void categoryLimitWithoutRewardIsOffered() throws Exception {
        parentalcontrol.Categories.load();
        // A limit on blockable "12" of 3600 seconds, every day of the week.
        long profileId = V5Session.childProfile("{\"timeLimitsEnabled\":true,\"timeLimits\":[{\"id\":\"t2\",\"blockable\":\"12\",\"duration\":3600,"
                + "\"days\":[\"MONDAY\",\"TUESDAY\",\"WEDNESDAY\",\"THURSDAY\",\"FRIDAY\",\"SATURDAY\",\"SUNDAY\"]}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileRewardTimeLimitActivity.class)
                .putExtra("EXTRA_PROFILE_ID", profileId).putExtra("EXTRA_REWARD_TYPE", RewardViewType.TIMELIMIT);
        ProfileRewardTimeLimitActivity screen = Robolectric.buildActivity(ProfileRewardTimeLimitActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.extend_time_limit_recyclerview);
        // After Categories.load the test expects blockable 12 to be shown as "Social networks".
        assertTrue("the header and the category", Wait.until(() -> list.getAdapter().getItemCount() == 2
                && testsupport.Screens.findText(list, "Social networks") != null));
    }

    /** Once any turn has run, the row's chevron is shown, draws an image and stands at the angle (0: down, closed; 180: up, open). */
    private static void assertChevron(RecyclerView list, int position, float angle) {
        // Gives the main looper 600 ms of time so any running rotation finishes before the angle
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        // findViewHolderForAdapterPosition gives null for a position not laid out, so callers wait
        // until the row is bound before calling.
        android.widget.ImageView chevron = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.timelimits_chevron);
        testsupport.Screens.assertChevron(chevron, angle);
    }

    private static JsonObject rewardOnBackend() {
        // Walks the profile writes stored for the signed-in email in the order stored returns
        // them. It returns the first time limit of the first write whose data holds a non-empty
        // reward.timeLimits array, and null when none has arrived yet.
        for (String json : BackendServer.stored(V5Session.EMAIL, "profile")) {
            JsonObject data = JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("data");
            if (data != null && data.has("reward") && data.getAsJsonObject("reward").has("timeLimits")
                    && data.getAsJsonObject("reward").getAsJsonArray("timeLimits").size() > 0) {
                return data.getAsJsonObject("reward").getAsJsonArray("timeLimits").get(0).getAsJsonObject();
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        // Depth-first, so texts are gathered in tree order. Subclasses of TextView such as Button
        // are included too.
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
