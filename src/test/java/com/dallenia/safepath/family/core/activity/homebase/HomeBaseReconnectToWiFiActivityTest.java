/*
 * Tests that the reconnect screen holds off provisioning while the phone is on another Wi-Fi, then
 * provisions the Home Base once the phone joins the expected network. The phone's network is faked
 * through Robolectric shadows: the active network gets a Wi-Fi transport, and joinWiFi swaps the
 * SSID that WifiManager reports. The router's recorded provisioning is then compared with the
 * success screen's extras and the back end's stored records.
 */
package com.dallenia.safepath.family.core.activity.homebase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import backend.BackendServer;
import router.RouterServer;
import testsupport.Router;
import testsupport.Screens;
import testsupport.SignedIn;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class HomeBaseReconnectToWiFiActivityTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
        Router.stop();
    }

    /**
     * The screen waits while the phone is on another network and provisions the Home Base once it is back on the
     * home Wi-Fi: the router gets its circle id and local token, the back end holds the Home profile and the router,
     * and the pairing's success screen opens.
     */
    @Test
    public void provisionsOnceThePhoneIsBackOnTheHomeWiFi() {
        RouterServer router = Router.start();
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifiCaps = ShadowNetworkCapabilities.newInstance();
        // Gives the active network a Wi-Fi transport, so the phone looks connected over Wi-Fi;
        // only the SSID changes later.
        shadowOf(wifiCaps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifiCaps);
        joinWiFi(app, "OtherNet");

        Intent start = new Intent().putExtra("EXTRA_SSID", "HomeNet").putExtra("EXTRA_LOCAL_TOKEN", "token-1");
        HomeBaseReconnectToWiFiActivity activity = Robolectric.buildActivity(HomeBaseReconnectToWiFiActivity.class, start).setup().get();
        // Five seconds of main-looper time let any timed SSID check run while the phone is on
        // OtherNet. Provisioning must still not have started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(activity.getProvisioningStarted().get());

        joinWiFi(app, "HomeNet");
        // After the switch to HomeNet, three more seconds of looper time give the screen the
        // chance to see the matching SSID and start provisioning.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(activity.getProvisioningStarted().get());
        Intent next = Screens.assertOpens("HomeBasePairWifiSuccessActivity", Screens.next(activity));
        String udid = next.getStringExtra("EXTRA_DEVICE_UDID");
        // The device UDID the success screen carries must equal the circle id the router received,
        // which ties the back end's device record to that router.
        assertEquals(udid, router.circleId());
        assertEquals("HomeNet", router.provisioned().get("ssid"));
        assertEquals(next.getStringExtra("EXTRA_LOCAL_TOKEN"), router.provisioned().get("local_token"));
        assertTrue(BackendServer.stored(SignedIn.EMAIL, "device").stream().map(d -> com.google.gson.JsonParser.parseString(d).getAsJsonObject())
                .anyMatch(d -> udid.equals(d.get("udid").getAsString()) && "Router".equals(d.get("type").getAsString())));
        assertTrue(BackendServer.stored(SignedIn.EMAIL, "profile").toString(), BackendServer.stored(SignedIn.EMAIL, "profile").stream().map(p -> com.google.gson.JsonParser.parseString(p).getAsJsonObject())
                .anyMatch(p -> p.get("id").getAsLong() == next.getLongExtra("EXTRA_PROFILE_ID", -1) && "Home".equals(p.get("type").getAsString())));
    }

    /**
     * Sets the SSID in the WifiManager's connection info; calling it again moves the phone from
     * one network to another.
     */
    private static void joinWiFi(Context app, String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf((WifiManager) app.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }
}
