package com.dallenia.safepath.family.core.activity.homebase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import backend.BackendServer;
import com.dallenia.safepath.family.R;
import router.RouterServer;
import testsupport.Router;
import testsupport.Screens;
import testsupport.SignedIn;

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
        Router.stop();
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

    /**
     * Only another household's Home Base answers, each ping twice with the same pong: the search ends on the
     * connect-failed screen with the general error of a wrong device, not with that of several Home Bases.
     */
    @Test
    public void anotherHomeBaseAnsweringTwiceIsNotSeveral() throws Exception {
        Router.start();
        try (java.net.DatagramSocket other = new java.net.DatagramSocket(new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0))) {
            Thread answers = new Thread(() -> {
                byte[] pong = "pong-neighbours".getBytes(java.nio.charset.StandardCharsets.UTF_8);
                while (!other.isClosed()) {
                    try {
                        java.net.DatagramPacket ping = new java.net.DatagramPacket(new byte[64], 64);
                        other.receive(ping);
                        for (int i = 0; i < 2; i++) other.send(new java.net.DatagramPacket(pong, pong.length, ping.getSocketAddress()));
                    } catch (java.io.IOException e) {
                        return;
                    }
                }
            });
            answers.start();
            app.discovery.PingBroadcast.setTarget((java.net.InetSocketAddress) other.getLocalSocketAddress());
            HomeBaseFindActivity activity = Robolectric.buildActivity(HomeBaseFindActivity.class).setup().get();
            Intent next = Screens.assertOpens("HomeBaseConnectFailedActivity", Screens.next(activity));
            assertEquals("GENERAL", String.valueOf(next.getSerializableExtra("EXTRA_HOME_BASE_ERROR")));
        }
    }

    /**
     * The Home Base answers (a wired setup, no SSID): it is provisioned with its own id and the back end's
     * local token (and its own serial), the back end holds the Home profile and the router under that id, and the
     * success screen opens. The setup goes on as the user goes: the Home profile's filter level (Teen) is stored on
     * the back end, the device list and auto-assign lead to the end of the onboarding.
     */
    @Test
    public void provisionsTheRouterFoundAndGoesOnToTheEndOfTheSetup() {
        RouterServer router = Router.start();
        HomeBaseFindActivity activity = Robolectric.buildActivity(HomeBaseFindActivity.class).setup().get();
        Intent next = Screens.assertOpens("HomeBaseConnectSuccessActivity", Screens.next(activity));
        String udid = next.getStringExtra("EXTRA_DEVICE_UDID");
        assertEquals(udid, router.circleId());
        assertEquals(next.getStringExtra("EXTRA_LOCAL_TOKEN"), router.provisioned().get("local_token"));
        assertTrue(BackendServer.stored(SignedIn.EMAIL, "device").stream().map(d -> com.google.gson.JsonParser.parseString(d).getAsJsonObject())
                .anyMatch(d -> udid.equals(d.get("udid").getAsString()) && "Router".equals(d.get("type").getAsString())));
        assertTrue(BackendServer.stored(SignedIn.EMAIL, "profile").toString(), BackendServer.stored(SignedIn.EMAIL, "profile").stream().map(p -> com.google.gson.JsonParser.parseString(p).getAsJsonObject())
                .anyMatch(p -> p.get("id").getAsLong() == next.getLongExtra("EXTRA_PROFILE_ID", -1) && "Home".equals(p.get("type").getAsString())));
        assertEquals(router.serial(), router.provisioned().get("serial"));

        android.app.Activity screen = open(HomeBaseConnectSuccessActivity.class, next);
        screen.findViewById(R.id.continue_button).performClick();
        screen = open(HomeBasePairWiFiBackupActivity.class, Screens.next(screen));
        screen.findViewById(R.id.skip_text_view).performClick();
        screen = open(HomeBaseProfileExplanationActivity.class, Screens.next(screen));
        screen.findViewById(R.id.continue_button).performClick();
        screen = open(com.dallenia.safepath.family.core.activity.parentalcontrol.filters.FiltersActivity.class, Screens.next(screen));
        screen.findViewById(R.id.filter_level_pre_teen).performClick(); // the Teen age group (filter_level_teen is Adult)
        screen.findViewById(R.id.filter_continue_button).performClick();
        screen = open(HomeBaseDeviceListActivity.class, Screens.next(screen));
        assertTrue(BackendServer.stored(SignedIn.EMAIL, "profile").toString(), BackendServer.stored(SignedIn.EMAIL, "profile").stream().anyMatch(p -> p.contains("\"type\":\"Home\"") && p.contains("\"ageGroup\":\"Teen\"")));
        screen.findViewById(R.id.continue_button).performClick();
        screen = open(HomeBaseAutoAssignDevicesActivity.class, Screens.next(screen));
        ((android.widget.CompoundButton) screen.findViewById(R.id.auto_assign_switch)).setChecked(true);
        screen.findViewById(R.id.continue_button).performClick();
        Screens.assertOpens("HomeBaseOnboardingCompleteActivity", Screens.next(screen));
    }

    private static android.app.Activity open(Class<? extends android.app.Activity> type, Intent intent) {
        return Robolectric.buildActivity(type, Screens.assertOpens(type.getSimpleName(), intent)).setup().get();
    }
}
