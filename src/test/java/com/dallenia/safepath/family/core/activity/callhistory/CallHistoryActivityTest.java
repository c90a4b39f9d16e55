/*
 * Starts a local back end, signs in a parent and creates child profile 7. The test adds a watch
 * for that profile with seven days of call history and seeds one incoming call event from an hour
 * ago. CallHistoryActivity, opened with the watch's udid, hosts CallHistoryFragment under its
 * simple class name. The test waits for the fragment's adapter to hold that one call, then checks
 * that the refresh spinner has stopped and that the empty-list views are hidden.
 */
package com.dallenia.safepath.family.core.activity.callhistory;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import api.client.ApiUrls;
import backend.BackendServer;
import testsupport.ChildDevices;
import testsupport.Wait;
import testsupport.SignedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import callhistory.CallHistoryFragment;

/** A watch's call history, opened with the watch's udid: the calls of its last days are listed. */
@RunWith(RobolectricTestRunner.class)
public class CallHistoryActivityTest {

    @Before
    public void signIn() throws Exception {
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
        // Profile 7 must exist before the watch and the call event refer to it.
        ChildDevices.child(7L, "Ann");
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void listsTheCallsOfTheWatch() {
        // The extra JSON fragment sets maxNumberOfCallHistoryDays to 7 on the watch.
        ChildDevices.watch(7L, "watch-1", ",\"maxNumberOfCallHistoryDays\":7");
        // The event and its call are dated 3600 seconds back, well inside the seven-day window,
        // and carry the same udid and profile as the watch.
        BackendServer.seed(SignedIn.EMAIL, "familyevent", "1", "{\"id\":1,\"type\":\"Call\",\"udid\":\"watch-1\",\"profile\":7,"
                + "\"date\":\"" + java.time.Instant.now().minusSeconds(3600) + "\",\"data\":{\"call\":{\"phoneNumber\":\"+4915112345678\",\"type\":\"Incoming\",\"duration\":60,\"initiatedAt\":\"" + java.time.Instant.now().minusSeconds(3600) + "\"},\"contactName\":\"Grandma\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CallHistoryActivity.class)
                .putExtra("EXTRA_DEVICE_UDID", "watch-1");
        CallHistoryActivity activity = Robolectric.buildActivity(CallHistoryActivity.class, intent).setup().get();
        // The fragment is found by its tag, which is its class's simple name.
        CallHistoryFragment shown = (CallHistoryFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(CallHistoryFragment.class.getSimpleName());
        assertNotNull(shown);
        // Polls until the adapter holds exactly the one seeded call.
        assertTrue(Wait.until(() -> shown.callHistoryAdapter.getItemCount() == 1));
        assertFalse(shown.swipeToRefresh.isRefreshing());
        // With a call loaded, the empty view stays GONE.
        assertEquals(android.view.View.GONE, shown.emptyView.getVisibility());
        // Idles the main looper so pending visibility changes settle before isShown is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("the no-calls text shows over the calls", activity.findViewById(com.dallenia.safepath.family.core.R.id.call_history_text_view).isShown());
    }
}
