/*
 * Checks a wearable's quests screen: the quests in the watch's data come out as list rows under
 * headers, and a long list scrolls to its last quest. Each test seeds the back end with a watch
 * and refreshes the phone's store from it, waiting for that refresh to end. Only then does it
 * start the screen with the watch's udid, so the quests are already stored when the screen reads
 * them. Before each test, a fresh back end is started and its address set as the API base URL
 * before the session signs in. The back end is stopped after each test.
 */
package com.dallenia.safepath.family.core.activity.quest;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import api.client.ApiUrls;
import backend.BackendServer;

import com.dallenia.safepath.family.R;
import app.resources4.BaseApplication;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import parentalcontrol.V5Session;
import testsupport.Wait;

/** Quests of a watch: ongoing and completed quests are listed under their two headers, and the parent may add one. */
@RunWith(RobolectricTestRunner.class)
public class QuestsActivityTest {

    @Before
    public void setUp() throws Exception {
        // The base URL must point at this run's server before sign-in, so the session talks to it.
        ApiUrls.setBaseUrl(BackendServer.start());
        V5Session.signIn();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /**
     * Runs every task queued on the main looper, so posted list updates are done before the
     * assertions read the list.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsOngoingAndCompletedQuests() {
        BackendServer.seed(V5Session.EMAIL, "device", "watch-1", "{\"udid\":\"watch-1\",\"name\":\"Watch\",\"type\":\"Wearable\",\"data\":{\"quests\":{"
                + "\"q1\":{\"id\":\"q1\",\"title\":\"Tidy room\",\"reward\":\"Ice cream\",\"currentStars\":1,\"totalStars\":3,\"completed\":false},"
                + "\"q2\":{\"id\":\"q2\",\"title\":\"Read a book\",\"reward\":\"Cinema\",\"currentStars\":3,\"totalStars\":3,\"completed\":true}}}}");
        // toSingleDefault turns the refresh's completion into a single value that Wait.await can
        // block on; the screen must not open before the watch is stored.
        Wait.await(BaseApplication.getInstance().component.deviceServiceProvider.get().refreshDevice("watch-1").toSingleDefault(1L));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestsActivity.class).putExtra("EXTRA_DEVICE_UDID", "watch-1");
        QuestsActivity screen = Robolectric.buildActivity(QuestsActivity.class, intent).setup().get();
        idle();

        RecyclerView list = screen.findViewById(R.id.quests_recycler_view);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.quests_no_quests_text).getVisibility());
        // Two quests, one ongoing and one completed, plus their two headers: 2 + 2 = 4 items.
        assertEquals(4, list.getAdapter().getItemCount());
    }

    /** A watch with quests enough to overflow the window: the list fills it down to the add button, and a finger's drag brings the last into view. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void aLongListFillsTheWindowAndADragReachesItsLastQuest() {
        StringBuilder quests = new StringBuilder();
        // Values of i from 10 to 29 make 20 quests, q10 to q29.
        for (int i = 10; i < 30; i++) {
            // A comma goes before every entry but the first, so the quests object stays valid
            // JSON.
            quests.append(i == 10 ? "" : ",").append("\"q").append(i).append("\":{\"id\":\"q").append(i)
                    .append("\",\"title\":\"Quest ").append(i).append("\",\"reward\":\"Cinema\",\"currentStars\":1,\"totalStars\":3,\"completed\":false}");
        }
        BackendServer.seed(V5Session.EMAIL, "device", "watch-1", "{\"udid\":\"watch-1\",\"name\":\"Watch\",\"type\":\"Wearable\",\"data\":{\"quests\":{" + quests + "}}}");
        Wait.await(BaseApplication.getInstance().component.deviceServiceProvider.get().refreshDevice("watch-1").toSingleDefault(1L));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestsActivity.class).putExtra("EXTRA_DEVICE_UDID", "watch-1");
        QuestsActivity screen = Robolectric.buildActivity(QuestsActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.quests_recycler_view);
        // Polls until the list has laid out at least one row, rather than idling a fixed time.
        assertTrue(Wait.until(() -> list.getChildCount() > 0));
        // All 20 quests are ongoing, so they sit under one header: 20 + 1 = 21 items.
        assertEquals(21, list.getAdapter().getItemCount());
        // The add button is passed in so the scroll can be judged against where the list ends
        // above it.
        testsupport.Scrolls.toLastRow(list, screen.findViewById(R.id.quests_add_quest_button));
    }
}
