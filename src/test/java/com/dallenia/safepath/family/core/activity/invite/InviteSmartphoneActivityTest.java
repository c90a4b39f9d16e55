/*
 * Tests the smartphone invite screen in three ways. Started for a pending QR invite, it must open
 * on the second of its two tabs. Started with a new profile's extras, its toolbar skip must open
 * the main screen and finish it. Opened from the add-member flow for each of two new children, a
 * back press must delete the phone the invite created, both on the back end and in the app's
 * device service. Only the third test signs in, so it alone stops the back end, in a finally block
 * that still runs when an assertion fails.
 */
package com.dallenia.safepath.family.core.activity.invite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InviteSmartphoneActivityTest {

    /** The invite has two tabs (invite code, QR code); a pending QR invite opens on the QR tab. */
    @Test
    public void pendingQrInviteOpensOnTheQrTab() {
        // No profile or back end is set up here, so this boolean extra alone decides which page
        // the pager starts on.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), InviteSmartphoneActivity.class)
                .putExtra("EXTRA_PENDING_INVITE_QR_CODE", true);
        InviteSmartphoneActivity activity = Robolectric.buildActivity(InviteSmartphoneActivity.class, start).setup().get();
        // Draining the main looper runs posted work, such as the pager's move to its start page,
        // before the counts and current item are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.createTabLayout().getTabCount());
        assertEquals(2, activity.createViewPager().getAdapter().getItemCount());
        // Page 1 is the QR code; page 0 would be the invite-code tab.
        assertEquals(1, activity.createViewPager().getCurrentItem());
    }

    /** Opened as a new profile's invite (ProfileCreatedConsumer2's extras): the toolbar's skip, tapped where drawn, leaves for the main screen. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void skipLeavesForTheMainScreen() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), InviteSmartphoneActivity.class)
                .putExtra("EXTRA_ONBOARDING_FLOW", false).putExtra("EXTRA_FROM_MAIN", true).putExtra("EXTRA_PROFILE_ID", 7L);
        InviteSmartphoneActivity activity = Robolectric.buildActivity(InviteSmartphoneActivity.class, start).setup().visible().get();
        testsupport.Taps.drawn(activity.findViewById(app.resources4.ViewIds.menu_invite_skip));
        testsupport.Screens.assertOpens("MainActivity", testsupport.Screens.next(activity));
        // Leaving must also finish the invite, so going back from the main screen does not return
        // to it.
        assertTrue(activity.isFinishing());
    }

    /**
     * Back on a new child's temporary invite (two children, as the add-member flow opens it) removes the phone the
     * invite made, on the back end and here.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void backOnATemporaryInviteRemovesItsPhone() throws Exception {
        AddMemberProfileActivityTest.signInWithProvisionGroups();
        try {
            // A second round checks that a fresh invite made after the first was removed is also
            // cleaned up on back.
            for (int child = 0; child < 2; child++) {
                SmartPhoneOrFeaturePhoneActivity choice = Robolectric.buildActivity(SmartPhoneOrFeaturePhoneActivity.class,
                        AddMemberProfileActivityTest.addChild()).setup().visible().get();
                testsupport.Taps.drawn(choice.findViewById(app.resources.R.id.all_features_button));
                InviteSmartphoneActivity activity = Robolectric.buildActivity(InviteSmartphoneActivity.class,
                        AddMemberProfileActivityTest.waitForStart(choice)).setup().visible().get();
                assertTrue("the invite code is made", testsupport.Wait.until(() -> activity.otpCode != null));
                // The invite code also serves as the pending phone's udid, so it is the key
                // searched in both stores.
                String udid = activity.otpCode;
                // Both stores must hold the phone before back is pressed; otherwise the later
                // absence checks could pass with nothing removed.
                assertTrue("the invite made no phone", testsupport.Wait.until(() -> backEndHolds(udid) && deviceService().get(udid) != null));
                // A full down and up pair is sent because the framework acts on back at key
                // release, after tracking starts on key down.
                activity.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
                activity.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
                // Removal runs asynchronously, so the back end and the device service are each
                // polled rather than checked once.
                assertTrue("the back end still holds the invite's phone", testsupport.Wait.until(() -> !backEndHolds(udid)));
                assertTrue("the app still holds the invite's phone", testsupport.Wait.until(() -> deviceService().get(udid) == null));
                testsupport.Screens.assertOpens("MainActivity", testsupport.Screens.next(activity));
            }
        } finally {
            backend.BackendServer.stop();
        }
    }

    private static boolean backEndHolds(String udid) {
        // Stored device records are raw JSON strings; quoting the udid keeps a longer value that
        // only contains the code from matching.
        return backend.BackendServer.stored(testsupport.SignedIn.EMAIL, "device").stream().anyMatch(d -> d.contains("\"" + udid + "\""));
    }

    private static com.dallenia.safepath.family.core.data.service.DeviceService deviceService() {
        return app.resources4.BaseApplication.getInstance().component.deviceServiceProvider.get();
    }
}
