package com.dallenia.safepath.family.core.activity.safezone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import api.client.ApiUrls;
import app.resources4.ViewIds;
import app.safezone.destinations.SafeZonesDestination;
import backend.BackendServer;

import com.bumptech.glide.f_2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The safe-zone list, opened through the app's navigator; its create button opens the editor for a new zone. */
@RunWith(RobolectricTestRunner.class)
public class SafeZonesActivityTest {

    @Before
    public void startBackEnd() throws Exception {
        ApiUrls.setBaseUrl(BackendServer.start());
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void createButtonOpensTheEditorForANewZone() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        f_2.c.navigate(host, new SafeZonesDestination());
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull(intent);

        SafeZonesActivity activity = Robolectric.buildActivity(SafeZonesActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(ViewIds.safezone_create_area_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the create button started nothing", next);
        assertEquals(SafeZoneManagementActivity.class.getName(), next.getComponent().getClassName());
    }
}
