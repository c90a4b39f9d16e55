/*
 * Robolectric test that starts a local back end, signs in through V5Session and seeds a child
 * profile with two time limits. It then opens ChildTimeLimitsActivity for that profile and checks
 * the list's row count and the layout of the first row's progress bar. The server is started
 * before each test and stopped after it, so every test begins with fresh back-end data.
 */
package com.dallenia.safepath.family.core.activity.child;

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
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import parentalcontrol.V5Session;
import testsupport.Wait;

/** A child's own time limits: today's limits are listed, a limit for other days is not. */
@RunWith(RobolectricTestRunner.class)
public class ChildTimeLimitsActivityTest {

    @Before
    public void setUp() throws Exception {
        // The URL that BackendServer.start() returns is set before sign-in so that the sign-in and
        // the profile seeding both reach this server.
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
    public void listsTodaysLimits() throws Exception {
        // t1 lists all seven days, so it applies on whichever day the test runs. t2 has an empty
        // days list, which makes the expected row count 1.
        long profileId = V5Session.childProfile("{\"timeLimitsEnabled\":true,\"timeLimits\":["
                + "{\"id\":\"t1\",\"blockable\":\"all\",\"duration\":3600,\"days\":[\"MONDAY\",\"TUESDAY\",\"WEDNESDAY\",\"THURSDAY\",\"FRIDAY\",\"SATURDAY\",\"SUNDAY\"]},"
                + "{\"id\":\"t2\",\"blockable\":\"7\",\"duration\":600,\"days\":[]}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChildTimeLimitsActivity.class).putExtra("EXTRA_PROFILE_ID", profileId);
        ChildTimeLimitsActivity screen = Robolectric.buildActivity(ChildTimeLimitsActivity.class, intent).setup().get();

        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The result of Wait.until is not checked here. If rows never appear, the next assertion
        // fails as 1 expected against 0.
        Wait.until(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        // the time-left label fits inside its bar
        com.dallenia.safepath.family.core.component.TextRoundedProgressBar bar =
                testsupport.Taps.shown(screen.getWindow().getDecorView(), R.id.recycler_view, 0).findViewById(R.id.total_progress_bar);
        // The failure message shows both heights, for example "40 < 48". The bar must be at least
        // as tall as its label's measured height.
        assertTrue(bar.getHeight() + " < " + bar.textView.getMeasuredHeight(), bar.getHeight() >= bar.textView.getMeasuredHeight());
    }
}
