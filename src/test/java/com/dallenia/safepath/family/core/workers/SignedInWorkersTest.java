/*
 * Runs five worker classes against a local back end with a signed-in parent, each built through
 * the app's WorkManager configuration factory and started directly with empty input. Most tests
 * first change state on one side: either the back end, through a seeded account or client
 * configuration, or the phone, through a sticky battery broadcast. They then run the worker and
 * read the other side to see that the change carried over. signIn sets the fields app and
 * component before each test, and the server is stopped after each.
 */
package com.dallenia.safepath.family.core.workers;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import api.client.ApiUrls;
import app.di.AppComponent;
import app.resources4.BaseApplication;
import backend.BackendServer;

import com.dallenia.safepath.family.core.data.service.AppConfigService;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.SignedIn;
import testsupport.Wait;

/** The workers that need a signed-in app, each built by the app's WorkManager configuration and run as WorkManager runs it. */
@RunWith(RobolectricTestRunner.class)
public class SignedInWorkersTest {

    private Application app;
    /**
     * Read from BaseApplication.instance after SignedIn.asParent, so it is the component of the
     * signed-in app.
     */
    private AppComponent component;

    @Before
    public void signIn() throws Exception {
        ApiUrls.setBaseUrl(BackendServer.start());
        SignedIn.asParent();
        app = RuntimeEnvironment.getApplication();
        component = BaseApplication.instance.component;
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void accountWorkerTakesTheAccountFromTheBackEnd() throws Exception {
        // The back end's current account object. Only its name is changed before the whole object
        // is seeded back under its own uaid.
        JsonObject account = SignedIn.backEnd("api/account");
        account.addProperty("name", "Renamed elsewhere");
        BackendServer.seed(null, "account", account.get("uaid").getAsString(), account.toString());

        assertEquals(ListenableWorker.Result.success(), run(AccountWorker.class));
        // blockingFirst reads the account service's first emission after the worker has finished,
        // and that emission must already carry the new name.
        assertEquals("Renamed elsewhere", component.accountServiceProvider.get().get().blockingFirst().getName());
    }

    @Test
    public void clientConfigurationWorkerStoresTheServedConfiguration() throws Exception {
        // Only general.pageFaqUrl and general.tenantResourcesBaseUrl are set; the assertion reads
        // pageFaqUrl back.
        BackendServer.seed(null, "config", "clientconfiguration", "{\"general\":{\"pageFaqUrl\":\"https://help.example.com/faq\","
                + "\"tenantResourcesBaseUrl\":\"https://resources.example.com/\"}}");

        assertEquals(ListenableWorker.Result.success(), run(ClientConfigurationWorker.class));
        // The provider's value is cast to AppConfigService to reach getClientConfiguration;
        // another implementation would fail with a ClassCastException.
        assertEquals("https://help.example.com/faq",
                ((AppConfigService) component.appSettingsProvider.get()).getClientConfiguration().getGeneral().getPageFaqUrl());
    }

    @Test
    public void dataWorkerPatchesThisPhonesDataToTheBackEnd() throws Exception {
        // Set before the run, so a level of 37 on the back end shows that this run sent it.
        batteryAt(37);
        assertEquals(ListenableWorker.Result.success(), run(DataWorker.class));
        assertEquals(37, batteryLevelOnTheBackEnd());
    }

    @Test
    public void patchDeviceDataWorkerPatchesThisPhonesDataToTheBackEnd() throws Exception {
        batteryAt(64);
        // Same flow as the data worker test, with a different level, 64.
        assertEquals(ListenableWorker.Result.success(), run(PatchDeviceDataWorker.class));
        assertEquals(64, batteryLevelOnTheBackEnd());
    }

    @Test
    public void reportVirtualDeviceWorkerSucceedsWithNoHomeBaseInReach() throws Exception {
        // The home base is a box on the home network; an unanswered report is dropped, never retried.
        assertEquals(ListenableWorker.Result.success(), run(ReportVirtualDeviceWorker.class));
    }

    /** The phone's battery state changes (the sticky broadcast the app reads it from). */
    private void batteryAt(int percent) {
        // Scale is fixed at 100, so the level equals the percentage: 37 out of 100 is 37 percent.
        // Being sticky, the intent stays available to a later read of ACTION_BATTERY_CHANGED.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", percent).putExtra("scale", 100));
    }

    /** The battery level this phone's record on the back end holds. */
    private int batteryLevelOnTheBackEnd() throws Exception {
        // Fetches this phone's device record from the back end by its own udid.
        JsonObject device = SignedIn.backEnd("api/device/" + component.ownUdidProvider.get());
        // If the record has no data object or no batteryLevel, this line throws and fails the
        // test.
        return device.getAsJsonObject("data").get("batteryLevel").getAsInt();
    }

    /** Builds the worker with the factory of the app's WorkManager configuration and runs its work. */
    private ListenableWorker.Result run(Class<? extends ListenableWorker> type) throws Exception {
        Configuration configuration = ((Configuration.Provider) app).getWorkManagerConfiguration();
        Executor background = Executors.newSingleThreadExecutor();
        // Data.EMPTY as input, a random id and run attempt 0, the same for every worker run here.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.<String>emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, background, new WorkManagerTaskExecutor(background),
                configuration.getWorkerFactory(), null, null);
        ListenableWorker worker = configuration.getWorkerFactory()
                .createWorkerWithDefaultFallback(app, type.getName(), parameters);
        com.google.common.util.concurrent.ListenableFuture<ListenableWorker.Result> result = worker.startWork();
        // If Wait.until gives up before the future is done, get waits one more second and then
        // throws TimeoutException.
        Wait.until(result::isDone);
        return result.get(1, TimeUnit.SECONDS);
    }
}
