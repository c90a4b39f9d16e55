package com.dallenia.safepath.family.core.workers.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import api.client.ApiUrls;
import app.resources4.BaseApplication;
import backend.BackendServer;

import com.dallenia.safepath.family.core.data.model.AuthenticationResult;
import com.dallenia.safepath.family.core.data.model.authentication.UsernamePasswordCredential;
import com.dallenia.safepath.family.core.data.service.AuthService;
import com.dallenia.safepath.family.core.services.foreground.GeofenceRefineLocationForegroundService;
import com.dallenia.safepath.family.core.services.foreground.LocateForegroundService;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import session.SessionManager;

/** The location workers, run as WorkManager runs them (createWork on a signed-in session). */
@RunWith(RobolectricTestRunner.class)
public class LocationWorkersTest {

    private Application app;
    private String baseUrl;

    @Before
    public void startBackEnd() throws Exception {
        app = RuntimeEnvironment.getApplication();
        baseUrl = BackendServer.start();
        ApiUrls.setHost(null);
        ApiUrls.setBaseUrl(baseUrl);
        signIn();
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void locateWorkerStopsTheLocateServiceOnceTheTimeoutIsReached() {
        // The locate started long ago (no start time stored), so a 30 s timeout is over.
        Data input = new Data.Builder().putLong("EXTRA_TIMEOUT_SECONDS", 30L).build();

        ListenableWorker.Result result = new LocateWorker(app, params(input)).createWork().blockingGet();

        assertEquals(ListenableWorker.Result.success(), result);
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertNotNull(stopped);
        assertEquals(LocateForegroundService.class.getName(), stopped.getComponent().getClassName());
    }

    @Test
    public void refineWorkerStopsTheRefineService() {
        ListenableWorker.Result result =
                new GeofenceRefineLocationWorker(app, params(Data.EMPTY)).createWork().blockingGet();

        assertEquals(ListenableWorker.Result.success(), result);
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertNotNull(stopped);
        assertEquals(GeofenceRefineLocationForegroundService.class.getName(), stopped.getComponent().getClassName());
    }

    private WorkerParameters params(Data input) {
        return new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Executors.newSingleThreadExecutor(), null, null, null, null);
    }

    /** Signs up at the back end and signs in through the app's AuthService and SessionManager. */
    private void signIn() throws Exception {
        String user = "parent@example.com";
        String body = "{\"email\":\"" + user + "\",\"credential\":{\"type\":\"UsernamePasswordCredential\",\"username\":\""
                + user + "\",\"password\":\"secret1A\"}}";
        new OkHttpClient().newCall(new Request.Builder().url(baseUrl + "api/account")
                .post(RequestBody.create(body, MediaType.get("application/json"))).build()).execute().close();
        AuthService auth = BaseApplication.instance.appComponent.authServiceProvider.get();
        AuthenticationResult tokens = auth.authenticate(UsernamePasswordCredential.newInstance(user, "secret1A")).blockingGet();
        SessionManager session = (SessionManager) BaseApplication.instance.component.sessionManagerProvider.get();
        session.saveAuthentication(tokens);
        BaseApplication.instance.appComponent.tokenStoreProvider.get().preferences.edit().putBoolean("X-phonenear-login-completed", true).commit();
    }
}
