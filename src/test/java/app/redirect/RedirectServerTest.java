/*
 * Starts the local VPN service and checks its redirect servers, with shadows standing in for the
 * VPN's native side and tunnel builder. startVpn is the shared entry point: it runs
 * VpnManager.setup, takes the ACTION_START intent that setup started and runs it through a
 * ServiceController kept in the vpn field. tearDown destroys that controller before stopping both
 * redirect servers, the user-info server and the back end. On a child's own phone both servers
 * must answer with redirects; on the parent's phone the service stops itself and no redirect
 * server is alive.
 */
package app.redirect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.di.AppComponent;
import backend.BackendServer;

import com.dallenia.safepath.family.core.helpers.parentalcontrol.VpnManager;
import com.dallenia.safepath.family.core.services.LocalVpnService;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVpnService;

import testsupport.ChildDevices;
import testsupport.Screens;
import testsupport.ShadowLocalVpnJni;
import testsupport.Wait;

/**
 * The local VPN, once connected on a child's phone, serves the block-page redirects: a request to the redirect
 * servers on the loopback (HTTP 45080, HTTPS 45443) is answered with a 307 to the page of the current redirect mode,
 * carrying the blocked scheme and host.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowLocalVpnJni.class, ShadowLocalVpnJni.ShadowTunnelBuilder.class})
public class RedirectServerTest {

    // Stays null until startVpn runs, which is why tearDown checks it before destroying.
    private ServiceController<LocalVpnService> vpn;

    @After
    public void tearDown() {
        if (vpn != null) {
            vpn.destroy();
        }
        // All three servers are stopped through the same component providers the tests read.
        AppComponent component = ChildDevices.component();
        component.redirectServerProvider.get().stop();
        component.secondRedirectServerProvider.get().stop();
        component.userInfoServerProvider.get().stop();
        BackendServer.stop();
    }

    @Test
    public void redirectsABlockedRequest() throws Exception {
        Screens.signedInParent();
        ChildDevices.child(1, "Kid");
        ChildDevices.ownPhone(1);
        // The filterBaseUrl from this configuration is the base that the 307 Location is built on.
        ChildDevices.clientConfiguration("{\"general\":{\"parentalControl\":{\"filterBaseUrl\":\"https://block.example/filter\"}}}");
        startVpn();
        AppComponent component = ChildDevices.component();
        // Both servers must be alive before any request; the wait's result is not asserted, so a
        // server that never comes up shows as a failing request below.
        Wait.until(() -> component.redirectServerProvider.get().isAlive() && component.secondRedirectServerProvider.get().isAlive());

        // With followRedirects(false), the 307 itself is returned instead of being followed to the
        // block page.
        OkHttpClient client = new OkHttpClient.Builder().followRedirects(false).build();
        for (int port : new int[] {45080, 45443}) {
            try (Response answer = client.newCall(new Request.Builder().url("http://127.0.0.1:" + port + "/page")
                    .header("Host", "blocked.example").build()).execute()) {
                assertEquals(307, answer.code());
                assertEquals("https://block.example/filter?redirectUrl=" + (port == 45080 ? "http" : "https")
                        + "%3A%2F%2Fblocked.example", answer.header("Location"));
            }
        }
    }

    @Test
    public void parentsPhoneStartsNoTunnel() throws Exception {
        Screens.signedInParent();
        startVpn();

        // Only a parent is signed in and no child phone is seeded, so the service must stop by
        // itself and no redirect server may run.
        assertTrue(shadowOf(vpn.get()).isStoppedBySelf());
        assertFalse(ChildDevices.component().redirectServerProvider.get().isAlive());
    }

    /** The user allowed the VPN; the setup worker's step (VpnManager.setup) sends ACTION_START, which the service runs. */
    private void startVpn() {
        // A null prepare result means VPN permission counts as already granted, so setup goes
        // ahead without a consent screen.
        ShadowVpnService.setPrepareResult(null);
        ((VpnManager) ChildDevices.component().vpnManagerProvider.get()).setup();
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The service must have been started with ACTION_START before the intent is handed to the
        // controller.
        assertEquals("ACTION_START", start.getAction());
        // startCommand(0, 1) passes flags 0 and start id 1, delivering the captured intent to
        // onStartCommand after create.
        vpn = Robolectric.buildService(LocalVpnService.class, start).create().startCommand(0, 1);
    }
}
