package com.dallenia.safepath.family.core.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import backend.BackendServer;
import com.dallenia.safepath.family.R;
import testsupport.Screens;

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
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    /** The retry variant shows its own title; the first-time variant the setup title. */
    @Test
    public void retryVariantShowsTheRetryTitle() {
        VpnSetupActivity retry = Robolectric.buildActivity(VpnSetupActivity.class, new Intent().putExtra("EXTRA_RETRY", true)).setup().get();
        assertNotNull(Screens.findText(retry, retry.getString(R.string.vpn_setup_retry_title)));
        VpnSetupActivity first = Robolectric.buildActivity(VpnSetupActivity.class).setup().get();
        assertNotNull(Screens.findText(first, first.getString(R.string.vpn_setup_title)));
    }
}
