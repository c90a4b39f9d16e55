package app.redirect;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import backend.BackendServer;

import com.dallenia.safepath.family.core.services.LocalVpnService;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Screens;
import testsupport.Wait;

/**
 * The local VPN, once connected, serves the block-page redirects: a request to the HTTP redirect server
 * (port 45080 on the loopback) is answered with a 307 to the page of the current redirect mode.
 */
@RunWith(RobolectricTestRunner.class)
public class RedirectServerTest {

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void redirectsABlockedRequest() throws Exception {
        Screens.signedInParent();
        org.robolectric.shadows.ShadowVpnService.setPrepareResult(null);
        Robolectric.buildService(LocalVpnService.class, new Intent(RuntimeEnvironment.getApplication(), LocalVpnService.class)
                .setAction("ACTION_START")).create().startCommand(0, 1);
        Wait.until(() -> false);

        HttpURLConnection get = (HttpURLConnection) new URL("http://localhost:45080/").openConnection();
        get.setInstanceFollowRedirects(false);
        get.setRequestProperty("Host", "blocked.example");
        assertEquals(307, get.getResponseCode());
    }
}
