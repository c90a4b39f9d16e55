package com.dallenia.safepath.family.core.activity.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import backend.BackendServer;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Admin/Viewer choice for a new adult member, on the draft the add-member chooser keeps: choosing
 * Viewer and continuing creates a Viewer profile on the back end and opens the smartphone invite.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivilegeChooserActivityTest {

    @Before
    public void signIn() throws Exception {
        AddMemberProfileActivityTest.signInWithProvisionGroups();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void viewerChosenCreatesAViewerProfileAndOpensTheInvite() throws Exception {
        // The adult group's tap keeps the draft profile (type Admin) the chooser works on.
        AddMemberProfileActivityTest.pick(1, "Admin");
        // The extras AddMemberProfileActivity passes on when it opens this screen.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PrivilegeChooserActivity.class)
                .putExtra("EXTRA_ONBOARDING_FLOW", true).putExtra("EXTRA_FROM_MAIN", true)
                .putExtra("EXTRA_PROVISION_IDENTIFIER", "Admin").putExtra("EXTRA_PROFILE_AVATAR_SELECTED", false);
        PrivilegeChooserActivity activity = Robolectric.buildActivity(PrivilegeChooserActivity.class, start).setup().get();
        assertFalse(activity.isFinishing());

        testsupport.Taps.drawn(activity.getBinding().secondContainer);
        testsupport.Taps.drawn(activity.getBinding().button);
        Intent next = AddMemberProfileActivityTest.waitForStart(activity);
        assertEquals(InviteSmartphoneActivity.class.getName(), next.getComponent().getClassName());
        long id = next.getLongExtra("EXTRA_PROFILE_ID", -1);
        assertTrue(id > 0);
        String created = new OkHttpClient().newCall(new Request.Builder().url(BackendServer.url() + "api/profile/" + id)
                .header("Authorization", "Bearer " + testsupport.SignedIn.token()).build()).execute().body().string();
        assertTrue(created, created.contains("\"type\":\"Viewer\""));
    }
}
