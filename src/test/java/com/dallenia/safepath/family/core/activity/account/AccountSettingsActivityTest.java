package com.dallenia.safepath.family.core.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import api.client.ApiUrls;
import app.resources4.ViewIds;
import backend.BackendServer;
import testsupport.SignedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import testsupport.Wait;

/** The drawer's settings item: the signed-in account's e-mail is shown and the security row opens security settings; "Remove Home Base" deletes the Home profile. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsActivityTest {

    @Before
    public void signIn() throws Exception {
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
        // The operators' client configuration: accounts are named by e-mail.
        BackendServer.seed(null, "config", "clientconfiguration", "{\"general\":{\"usernameType\":\"email\"}}");
        // Refreshes the app settings so the screen reads the seeded configuration; the wait is
        // done off the main thread.
        SignedIn.offMainThread(() -> app.resources4.BaseApplication.instance.component.appSettingsProvider.get().refresh().blockingAwait());
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
        testsupport.Router.stop();
    }

    @Test
    public void showsTheAccountAndOpensSecurity() {
        AccountSettingsActivity settings = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();
        TextView username = settings.findViewById(com.dallenia.safepath.family.R.id.username_text_view);
        // The e-mail arrives asynchronously; the wait's result is ignored and the assert below
        // fails if it never came.
        Wait.until(() -> SignedIn.EMAIL.contentEquals(username.getText()));
        assertEquals(SignedIn.EMAIL, username.getText().toString());
        // Texts.shown takes view id and string id pairs: three here, one per section label and the
        // security row.
        testsupport.Texts.shown(settings, com.dallenia.safepath.family.R.id.account_text_view, com.dallenia.safepath.family.R.string.account_settings_account_section, ViewIds.layout_security, com.dallenia.safepath.family.R.string.account_settings_security, com.dallenia.safepath.family.R.id.general_text_view, com.dallenia.safepath.family.R.string.account_settings_general_section);

        // performClick runs the row's listener directly, without a tap where the row is drawn.
        settings.findViewById(ViewIds.layout_security).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.dallenia.safepath.family.core.activity.settings.SecuritySettingsActivity",
                next.getComponent().getClassName());
    }

    /** "Remove Home Base", confirmed, deletes the account's Home profile on the back end. */
    @Test
    public void removeHomeBaseDeletesTheHomeProfile() throws Exception {
        // The parent's own (Admin) profile on this phone, and the account's Home profile.
        testsupport.ChildDevices.parent(900, "Parent");
        // Home profile 300 and below a confirmed router in it: the removal must take both.
        BackendServer.seed(SignedIn.EMAIL, "profile", "300", "{\"id\":300,\"name\":\"Home\",\"type\":\"Home\",\"data\":{}}");
        BackendServer.seed(SignedIn.EMAIL, "device", "router-1", "{\"udid\":\"router-1\",\"type\":\"Router\",\"profile\":300,\"status\":\"CONFIRMED\",\"data\":{}}");
        // Refreshes the profile cache so the screen finds the Home profile when it is built.
        SignedIn.offMainThread(() -> app.resources4.BaseApplication.instance.component.profileServiceProvider.get().refresh().blockingAwait());
        AccountSettingsActivity settings = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();
        // Proves the profile exists before the removal, so its absence later is the removal's
        // doing.
        assertEquals("Home", SignedIn.backEnd("api/profile/300").get("name").getAsString());

        settings.findViewById(com.dallenia.safepath.family.R.id.remove_layout).performClick();
        // Lets the click's posted work run so the confirmation dialog exists when it is looked up.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no confirmation", confirm);
        confirm.findViewById(com.dallenia.safepath.family.R.id.md_button_positive).performClick();
        org.junit.Assert.assertTrue("the Home profile is still on the back end", Wait.until(() -> {
            // A read that fails with IOException is taken as the profile being gone; a successful
            // read keeps the wait going.
            try {
                SignedIn.backEnd("api/profile/300");
                return false;
            } catch (java.io.IOException gone) {
                return true;
            }
        }));
        // and its router with it
        org.junit.Assert.assertTrue(BackendServer.stored(SignedIn.EMAIL, "device").stream().noneMatch(d -> d.contains("router-1")));
    }

    /** "Reboot Home Base", confirmed, has the household's router restart: a reboot reaches it. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void rebootHomeBaseRestartsTheRouter() throws Exception {
        router.RouterServer router = testsupport.Router.start();
        testsupport.ChildDevices.parent(900, "Parent");
        BackendServer.seed(SignedIn.EMAIL, "profile", "300", "{\"id\":300,\"name\":\"Home\",\"type\":\"Home\",\"data\":{}}");
        SignedIn.offMainThread(() -> app.resources4.BaseApplication.instance.component.profileServiceProvider.get().refresh().blockingAwait());
        // The router's device data carries a localToken.
        testsupport.ChildDevices.device(300, "router-1", "Router", "{\"localToken\":\"lt-1\"}");
        // Made visible so isShown below reflects the real layout.
        AccountSettingsActivity settings = Robolectric.buildActivity(AccountSettingsActivity.class).setup().visible().get();

        android.view.View reboot = settings.findViewById(com.dallenia.safepath.family.R.id.reboot_layout);
        // Each poll idles the main looper, letting the asynchronous profile and device load reveal
        // the row.
        org.junit.Assert.assertTrue(Wait.until(() -> { org.robolectric.shadows.ShadowLooper.idleMainLooper(); return reboot.isShown(); }));
        // Scrolls the row into view before tapping, since it may lie below the visible part of the
        // screen.
        testsupport.Scrolls.tap(reboot);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no confirmation", confirm);
        testsupport.Taps.drawn(confirm.findViewById(com.dallenia.safepath.family.R.id.md_button_positive));
        // Exactly one reboot; a second request would also fail the wait.
        org.junit.Assert.assertTrue("no reboot reached the router", Wait.until(() -> { org.robolectric.shadows.ShadowLooper.idleMainLooper(); return router.reboots() == 1; }));
    }
}
