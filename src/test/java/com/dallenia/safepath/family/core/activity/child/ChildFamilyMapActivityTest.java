package com.dallenia.safepath.family.core.activity.child;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import api.client.ApiUrls;
import app.map3.MapFragment2;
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

/** The family map on a child's phone: the screen holds the map, which loads (its style switch appears). */
@RunWith(RobolectricTestRunner.class)
public class ChildFamilyMapActivityTest {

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
    public void showsTheFamilyMap() throws Exception {
        ChildFamilyMapActivity activity = Robolectric.buildActivity(ChildFamilyMapActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChildFamilyMapActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container) instanceof MapFragment2);
        View style = activity.findViewById(ViewIds.map_recenter_image_view);
        Wait.until(() -> style.getContentDescription() != null);
        assertNotNull("the map never became ready", style.getContentDescription());
        assertEquals(View.VISIBLE, style.getVisibility());
    }
}
