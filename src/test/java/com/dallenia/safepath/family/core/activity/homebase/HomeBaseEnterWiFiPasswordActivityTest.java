package com.dallenia.safepath.family.core.activity.homebase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import backend.BackendServer;
import com.dallenia.safepath.family.R;
import testsupport.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeBaseEnterWiFiPasswordActivityTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    /** The chosen network is shown; Enter is enabled only once a password is typed. */
    @Test
    public void showsTheNetworkAndWaitsForAPassword() {
        Intent start = new Intent().putExtra("EXTRA_SSID", "HomeNet").putExtra("EXTRA_LOCAL_TOKEN", "token-1");
        HomeBaseEnterWiFiPasswordActivity activity = Robolectric.buildActivity(HomeBaseEnterWiFiPasswordActivity.class, start).setup().get();
        assertFalse(activity.isFinishing());
        assertEquals("HomeNet", activity.getBinding().ssidTextView.getText().toString());
        activity.getBinding().passwordView.binding.passwordEditText.setText("   ");
        assertFalse(activity.getBinding().enterButton.isEnabled());
        activity.getBinding().passwordView.binding.passwordEditText.setText("secret");
        assertTrue(activity.getBinding().enterButton.isEnabled());
    }
}
