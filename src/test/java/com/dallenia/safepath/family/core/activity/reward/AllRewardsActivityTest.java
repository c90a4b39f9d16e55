/*
 * Checks the rewards list on a child's own phone. Each test stores child 1 through
 * ChildDevices.child with off times whose extension is dated today, marks the device as that
 * child's own phone with ownPhone, then builds the activity and checks the list's rows. setUp
 * points ApiUrls at a freshly started BackendServer and signs in with V5Session, and tearDown
 * stops the server.
 */
package com.dallenia.safepath.family.core.activity.reward;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import api.client.ApiUrls;
import backend.BackendServer;

import com.dallenia.safepath.family.R;
import androidx.recyclerview.widget.RecyclerView;
import java.time.LocalDate;
import testsupport.Screens;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import parentalcontrol.V5Session;
import testsupport.ChildDevices;
import testsupport.Wait;

/** All rewards on the child's phone: an off time the parent lifted for today is listed as today's reward. */
@RunWith(RobolectricTestRunner.class)
public class AllRewardsActivityTest {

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
    public void listsTodaysOffTimeReward() throws Exception {
        // The off time lists every weekday, so today's extension applies whichever day the test
        // runs; LocalDate.now() prints as yyyy-MM-dd.
        ChildDevices.child(1, "Kid", "{\"offTimesEnabled\":true,\"offTimes\":[{\"id\":\"o1\",\"name\":\"Homework\",\"type\":\"OffTime\",\"enabled\":true,"
                + "\"days\":[\"MONDAY\",\"TUESDAY\",\"WEDNESDAY\",\"THURSDAY\",\"FRIDAY\",\"SATURDAY\",\"SUNDAY\"],\"start\":\"16:00:00\",\"end\":\"17:00:00\","
                + "\"extensions\":[{\"id\":\"e1\",\"date\":\"" + LocalDate.now() + "\"}]}]}");
        ChildDevices.ownPhone(1);
        AllRewardsActivity screen = Robolectric.buildActivity(AllRewardsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AllRewardsActivity.class)).setup().get();

        // The screen's title must be the reward card string.
        testsupport.Texts.titled(screen, R.string.slider_card_reward, true);
        RecyclerView list = screen.findViewById(R.id.recycler_view_all_rewards);
        // The result of this wait is not checked; the count assertion after it fails instead if
        // nothing loaded.
        Wait.until(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** Two off times lifted for today: both rewards are drawn in the list. */
    @Test
    public void drawsBothRewards() throws Exception {
        String days = "\"days\":[\"MONDAY\",\"TUESDAY\",\"WEDNESDAY\",\"THURSDAY\",\"FRIDAY\",\"SATURDAY\",\"SUNDAY\"]";
        // This suffix closes each off-time object after its extensions array, so the two entries
        // below end with it and are joined by a comma.
        String lifted = ",\"extensions\":[{\"id\":\"e1\",\"date\":\"" + LocalDate.now() + "\"}]}";
        ChildDevices.child(1, "Kid", "{\"offTimesEnabled\":true,\"offTimes\":["
                + "{\"id\":\"o1\",\"name\":\"Homework\",\"type\":\"OffTime\",\"enabled\":true," + days + ",\"start\":\"16:00:00\",\"end\":\"17:00:00\"" + lifted + ","
                + "{\"id\":\"o2\",\"name\":\"Reading\",\"type\":\"OffTime\",\"enabled\":true," + days + ",\"start\":\"18:00:00\",\"end\":\"19:00:00\"" + lifted + "]}");
        ChildDevices.ownPhone(1);
        AllRewardsActivity screen = Robolectric.buildActivity(AllRewardsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AllRewardsActivity.class)).setup().get();

        RecyclerView list = screen.findViewById(R.id.recycler_view_all_rewards);
        // getChildCount counts attached row views, so this checks that both rows are laid out, not
        // only that the adapter holds two items.
        assertTrue("two rows drawn", Wait.until(() -> list.getChildCount() == 2));
    }
}
