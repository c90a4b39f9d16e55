package com.dallenia.safepath.family.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import api.client.ApiUrls;
import app.resources4.ViewIds;
import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The drawer's About item: the screen shows the version and its libraries row opens the libraries page. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private String baseUrl;

    @Before
    public void startBackEnd() throws Exception {
        baseUrl = BackendServer.start();
        ApiUrls.setBaseUrl(baseUrl);
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void showsTheVersionAndOpensTheLibrariesPage() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        String version = ((TextView) about.findViewById(ViewIds.version_text_view)).getText().toString();
        assertTrue(version, version.length() > 0);

        about.findViewById(ViewIds.libraries_constraint_layout).performClick();
        Intent browser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString(), browser.getDataString().startsWith(ApiUrls.getBaseUrl()));
        assertTrue(browser.getDataString(), browser.getDataString().endsWith("libraries"));
    }
}
