/*
 * Opens the session debug screen while signed in and checks that it shows the session token. It
 * then presses the copy button and checks that a chooser starts whose wrapped send intent carries
 * the same token as its text.
 */
package com.dallenia.safepath.family.core.debug.session;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import api.client.ApiUrls;
import app.resources4.ViewIds;
import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.SignedIn;

/** The debug screen shows the signed-in session's token and shares it. */
@RunWith(RobolectricTestRunner.class)
public class SessionInfoActivityTest {

    @Before
    public void signIn() throws Exception {
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void showsAndSharesTheSessionToken() {
        // The token is read before the screen is built, so it is compared against the session the
        // screen loads.
        String token = SignedIn.token();
        SessionInfoActivity activity = Robolectric.buildActivity(SessionInfoActivity.class).setup().get();
        assertEquals(token, ((TextView) activity.findViewById(ViewIds.debug_token_value)).getText().toString());

        activity.findViewById(ViewIds.copy_token_button).performClick();
        // The copy button starts a chooser, and getNextStartedActivity returns it and removes it
        // from the queue.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, so the token is read from that
        // inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(token, send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
