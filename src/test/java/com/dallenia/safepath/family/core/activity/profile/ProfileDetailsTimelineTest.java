/*
 * Checks that, for a signed-in parent, a tap on the history card of child 7's profile sheet starts
 * FamilyHistoryActivity for the same profile id. It runs under Robolectric against the test back
 * end. The @Before method points the API client at the started server and seeds the parent, the
 * client configuration and the visible child before the test builds the activity. The @After
 * method stops the server once the test is done.
 */
package com.dallenia.safepath.family.core.activity.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import api.client.ApiUrls;
import app.resources4.ViewIds;
import backend.BackendServer;

import com.dallenia.safepath.family.core.activity.history.FamilyHistoryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.ChildDevices;
import testsupport.SignedIn;
import testsupport.Wait;

/**
 * A child's profile sheet, opened as the profile list opens it: a tap on its history card opens the
 * child's family history (SliderCardsViewContainer.loadProfileData -> TimelineClickHandler).
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileDetailsTimelineTest {

    @Before
    public void signIn() throws Exception {
        ApiUrls.setHost(null);
        // The client's base URL becomes the address BackendServer.start() returns, so the sheet's
        // requests reach the test back end.
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
        // The client configuration the sheet reads (the collision alert's timeout).
        ChildDevices.clientConfiguration("{\"general\":{\"driveConfiguration\":{\"collisionAlertTimeout\":30}}}");
        // Child id 7 is the id the test passes as EXTRA_PROFILE_ID and expects again on the
        // started history intent.
        ChildDevices.visibleChild(7, "Emma", "emma-phone");
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void historyCardOpensTheChildsFamilyHistory() {
        // setup() takes the activity through create, start and resume; EXTRA_COMING_FROM_HUB true
        // opens it the way the profile list does.
        ProfileDetailsActivity activity = Robolectric.buildActivity(ProfileDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileDetailsActivity.class)
                        .putExtra("EXTRA_PROFILE_ID", 7L).putExtra("EXTRA_COMING_FROM_HUB", true))
                .setup().get();
        View historyCard = activity.findViewById(ViewIds.history_card);
        // The card gets its click listener only once the profile data has loaded, so the test
        // waits for the listener before it taps.
        assertTrue("the history card takes no tap", Wait.until(historyCard::hasOnClickListeners));
        historyCard.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(FamilyHistoryActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing extra fail distinctly from a wrong id.
        assertEquals(7L, next.getLongExtra("EXTRA_PROFILE_ID", -1));
    }
}
