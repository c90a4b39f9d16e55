package com.dallenia.safepath.family.core.activity.homebase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import backend.BackendServer;
import com.dallenia.safepath.family.R;
import testsupport.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class HomeBaseFindActivityTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    /** No Home Base answers on the network: the search ends on the connect-failed screen with a general error. */
    @Test
    public void noHomeBaseFoundOpensConnectFailed() {
        HomeBaseFindActivity activity = Robolectric.buildActivity(HomeBaseFindActivity.class).setup().get();
        assertEquals(activity.getString(R.string.home_base_find_title), activity.getBinding().titleText.getText().toString());
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the search ended nowhere", next);
        Screens.assertOpens("HomeBaseConnectFailedActivity", next);
        assertEquals("GENERAL", String.valueOf(next.getSerializableExtra("EXTRA_HOME_BASE_ERROR")));
    }
}
