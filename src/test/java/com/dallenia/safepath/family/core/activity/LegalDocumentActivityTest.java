/*
 * Before each test, one terms document that requires acceptance is seeded, a parent signs in and
 * the legal document service fetches the documents. The test starts the legal document screen with
 * the same JSON parsed into a LegalDocument extra and checks that the accept button is visible. It
 * clicks the button and waits for the screen to finish. It then reads the account's legal
 * acceptance collection over HTTP with the signed-in token and expects it to mention an
 * acceptance. The back end is stopped after each test.
 */
package com.dallenia.safepath.family.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import api.client.ApiUrls;
import backend.BackendServer;

import app.resources4.BaseApplication;
import app.resources4.ViewIds;

import com.dallenia.safepath.family.core.data.model.LegalDocument;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.SignedIn;
import testsupport.Wait;

/** A legal document that needs acceptance: accepting it tells the back end and closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class LegalDocumentActivityTest {

    /**
     * One JSON string is used both as the back end's seed and as the screen's extra, so the screen
     * shows the very document the back end holds, with acceptanceRequired set.
     */
    private static final String TERMS = "{\"type\":\"TermsAndConditions\",\"subject\":\"Terms\",\"url\":\"https://example.com/terms\","
            + "\"description\":\"<p>Terms</p>\",\"acceptanceRequired\":true}";

    private String baseUrl;

    @Before
    public void signIn() throws Exception {
        // The server's address is kept in a field because the test later builds its own request to
        // the back end from it.
        baseUrl = BackendServer.start();
        ApiUrls.setBaseUrl(baseUrl);
        BackendServer.seed(null, "legaldocument", "terms", TERMS);
        SignedIn.asParent();
        // The documents are fetched at start (the splash screen does this).
        BaseApplication.getInstance().component.legalDocumentServiceProvider.get().refresh().blockingAwait();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void acceptingTheTermsIsSentToTheBackEnd() throws Exception {
        Intent intent = new Intent().putExtra("EXTRA_LEGAL_DOCUMENT", new Gson().fromJson(TERMS, LegalDocument.class));
        LegalDocumentActivity screen = Robolectric.buildActivity(LegalDocumentActivity.class, intent).setup().get();
        View accept = screen.findViewById(ViewIds.activity_legal_document_accept_button);
        assertEquals(View.VISIBLE, accept.getVisibility());
        accept.performClick();

        // The wait's result is not asserted here; the next line reports a screen that stayed open.
        Wait.until(screen::isFinishing);
        assertTrue("the screen stayed open", screen.isFinishing());
        // The stand-in keeps the acceptances in the account's "legalacceptance" collection.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(baseUrl + "legalacceptance")
                .header("Authorization", "Bearer " + SignedIn.token()).build()).execute()) {
            // The body is read inside try-with-resources so the response is closed afterwards, and
            // only the word accepted is looked for.
            assertTrue(response.body().string().contains("accepted"));
        }
    }
}
