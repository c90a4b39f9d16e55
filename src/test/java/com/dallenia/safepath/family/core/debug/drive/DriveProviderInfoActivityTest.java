/*
 * Signs in against a freshly started back end and adds one child profile, then opens the drive
 * provider debug screen. It idles the main looper and checks that the screen stays open and shows
 * the exact provider line.
 */
package com.dallenia.safepath.family.core.debug.drive;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import api.client.ApiUrls;
import backend.BackendServer;
import testsupport.ChildDevices;
import testsupport.SignedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The debug screen with the drive SDK's provider info. */
@RunWith(RobolectricTestRunner.class)
public class DriveProviderInfoActivityTest {

    @Before
    public void signIn() throws Exception {
        // The host is cleared before the base URL is set, and this order is kept in every setUp
        // here that calls setHost.
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
        // The account holds one child, id 7, before the screen opens.
        ChildDevices.child(7L, "Ann");
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void showsTheProviderInfo() {
        DriveProviderInfoActivity activity = Robolectric.buildActivity(DriveProviderInfoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        // The whole text is compared, so any change to its prefix or to the provider value fails.
        assertEquals("Provider: CMT", activity.getBinding().providerTextView.getText().toString());
    }
}
