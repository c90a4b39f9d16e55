/*
 * Runs the app's Retrofit services end to end against a local BackendServer. setUp starts the
 * server, points ApiUrls at it and builds the API with a Gson carrying the java.time adapters, and
 * tearDown stops the server. The single test signs up and checks that a wrong password gets 401
 * while the right one signs in. It then shows that ProfileApi calls fail until the access token
 * sits in shared preferences, and succeed after.
 */
package api.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import api.service.AuthenticationApi;
import api.service.ProfileApi;
import backend.BackendServer;

import com.dallenia.safepath.family.core.data.model.Account;
import com.dallenia.safepath.family.core.data.model.AuthenticationResult;
import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.authentication.UsernamePasswordCredential;
import com.dallenia.safepath.family.core.gson.DurationTypeAdapter;
import com.dallenia.safepath.family.core.gson.LocalDateTypeAdapter;
import com.dallenia.safepath.family.core.gson.LocalTimeTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.Response;

/** The app's API layer (ApiUrls and its Retrofit services) against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackendThroughApiTest {

    private ApiUrls api;

    @Before
    public void setUp() throws Exception {
        // The base URL is set first, before any service is created, so every service points at the
        // server just started.
        ApiUrls.setBaseUrl(BackendServer.start());
        // the java.time adapters of the app's own Gson (app/changepassword/ServiceFactory, not yet in the build)
        Gson gson = new GsonBuilder().registerTypeAdapter(LocalTime.class, new LocalTimeTypeAdapter())
                .registerTypeAdapter(LocalDate.class, new LocalDateTypeAdapter())
                .registerTypeAdapter(Duration.class, new DurationTypeAdapter()).create();
        // Built on the Robolectric application, whose shared preferences are the ones the test
        // writes the token into later.
        api = new ApiUrls(RuntimeEnvironment.getApplication(), gson);
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private static UsernamePasswordCredential credential(String username, String password) {
        UsernamePasswordCredential credential = new UsernamePasswordCredential();
        credential.setUsername(username);
        credential.setPassword(password);
        return credential;
    }

    @Test
    public void signUpSignInAndKeepProfiles() {
        // createDefaultService serves sign-up and login, which run before any token exists; the
        // profile calls below use create.
        AuthenticationApi auth = api.createDefaultService(AuthenticationApi.class);
        Account account = new Account();
        account.setName("Parent");
        account.setCredential(credential("parent@example.org", "secret1"));
        assertTrue(auth.createAccount(account).blockingGet().isSuccessful());

        // A wrong password must come back as HTTP 401, and the right password must still succeed
        // right after that failed attempt.
        assertEquals(401, auth.login(credential("parent@example.org", "wrong")).blockingGet().code());
        Response<AuthenticationResult> login = auth.login(credential("parent@example.org", "secret1")).blockingGet();
        assertTrue(login.isSuccessful());
        assertNotNull(login.body().getAccessToken());

        ProfileApi profiles = api.create(ProfileApi.class);
        // With no token saved, the profile list request is refused, which shows these services
        // depend on the stored token.
        assertFalse("no token yet", profiles.getAll().blockingGet().isSuccessful());
        // commit, unlike apply, writes synchronously, so the very next request already finds the
        // token under this key.
        RuntimeEnvironment.getApplication().getSharedPreferences("shared_configuration", Context.MODE_PRIVATE).edit()
                .putString("X-phonenear-token", login.body().getAccessToken()).commit();
        Profile child = new Profile();
        child.setName("Kid");
        assertTrue(profiles.createProfile(child).blockingGet().isSuccessful());
        List<Profile> listed = profiles.getAll().blockingGet().body();
        // the account holder's own Admin profile, which a new account comes with, then the child
        assertEquals(2, listed.size());
        assertEquals("Kid", listed.get(1).getName());
    }
}
