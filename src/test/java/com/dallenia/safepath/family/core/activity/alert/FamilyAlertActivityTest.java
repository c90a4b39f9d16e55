/*
 * Opens the family alert screen against a local back end started in signIn, taps its send-now
 * button and waits for the activity to finish. A Timber tree planted by the test collects every
 * logged Throwable, so a failure message lists the errors seen while sending.
 */
package com.dallenia.safepath.family.core.activity.alert;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import api.client.ApiUrls;
import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.SignedIn;
import testsupport.Wait;

/** The family alert (SOS) screen as the map's SOS button opens it: "send now" sends the alert from this phone and closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class FamilyAlertActivityTest {

    @Before
    public void signIn() throws Exception {
        // The host is cleared and the API base URL pointed at the server BackendServer.start
        // returns, before any sign-in call is made.
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void sendNowSendsTheAlertAndCloses() throws Exception {
        java.util.List<String> errors = new java.util.ArrayList<>();
        timber.log.Timber.plant(new timber.log.Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                // Only log calls that carry a Throwable are kept; plain messages are ignored.
                if (t != null) {
                    errors.add(String.valueOf(t));
                }
            }
        });
        FamilyAlertActivity activity = Robolectric.buildActivity(FamilyAlertActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FamilyAlertActivity.class)).setup().get();
        activity.getBinding().sendNowButton.performClick();
        // Finishing is what shows the alert went out; if the wait times out, the collected errors
        // go into the assertion message.
        assertTrue("the alert was not sent " + errors, Wait.until(activity::isFinishing));
    }
}
