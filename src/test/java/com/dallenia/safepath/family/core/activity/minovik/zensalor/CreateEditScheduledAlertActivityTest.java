package com.dallenia.safepath.family.core.activity.minovik.zensalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import api.client.ApiUrls;
import app.resources4.ViewIds;
import app.zensalor.click.CreateOrEditScheduledAlertFragment;
import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.SignedIn;
import testsupport.Wait;

/**
 * A new scheduled alert, as the list's create button opens the editor (no alert id): the form is
 * filled, "create" sends it to the back end and the editor closes.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateEditScheduledAlertActivityTest {

    @Before
    public void signIn() throws Exception {
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void createSendsTheAlertToTheBackEndAndCloses() throws Exception {
        CreateEditScheduledAlertActivity editor = Robolectric.buildActivity(CreateEditScheduledAlertActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateEditScheduledAlertActivity.class)
                        .putExtra(CreateEditScheduledAlertActivity.EXTRA_SCHEDULE_ID, (String) null)).setup().get();
        ZensaLorActivityTest.idle();
        CreateOrEditScheduledAlertFragment form = (CreateOrEditScheduledAlertFragment)
                editor.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        assertEquals(View.GONE, form.getBinding().deleteButton.getVisibility());
        form.getBinding().titleEditTextView.setText("School run");
        form.getBinding().createButton.performClick();
        Wait.until(editor::isFinishing);
        assertTrue("the editor did not close after saving", editor.isFinishing());

        // The back end holds the new alert under its id, with the title typed in.
        String alertId = form.getViewModel().getLocalAlert().getId();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(BackendServer.url() + "api/scheduledalert/" + alertId)
                .header("Authorization", "Bearer " + SignedIn.token()).build()).execute()) {
            assertEquals(200, response.code());
            String stored = response.body().string();
            assertTrue(stored, stored.contains("School run"));
        }
    }
}
