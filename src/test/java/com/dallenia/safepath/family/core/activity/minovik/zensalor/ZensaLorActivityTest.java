package com.dallenia.safepath.family.core.activity.minovik.zensalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import api.client.ApiUrls;
import app.resources4.ViewIds;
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
 * The scheduled alerts list, as the location-alerts hub opens it (ZensaLorDestination): with no alert
 * it shows the empty state, and its create button opens the editor for a new alert.
 */
@RunWith(RobolectricTestRunner.class)
public class ZensaLorActivityTest {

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
    public void emptyListShowsTheEmptyStateAndCreateOpensTheEditor() {
        ZensaLorActivity activity = Robolectric.buildActivity(ZensaLorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZensaLorActivity.class)).setup().get();
        View description = activity.findViewById(ViewIds.description_text_view);
        View list = activity.findViewById(ViewIds.recycle_view);
        Wait.until(() -> list.getVisibility() == View.GONE);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, description.getVisibility());

        activity.findViewById(ViewIds.create_button).performClick();
        idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the create button started nothing", next);
        assertEquals(CreateEditScheduledAlertActivity.class.getName(), next.getComponent().getClassName());
        assertNull(next.getStringExtra(CreateEditScheduledAlertActivity.EXTRA_SCHEDULE_ID));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
