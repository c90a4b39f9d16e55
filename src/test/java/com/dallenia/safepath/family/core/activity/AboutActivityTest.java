/*
 * Starts the local back end, points the API at it and seeds the terms and privacy documents under
 * no account. The legal document service then fetches them off the main thread before the About
 * screen opens. The test checks that the version text is not empty. It then taps each of the three
 * rows in turn and reads the browser intent each tap starts. The libraries page is built from the
 * API base URL, while the privacy and terms rows open the URLs stored in the seeded documents.
 */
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
import testsupport.Screens;
import testsupport.Scrolls;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The drawer's About item: the screen shows the version; its libraries, privacy policy and terms rows open their pages. */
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
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void showsTheVersionAndItsRowsOpenTheirPages() {
        // The legal documents as the app's LegalDocumentWorker fetches them at start.
        BackendServer.seed(null, "legaldocument", "terms", "{\"type\":\"TermsAndConditions\",\"subject\":\"Terms\",\"url\":\"https://example.com/terms\"}");
        BackendServer.seed(null, "legaldocument", "privacy", "{\"type\":\"PrivacyPolicy\",\"subject\":\"Privacy\",\"url\":\"https://example.com/privacy\"}");
        // The refresh is awaited off the main thread and completes before the screen is built, so
        // the rows have the seeded URLs to open.
        testsupport.SignedIn.offMainThread(() -> app.resources4.BaseApplication.instance.component.provideLegalDocumentService().refresh().blockingAwait());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().visible().get();
        // Drains posted work so the version text and rows are bound before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        String version = ((TextView) about.findViewById(ViewIds.version_text_view)).getText().toString();
        // Only a non-empty version is required, not a particular value; the text itself is the
        // failure message.
        assertTrue(version, version.length() > 0);

        // Each row tapped where the window draws it (scrolled into view first).
        Scrolls.tap(about.findViewById(ViewIds.libraries_constraint_layout));
        Intent browser = Screens.next(about);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The libraries page is checked by prefix and suffix: it must lie under the base URL in
        // use and end with libraries.
        assertTrue(browser.getDataString(), browser.getDataString().startsWith(ApiUrls.getBaseUrl()));
        assertTrue(browser.getDataString(), browser.getDataString().endsWith("libraries"));
        Scrolls.tap(about.findViewById(ViewIds.privacy_policy_constraint_layout));
        // The privacy and terms rows must open exactly the URLs from the seeded documents, so
        // these checks depend on the seed above.
        assertEquals("https://example.com/privacy", Screens.next(about).getDataString());
        Scrolls.tap(about.findViewById(ViewIds.terms_condition_constraint_layout));
        assertEquals("https://example.com/terms", Screens.next(about).getDataString());
    }
}
