package com.dallenia.safepath.family.core.activity.parentalcontrol.ralvarel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import api.client.ApiUrls;
import backend.BackendServer;

import com.dallenia.safepath.family.R;
import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.UsageType;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import parentalcontrol.V5Session;
import testsupport.ChildDevices;
import testsupport.Wait;

/** The data limit editor: a new limit typed and saved is stored in the profile's data limit on the back end, and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class RalvaRelEditActivityTest {

    @Before
    public void setUp() throws Exception {
        ApiUrls.setBaseUrl(BackendServer.start());
        V5Session.signIn();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void typedLimitIsSaved() throws Exception {
        long profileId = V5Session.childProfile("{\"limitConfigurations\":[{\"type\":\"Data\",\"enabled\":true,\"value\":1.0,\"notifyOnly\":false}]}");
        RalvaRelEditActivity screen = typeAndSave(profileId, UsageType.Data, "5");

        Profile stored = ChildDevices.onBackend(profileId, p -> p.getData().getLimitConfigurations().get(0).getValue() == 5.0);
        assertEquals(5.0, stored.getData().getLimitConfigurations().get(0).getValue(), 0.0);
        // The screen closes when the save's answer reaches the main thread, which may come after the back end stored it.
        assertTrue(Wait.until(screen::isFinishing));
    }

    @Test
    public void aFirstTextLimitIsSaved() throws Exception {
        // The child's profile as the back end keeps it, with no limit set yet.
        long profileId = V5Session.childProfile("{}");
        RalvaRelEditActivity screen = typeAndSave(profileId, UsageType.Text, "40");

        Profile stored = ChildDevices.onBackend(profileId, p -> textLimit(p) == 40.0);
        assertEquals(40.0, textLimit(stored), 0.0);
        assertTrue(Wait.until(screen::isFinishing));
    }

    /**
     * The child's text limit of 40 edited to 0, below the editor's lowest (1), and left with back: the question to
     * save, where one comes, answered yes (tapped where drawn); the back end keeps the limit of 40.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void aTextLimitBelowTheLowestIsNotSavedOnLeaving() throws Exception {
        long profileId = V5Session.childProfile("{\"limitConfigurations\":[{\"type\":\"Text\",\"enabled\":true,\"value\":40.0,\"notifyOnly\":false}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RalvaRelEditActivity.class).putExtra("EXTRA_PROFILE_ID", profileId)
                .putExtra("EXTRA_USAGE_TYPE", UsageType.Text);
        RalvaRelEditActivity screen = Robolectric.buildActivity(RalvaRelEditActivity.class, intent).setup().visible().get();
        idle();
        ((EditText) screen.findViewById(R.id.edit_input)).setText("0");
        idle();
        screen.onBackPressed();
        idle();
        android.app.Dialog question = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (question instanceof com.afollestad.materialdialogs.MaterialDialog && question.isShowing()) {
            testsupport.Taps.drawn(com.afollestad.materialdialogs.actions.DialogActionExtKt.getActionButton(
                    (com.afollestad.materialdialogs.MaterialDialog) question, com.afollestad.materialdialogs.WhichButton.POSITIVE));
        }
        assertTrue("the screen's work does not settle", Wait.settled());

        assertEquals("the limit below the lowest is saved", 40.0, textLimit(ChildDevices.onBackend(profileId, p -> true)), 0.0);
    }

    /** The editor opened on the profile's limit of the type, the value typed and saved. */
    private static RalvaRelEditActivity typeAndSave(long profileId, UsageType type, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RalvaRelEditActivity.class).putExtra("EXTRA_PROFILE_ID", profileId)
                .putExtra("EXTRA_USAGE_TYPE", type);
        RalvaRelEditActivity screen = Robolectric.buildActivity(RalvaRelEditActivity.class, intent).setup().get();
        idle();
        ((EditText) screen.findViewById(R.id.edit_input)).setText(value);
        idle();
        ((com.avast.android.ui.view.AnchoredButton) screen.findViewById(R.id.edit_buttons)).primaryButton.performClick();
        return screen;
    }

    private static double textLimit(Profile profile) {
        for (com.dallenia.safepath.family.core.data.model.LimitConfiguration limit : profile.getData().getLimitConfigurations()) {
            if (limit.getType() == UsageType.Text) return limit.getValue();
        }
        return -1;
    }
}
