package com.dallenia.safepath.family.core.helpers.parentalcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import backend.BackendServer;

import com.dallenia.safepath.family.core.activity.VpnSetupActivity;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.vpn.VpnStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVpnService;

import testsupport.ChildDevices;
import testsupport.Screens;

/**
 * The VPN permission prompt on a child's phone, asked from the VPN setup screen through VpnManager.install (its
 * install button's step, ViewClickDispatcher kind 17, which no view is given yet): once the user allows the VPN its
 * status becomes ON; a cancelled prompt leaves it off.
 */
@RunWith(RobolectricTestRunner.class)
public class VpnPermissionResultCallbackTest {

    private VpnSetupActivity screen;
    private Intent prompt;

    @Before
    public void askForTheVpn() {
        Screens.signedInParent();
        ChildDevices.child(1, "Kid");
        ChildDevices.ownPhone(1);
        ShadowVpnService.setPrepareResult(new Intent("com.android.vpndialogs.ConfirmDialog"));
        screen = Robolectric.buildActivity(VpnSetupActivity.class).setup().get();
        screen.getVpnManager().install(screen);
        prompt = shadowOf(screen).getNextStartedActivityForResult().intent;
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void allowedVpnTurnsOn() {
        ShadowVpnService.setPrepareResult(null);
        shadowOf(screen).receiveResult(prompt, Activity.RESULT_OK, null);

        assertEquals(VpnStatus.ON, screen.getVpnManager().state.status);
    }

    @Test
    public void cancelledPromptLeavesTheVpnOff() {
        shadowOf(screen).receiveResult(prompt, Activity.RESULT_CANCELED, null);

        assertNotEquals(VpnStatus.ON, screen.getVpnManager().state.status);
    }
}
