/*
 * Checks that a user-background broadcast ends with the back end holding userInForeground false
 * for this phone. Set-up and tear-down match the other receiver tests: a fresh BackendServer and a
 * signed-in parent before, and the server stopped after.
 */
package receivers;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import api.client.ApiUrls;
import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.SignedIn;

/** Another Android user comes to the foreground (the receiver BaseApplication registers at start). */
@RunWith(RobolectricTestRunner.class)
public class UserSwitchReceiverTest {

    @Before
    public void signIn() throws Exception {
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void switchingToAnotherUserMarksThisUserInTheBackground() throws Exception {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_USER_BACKGROUND));
        // Idles the main looper so the receiver has queued its status patch before
        // StatusPatch.runQueued looks for it.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(StatusPatch.runQueued().get("userInForeground").getAsBoolean());
    }
}
