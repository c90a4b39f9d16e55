/*
 * Adds a second Admin named Ann (id 901) to the signed-in family and makes the app reload its
 * profiles. It then opens the privilege editor for that profile and runs two rounds, Viewer then
 * Admin. Each round taps a row, confirms the new dialog and polls the back end until the stored
 * type matches. The radio buttons are checked last, after the looper has run.
 */
package com.dallenia.safepath.family.core.activity.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import backend.BackendServer;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import testsupport.Wait;

/**
 * Changing an adult member's privilege, as the profile settings open it: choosing Viewer asks for
 * confirmation, and "yes" sends the new type to the back end; so does Admin chosen afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivilegeEditActivityTest {

    /**
     * Each test starts from the signed-in state with provision groups, plus the extra profile.
     */
    @Before
    public void signInWithAnotherAdmin() throws Exception {
        AddMemberProfileActivityTest.signInWithProvisionGroups();
        // The profile is stored under the signed-in account's email as record 901 with type Admin.
        BackendServer.seed(testsupport.SignedIn.EMAIL, "profile", "901", "{\"id\":901,\"name\":\"Ann\",\"type\":\"Admin\",\"data\":{}}");
        app.di.AppComponent component = app.resources4.BaseApplication.getInstance().component;
        // The refresh runs off the main thread and is awaited, so the app's profile cache holds
        // 901 before the activity reads it.
        testsupport.SignedIn.offMainThread(() -> component.profileServiceProvider.get().refresh().blockingAwait());
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void viewerThenAdminChosenByTapsAreSentToTheBackEnd() throws Exception {
        // The extras ProfileSettingsFragment's privilege row passes.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PrivilegeEditActivity.class)
                .putExtra("EXTRA_PROFILE_ID", 901L).putExtra("EXTRA_ADULT_PROFILE", true);
        // The setup must not finish the activity, which shows that profile 901 was found.
        PrivilegeEditActivity activity = Robolectric.buildActivity(PrivilegeEditActivity.class, start).setup().get();
        assertFalse(activity.isFinishing());

        // Viewer (the second row), then Admin (the first), each confirmed with "yes"
        android.view.View[] rows = {activity.getBinding().secondContainer, activity.getBinding().firstContainer};
        String[] types = {"Viewer", "Admin"};
        for (int i = 0; i < 2; i++) {
            // The current dialog is remembered so the wait below can tell a new dialog from the
            // one left over from the previous round.
            Dialog before = ShadowDialog.getLatestDialog();
            testsupport.Taps.drawn(rows[i]);
            // In round two the latest dialog is still round one's; without the before check the
            // wait would pass at once.
            assertTrue("timed out", Wait.until(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog() != before));
            // POSITIVE is the confirming "yes".
            DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE).performClick();

            // A one-element array lets the lambda keep the last body it fetched, because captured
            // locals must be effectively final.
            String[] stored = new String[1];
            String type = "\"type\":\"" + types[i] + "\"";
            // Each poll makes a fresh GET, so the loop waits until the update has reached the back
            // end, for example "type":"Viewer" in round 0.
            assertTrue("timed out", Wait.until(() -> (stored[0] = get("api/profile/901")).contains(type)));
            // Idling runs the activity's posted UI update before the radio buttons are read.
            shadowOf(Looper.getMainLooper()).idle();
            // The name is checked as well, to catch an update that replaced the profile's other
            // fields.
            assertTrue(stored[0], stored[0].contains("Ann"));
            // only the chosen row's radio is checked
            assertEquals(i == 1, activity.getBinding().firstRadioButton.isChecked());
            assertEquals(i == 0, activity.getBinding().secondRadioButton.isChecked());
        }
    }

    /**
     * Fetches a back-end path with the signed-in bearer token and returns the body as text.
     */
    private static String get(String path) {
        try {
            return new OkHttpClient().newCall(new Request.Builder().url(BackendServer.url() + path)
                    .header("Authorization", "Bearer " + testsupport.SignedIn.token()).build()).execute().body().string();
        } catch (java.io.IOException e) {
            // An I/O failure gives an empty body, so the polling contains check returns false and
            // keeps waiting instead of throwing.
            return "";
        }
    }
}
