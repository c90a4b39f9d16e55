/*
 * Checks that a view intent with navigation=WeeklyDriveScore and profileId=7, handed to the splash
 * activity of a signed-in parent, starts the drive score screen for profile 7. Setup points the
 * API client at a locally started back end and signs in. It then seeds a client configuration with
 * deep links enabled, plus a terms document, and refreshes the app settings and legal documents
 * before any activity starts. The test waits for the next started activity on either the splash
 * activity or the application and accepts whichever one holds it.
 */
package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import api.client.ApiUrls;
import app.resources4.BaseApplication;
import backend.BackendServer;

import com.dallenia.safepath.family.core.activity.drive.DriveScoreActivity;
import com.dallenia.safepath.family.product.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.SignedIn;
import testsupport.Wait;

/** A dynamic link (e.g. from the weekly e-mail) opened on a signed-in phone goes straight to the screen it names. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseIntentActionResolverTest {

    @Before
    public void signIn() throws Exception {
        // The host is cleared, then the base URL is set to the address BackendServer.start
        // returns, so the sign-in that follows goes to that server.
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
        // The operators turn deep links on in the client configuration; the legal documents are in place.
        BackendServer.seed(null, "config", "clientconfiguration",
                "{\"general\":{\"deepLinksEnabled\":true,\"tenantResourcesBaseUrl\":\"https://resources.example.com/\"}}");
        BackendServer.seed(null, "legaldocument", "terms", "{\"type\":\"TermsAndConditions\",\"subject\":\"Terms\","
                + "\"url\":\"https://example.com/terms\",\"description\":\"<p>Terms</p>\",\"acceptanceRequired\":false}");
        // Each refresh blocks through blockingAwait off the main thread, so setup returns only
        // after the settings and documents are fetched and the link is resolved against them.
        SignedIn.offMainThread(() -> BaseApplication.instance.component.appSettingsProvider.get().refresh().blockingAwait());
        // What the app's LegalDocumentWorker fetches at start.
        SignedIn.offMainThread(() -> BaseApplication.instance.component.provideLegalDocumentService().refresh().blockingAwait());
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void weeklyDriveScoreLinkOpensTheDriveScoreOfTheProfile() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example.com/?navigation=WeeklyDriveScore&profileId=7"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();

        Application app = RuntimeEnvironment.getApplication();
        // peekNextStartedActivity leaves the intent queued, so the get calls below can still take
        // it.
        Wait.until(() -> shadowOf(splash).peekNextStartedActivity() != null || shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The splash activity's queue is read first and the application's queue is the fallback.
        if (next == null) {
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the link opened nothing", next);
        assertEquals(DriveScoreActivity.class.getName(), next.getComponent().getClassName());
        // With -1 as the default, a missing extra fails the check instead of matching; profileId=7
        // in the link must arrive as the long 7.
        assertEquals(7L, next.getLongExtra("EXTRA_PROFILE_ID", -1));
    }
}
