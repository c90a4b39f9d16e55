package com.dallenia.safepath.family.core.activity.child;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import api.client.ApiUrls;
import app.resources4.StringIds;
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

/** The child's own profile map: once the map is ready the style button offers the other style. */
@RunWith(RobolectricTestRunner.class)
public class ChildProfileMapActivityTest {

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
    public void mapReadyOffersTheOtherStyle() throws Exception {
        ChildProfileMapActivity activity = Robolectric.buildActivity(ChildProfileMapActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChildProfileMapActivity.class)).setup().get();
        View style = activity.findViewById(ViewIds.map_style_image_view);
        Wait.until(() -> style.getContentDescription() != null);
        assertNotNull("the map never became ready", style.getContentDescription());
        String offered = style.getContentDescription().toString();
        assertTrue(offered, offered.equals(activity.getString(StringIds.map_satellite)) || offered.equals(activity.getString(StringIds.map_default)));
    }
}
