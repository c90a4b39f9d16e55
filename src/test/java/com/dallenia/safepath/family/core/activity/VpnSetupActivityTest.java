/*
 * Drives the VPN setup screen on a phone set up for child profile 1. VpnService.prepare is made to
 * return a consent intent, so Continue must ask the system for VPN permission. Granting it turns
 * the VPN on and leads to a device-admin request. Activating admin and running the queued local
 * VPN worker lets a resume move to the next screen. The screen's title variant and its "maybe
 * later" path are also checked.
 */
package com.dallenia.safepath.family.core.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import backend.BackendServer;
import com.dallenia.safepath.family.R;
import testsupport.ChildDevices;
import testsupport.DriveUser;
import android.app.admin.DevicePolicyManager;
import com.dallenia.safepath.family.core.workers.localvpn.SetupLocalVpnWorker;
import testsupport.Screens;
import testsupport.Taps;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.vpn.VpnStatus;
import org.robolectric.shadows.ShadowVpnService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VpnSetupActivityTest {

    @Before
    public void signIn() {
        // A signed-in parent is needed before any screen is built; the @After only stops the back
        // end.
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    /** The retry variant shows its own title; the first-time variant the setup title. */
    @Test
    public void retryVariantShowsTheRetryTitle() {
        // The Intent has no component; buildActivity supplies the activity class, so only the
        // extra matters.
        VpnSetupActivity retry = Robolectric.buildActivity(VpnSetupActivity.class, new Intent().putExtra("EXTRA_RETRY", true)).setup().get();
        assertNotNull(Screens.findText(retry, retry.getString(R.string.vpn_setup_retry_title)));
        VpnSetupActivity first = Robolectric.buildActivity(VpnSetupActivity.class).setup().get();
        assertNotNull(Screens.findText(first, first.getString(R.string.vpn_setup_title)));
    }

    /**
     * On a child's phone Continue asks for the VPN permission; once it is allowed the VPN is on and device admin is
     * asked for; back from it with the VPN set up, the next step opens.
     */
    @Test
    public void continueAsksForTheVpnAndGoesOnOnceAllowed() throws Exception {
        // The controller is kept, not just the activity, so the test can pause and resume it
        // later.
        org.robolectric.android.controller.ActivityController<VpnSetupActivity> controller = onAChildsPhone();
        VpnSetupActivity screen = controller.get();
        Taps.drawn(screen.findViewById(R.id.continue_with_vpn));
        // The permission prompt is started for a result, which is why the plain started-activity
        // queue is not used.
        Intent prompt = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("com.android.vpndialogs.ConfirmDialog", prompt.getAction());
        // A null prepare result means consent is already given, so the screen sees the VPN as
        // allowed once the result arrives.
        ShadowVpnService.setPrepareResult(null);
        shadowOf(screen).receiveResult(prompt, android.app.Activity.RESULT_OK, null);
        assertEquals(VpnStatus.ON, screen.getVpnManager().state.status);
        Intent admin = Screens.next(screen);
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, admin.getAction());
        // Activates the admin component named in the request, as if the user had accepted it.
        shadowOf(screen.getSystemService(DevicePolicyManager.class)).setActiveAdmin(admin.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));
        // The VPN setup work is queued, not run; it runs here so the setup is complete before the
        // screen resumes.
        DriveUser.runQueued(SetupLocalVpnWorker.class.getName());
        // The resume is where the screen checks again and goes on; without it no next screen would
        // be started.
        controller.pause().resume();
        assertNotNull(Screens.next(screen).getComponent());
        assertTrue(screen.isFinishing());
    }

    /** Maybe later asks for nothing and goes on. */
    @Test
    public void maybeLaterGoesOn() {
        VpnSetupActivity screen = onAChildsPhone().get();
        Taps.drawn(screen.findViewById(R.id.continue_without_vpn));
        assertNotNull(Screens.next(screen).getComponent());
        assertTrue(screen.isFinishing());
    }

    private static org.robolectric.android.controller.ActivityController<VpnSetupActivity> onAChildsPhone() {
        ChildDevices.child(1, "Kid");
        ChildDevices.ownPhone(1);
        // A non-null prepare result means VpnService.prepare asks for consent, so Continue has to
        // show the system prompt.
        ShadowVpnService.setPrepareResult(new Intent("com.android.vpndialogs.ConfirmDialog"));
        return Robolectric.buildActivity(VpnSetupActivity.class).setup();
    }
}
