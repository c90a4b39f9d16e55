/*
 * Seeds the local back end with texts for "de" under "localization" and runs the
 * ACTION_REFRESH_LOCALIZATION work for "de-DE". The test then checks that the shared preferences
 * hold "de" as "safepath-language" and that "safepath-localization" contains the seeded value
 * "Familie".
 */
package com.dallenia.safepath.family.core.jobintentservice.parentalcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;

import api.client.ApiUrls;
import app.resources4.BaseApplication;
import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import parentalcontrol.V5Session;
import testsupport.SignedIn;

/** A language refresh (enqueueLanguageRefresh's work) fetches that language's texts from the back end and keeps them with the language. */
@RunWith(RobolectricTestRunner.class)
public class LocalizationJobIntentServiceTest {

    @Before
    public void setUp() throws Exception {
        ApiUrls.setBaseUrl(BackendServer.start());
        V5Session.signIn();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void storesTheFetchedTexts() {
        // The null account puts the texts outside any user's records, under the key "de".
        BackendServer.seed(null, "localization", "de", "{\"plan_name\":\"Familie\"}");
        // The request asks for "de-DE", and the assertions expect the stored language "de", so the
        // work must go from the full tag to the seeded key.
        Intent work = new Intent(RuntimeEnvironment.getApplication(), LocalizationJobIntentService.class)
                .setAction("ACTION_REFRESH_LOCALIZATION").putExtra("EXTRA_LANGUAGE", "de-DE");
        LocalizationJobIntentService service = Robolectric.setupService(LocalizationJobIntentService.class);
        SignedIn.offMainThread(() -> service.onHandleWork(work));

        SharedPreferences preferences = BaseApplication.getInstance().component.sharedPreferencesProvider.get();
        assertEquals("de", preferences.getString("safepath-language", null));
        // The default "" makes a missing entry fail the contains check without a
        // NullPointerException.
        assertTrue(preferences.getString("safepath-localization", "").contains("Familie"));
    }
}
