/*
 * Drives the Wi-Fi password screen as a signed-in parent. One test checks the screen's texts and
 * that Enter follows the typed password. The other starts a router holding one network, tries a
 * wrong password and then the right one, and reads the router's record of each join attempt.
 */
package com.dallenia.safepath.family.core.activity.homebase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import backend.BackendServer;
import com.dallenia.safepath.family.R;
import router.RouterServer;
import testsupport.Router;
import testsupport.Screens;
import testsupport.Wait;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeBaseEnterWiFiPasswordActivityTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
        // Called after every test, including the one that never starts a router.
        Router.stop();
    }

    /** The chosen network is shown; Enter is enabled only once a password is typed. */
    @Test
    public void showsTheNetworkAndWaitsForAPassword() {
        Intent start = new Intent().putExtra("EXTRA_SSID", "HomeNet").putExtra("EXTRA_LOCAL_TOKEN", "token-1");
        HomeBaseEnterWiFiPasswordActivity activity = Robolectric.buildActivity(HomeBaseEnterWiFiPasswordActivity.class, start).setup().get();
        assertFalse(activity.isFinishing());
        testsupport.Texts.titled(activity, R.string.home_base_enter_wifi_password_title, true);
        testsupport.Texts.shown(activity, R.id.password_edit_text, R.string.hint_password);
        assertEquals("HomeNet", activity.getBinding().ssidTextView.getText().toString());
        // Blank input must keep Enter off; three spaces have a length of three, so the button
        // cannot go by length alone.
        activity.getBinding().passwordView.binding.passwordEditText.setText("   ");
        assertFalse(activity.getBinding().enterButton.isEnabled());
        activity.getBinding().passwordView.binding.passwordEditText.setText("secret");
        assertTrue(activity.getBinding().enterButton.isEnabled());
    }

    /**
     * Enter hands the typed password to the Home Base found on the network: a wrong one leaves it unable to
     * join and says so; the right one, typed again, has it join the network, and the pairing succeeds.
     */
    @Test
    public void enterGivesTheRouterTheCredentialsUntilItJoins() {
        RouterServer router = Router.start();
        // Registers the network the screen was given, with the one password the router accepts.
        // The space and star in it check that the typed text reaches the router exactly as typed.
        router.addNetwork("HomeNet", -40, "s3cret pass*");
        Intent start = new Intent().putExtra("EXTRA_SSID", "HomeNet").putExtra("EXTRA_LOCAL_TOKEN", "token-1");
        HomeBaseEnterWiFiPasswordActivity activity = Robolectric.buildActivity(HomeBaseEnterWiFiPasswordActivity.class, start).setup().get();

        activity.getBinding().passwordView.binding.passwordEditText.setText("wrong");
        activity.getBinding().enterButton.performClick();
        String passwordError = activity.getString(R.string.home_base_wifi_pair_password_error_body);
        // The error arrives asynchronously, so this polls until the latest dialog exists and
        // contains the password error body text.
        assertTrue(Wait.until(() -> ShadowDialog.getLatestDialog() != null
                && Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), passwordError) != null));
        // wifi() gives the latest attempt as network, password and outcome; "attach failed" is
        // what the router records for the wrong password.
        assertArrayEquals(new String[] {"HomeNet", "wrong", "attach failed"}, router.wifi());
        // Dismissing the dialog clears the way for the second attempt.
        ShadowDialog.getLatestDialog().dismiss();

        activity.getBinding().passwordView.binding.passwordEditText.setText("s3cret pass*");
        activity.getBinding().enterButton.performClick();
        Screens.assertOpens("HomeBasePairWifiSuccessActivity", Screens.next(activity));
        // The screen finishes itself once pairing succeeds, so Back does not return to the
        // password entry.
        assertTrue(activity.isFinishing());
        assertArrayEquals(new String[] {"HomeNet", "s3cret pass*", "paired"}, router.wifi());
    }
}
