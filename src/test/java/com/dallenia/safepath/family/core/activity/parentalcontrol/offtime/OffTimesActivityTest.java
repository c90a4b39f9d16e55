package com.dallenia.safepath.family.core.activity.parentalcontrol.offtime;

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
import com.dallenia.safepath.family.core.activity.parentalcontrol.offtime.detail.OffTimeDetailsActivity;
import testsupport.Screens;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import parentalcontrol.V5Session;
import testsupport.Wait;

/** A profile's off times: the stored off time is listed, and the add button opens the editor for a new one. */
@RunWith(RobolectricTestRunner.class)
public class OffTimesActivityTest {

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
    public void listsTheOffTimeAndAddsANewOne() throws Exception {
        long profileId = V5Session.childProfile("{\"offTimesEnabled\":true,\"offTimes\":[{\"id\":\"o1\",\"name\":\"Homework\",\"type\":\"OffTime\",\"enabled\":true,"
                + "\"days\":[\"MONDAY\",\"TUESDAY\"],\"start\":\"16:00:00\",\"end\":\"17:00:00\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OffTimesActivity.class).putExtra("EXTRA_PROFILE_ID", profileId);
        OffTimesActivity screen = Robolectric.buildActivity(OffTimesActivity.class, intent).setup().get();

        RecyclerView list = screen.findViewById(R.id.recycler_view);
        Wait.until(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());

        screen.findViewById(R.id.add_new_button).performClick();
        idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(OffTimeDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(profileId, next.getLongExtra("EXTRA_PROFILE_ID", -1L));
    }

    /** Two off times: on a phone-sized screen both rows are drawn in the list, not only the first. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void drawsBothOffTimes() throws Exception {
        long profileId = V5Session.childProfile("{\"offTimesEnabled\":true,\"offTimes\":["
                + "{\"id\":\"o1\",\"name\":\"Homework\",\"type\":\"OffTime\",\"enabled\":true,\"days\":[\"MONDAY\"],\"start\":\"16:00:00\",\"end\":\"17:00:00\"},"
                + "{\"id\":\"o2\",\"name\":\"Reading\",\"type\":\"OffTime\",\"enabled\":true,\"days\":[\"TUESDAY\"],\"start\":\"18:00:00\",\"end\":\"19:00:00\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OffTimesActivity.class).putExtra("EXTRA_PROFILE_ID", profileId);
        OffTimesActivity screen = Robolectric.buildActivity(OffTimesActivity.class, intent).setup().get();

        RecyclerView list = screen.findViewById(R.id.recycler_view);
        boolean drawn = Wait.until(() -> list.getChildCount() == 2);
        assertTrue("two rows drawn (list " + list.getHeight() + " px, first row " + list.getChildAt(0).getHeight() + " px)", drawn);
        assertNotNull(Screens.findText(list, "Homework"));
        assertNotNull(Screens.findText(list, "Reading"));
    }
}
