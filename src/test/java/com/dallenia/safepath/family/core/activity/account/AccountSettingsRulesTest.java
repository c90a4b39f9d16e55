/*
 * Checks which account settings rows a client configuration allows, and the password check in
 * front of deleting location data. Before each test a parent signs in and the seeded configuration
 * allows changing the password but not privacy settings. The app settings are refreshed so screens
 * read that configuration. A wrong password must end in the authentication error, with no deletion
 * offered. The right password leads to a confirmation, and once it is accepted the device's
 * location is deleted on the back end. The child's profile must stay.
 */
package com.dallenia.safepath.family.core.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import api.client.ApiUrls;
import app.resources4.BaseApplication;
import app.resources4.StringIds;
import app.resources4.ViewIds;
import backend.BackendServer;

import com.dallenia.safepath.family.core.activity.settings.delete.DeleteLocationDataActivity;
import com.dallenia.safepath.family.core.component.PasswordView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.SignedIn;
import testsupport.Wait;

/** Rules of the account settings: what an account holder is offered, and the password checks before data goes. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsRulesTest {

    @Before
    public void signIn() throws Exception {
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
        // The operators allow changing the password but not the privacy (data) settings.
        BackendServer.seed(null, "config", "clientconfiguration", "{\"general\":{\"usernameType\":\"email\","
                + "\"changePasswordEnabled\":true,\"accountPrivacyEnabled\":false,\"tenantResourcesBaseUrl\":\"https://resources.example.com/\"}}");
        // The blocking wait runs off the main thread, so the configuration is loaded before any
        // screen is built.
        SignedIn.offMainThread(() -> BaseApplication.instance.component.appSettingsProvider.get().refresh().blockingAwait());
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void theAccountHolderGetsTheRowsTheConfigurationAllows() {
        AccountSettingsActivity settings = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();
        // Applies visibility changes posted after setup, such as those made once the configuration
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, settings.getBinding().layoutChangePassword.getVisibility());
        assertEquals(View.GONE, settings.getBinding().layoutPrivacy.getVisibility());
        // Push notifications is hidden as well, although this configuration has no key for it.
        assertEquals(View.GONE, settings.getBinding().layoutPushNotifications.getVisibility());

        settings.getBinding().layoutChangePassword.performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.dallenia.safepath.family.core.activity.auth.changepassword.ChangePasswordActivity",
                next.getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordDeletesNoLocationData() throws Exception {
        DeleteLocationDataActivity delete = Robolectric.buildActivity(DeleteLocationDataActivity.class).setup().get();
        ((PasswordView) delete.findViewById(ViewIds.password_view)).setPassword("not-" + SignedIn.PASSWORD);
        delete.findViewById(ViewIds.continue_button).performClick();

        String error = delete.getString(StringIds.account_settings_delete_location_error_authentication);
        // The progress shows while the password is checked; the answer comes in the next dialog.
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(error));
        Dialog shown = ShadowDialog.getLatestDialog();
        assertNotNull(shown);
        assertTrue("the authentication error is shown",
                texts(shown.getWindow().getDecorView()).contains(error));
        // The same dialog must not ask to delete, so a wrong password never reaches the
        // confirmation.
        assertFalse("no deletion is offered",
                texts(shown.getWindow().getDecorView()).contains(delete.getString(StringIds.account_settings_delete_dialog_message)));
    }

    @Test
    public void deletingTheLocationDataKeepsTheProfilesAndDevices() throws Exception {
        testsupport.ChildDevices.child(101, "Emma");
        // The phone holds a location from a minute earlier, so there is something to delete.
        testsupport.ChildDevices.device(101, "emma-phone", "SmartPhone", "{\"location\":{\"latitude\":52.52,\"longitude\":13.40,\"timestamp\":\""
                + java.time.Instant.now().minusSeconds(60) + "\"}}");
        DeleteLocationDataActivity delete = Robolectric.buildActivity(DeleteLocationDataActivity.class).setup().get();
        ((PasswordView) delete.findViewById(ViewIds.password_view)).setPassword(SignedIn.PASSWORD);
        delete.findViewById(ViewIds.continue_button).performClick();

        String ask = delete.getString(StringIds.account_settings_delete_dialog_message);
        assertTrue(Wait.until(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(ask)));
        // The confirmation is a MaterialDialog; its positive action button is fetched and clicked
        // directly.
        com.afollestad.materialdialogs.actions.DialogActionExtKt.getActionButton((com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog(),
                com.afollestad.materialdialogs.WhichButton.POSITIVE).performClick();

        // The phone's last location is gone on the back end; Emma's profile and her phone stay.
        assertTrue(Wait.until(() -> !backEnd("api/device/emma-phone").getAsJsonObject("data").has("location")));
        // Emma's profile is still there with its name after the deletion.
        assertEquals("Emma", backEnd("api/profile/101").get("name").getAsString());
    }

    /**
     * Collects the text of every TextView under the view, depth first, with one newline after
     * each.
     */
    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** The back end's answer to GET path (the signed-in session's token), read while waiting. */
    private static com.google.gson.JsonObject backEnd(String path) {
        try {
            return testsupport.SignedIn.backEnd(path);
        } catch (java.io.IOException e) {
            // Wrapping lets the read run inside a lambda that declares no checked exception; a
            // missing record surfaces as UncheckedIOException, not as false.
            throw new java.io.UncheckedIOException(e);
        }
    }
}
