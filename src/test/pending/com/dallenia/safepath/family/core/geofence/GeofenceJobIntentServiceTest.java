package com.dallenia.safepath.family.core.geofence;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.SharedPreferences;

import api.client.ApiUrls;
import app.resources4.BaseApplication;
import backend.BackendServer;

import com.dallenia.safepath.family.core.data.model.AuthenticationResult;
import com.dallenia.safepath.family.core.data.model.authentication.UsernamePasswordCredential;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import session.SessionManager;

/**
 * The geofence refresh (ACTION_REFRESH, as GeofenceJobIntentService.enqueueRefresh sends it) on a
 * signed-in phone that shares no location: the platform geofences are removed and the remembered
 * list is cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class GeofenceJobIntentServiceTest {

    private static final String USER = "parent@example.com";
    private static String baseUrl;

    @BeforeClass
    public static void startBackEnd() throws Exception {
        baseUrl = BackendServer.start();
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(baseUrl);
    }

    @AfterClass
    public static void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void refreshWithoutLocationSharingClearsTheMonitoredGeofences() throws Exception {
        signIn();
        SharedPreferences prefs = BaseApplication.instance.appComponent.sharedPreferencesProvider.get();
        prefs.edit().putString("PREFS_GEOFENCES_MONITORED", "[{\"id\":\"zone-1\",\"name\":\"School\"}]").commit();

        GeofenceJobIntentService service = Robolectric.setupService(GeofenceJobIntentService.class);
        service.onHandleWork(new Intent(BaseApplication.instance, GeofenceJobIntentService.class)
                .setAction("ACTION_REFRESH").putExtra("EXTRA_FORCE_REFRESH", true));

        assertEquals("null", prefs.getString("PREFS_GEOFENCES_MONITORED", null));
    }

    /** Signs up at the back end and signs in through the app's AuthService and SessionManager. */
    private void signIn() throws Exception {
        String body = "{\"email\":\"" + USER + "\",\"credential\":{\"type\":\"UsernamePasswordCredential\",\"username\":\""
                + USER + "\",\"password\":\"secret1A\"}}";
        new OkHttpClient().newCall(new Request.Builder().url(baseUrl + "api/account")
                .post(RequestBody.create(body, MediaType.get("application/json"))).build()).execute().close();
        BaseApplication base = BaseApplication.instance;
        AuthenticationResult tokens = base.appComponent.authServiceProvider.get()
                .authenticate(UsernamePasswordCredential.newInstance(USER, "secret1A")).blockingGet();
        ((SessionManager) base.component.sessionManagerProvider.get()).saveAuthentication(tokens);
        base.appComponent.tokenStoreProvider.get().preferences.edit().putBoolean("X-phonenear-login-completed", true).commit();
    }
}
