/*
 * Seeds one blockable category on the local back end and runs ParentalControlCategoryListWorker,
 * built through the app's WorkManager configuration factory. It then reads the category table
 * through the component's category DAO. It expects success, four stored categories, and the seeded
 * category, found by id 12, under its seeded name. setUp points the API client at the started
 * server and signs in; tearDown stops the server.
 */
package com.dallenia.safepath.family.core.workers;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import api.client.ApiUrls;
import app.resources4.BaseApplication;
import backend.BackendServer;

import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory;

import java.util.Collections;
import java.util.List;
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

import parentalcontrol.V5Session;

/**
 * The category-list worker the app schedules after sign-in fetches the blockable categories from the
 * back end and keeps them for the filter screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ParentalControlCategoryListWorkerTest {

    @Before
    public void setUp() throws Exception {
        // The base URL is set before V5Session.signIn runs.
        ApiUrls.setBaseUrl(BackendServer.start());
        V5Session.signIn();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void storesTheBlockableCategories() throws Exception {
        // The key 12 matches the JSON's id, which the last assertion looks up.
        BackendServer.seed(null, "blockable", "12", "{\"viewType\":0,\"id\":12,\"name\":\"Social networks\",\"mainCategory\":\"Social\"}");
        Context app = RuntimeEnvironment.getApplication();

        // Built as WorkManager builds it, through the app's WorkManager configuration's factory.
        Configuration configuration = ((Configuration.Provider) app).getWorkManagerConfiguration();
        Executor background = Executors.newSingleThreadExecutor();
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, background, new WorkManagerTaskExecutor(background),
                configuration.getWorkerFactory(), null, null);
        ListenableWorker worker = configuration.getWorkerFactory().createWorkerWithDefaultFallback(app,
                ParentalControlCategoryListWorker.class.getName(), parameters);
        // This waits on the future directly, with a 10 s timeout. A slower run throws
        // TimeoutException instead of failing the assertion.
        ListenableWorker.Result result = worker.startWork().get(10, TimeUnit.SECONDS);

        assertEquals(ListenableWorker.Result.success(), result);
        // blockingFirst takes the first emission of the DAO's stream, which is the table as it
        // stands once the worker has finished.
        List<ParentalControlCategory> stored = BaseApplication.getInstance().component.categoryDaoProvider.get().getAll().blockingFirst();
        // the operators' three (blockable.json) and the one put there
        assertEquals(4, stored.size());
        // findFirst().get() throws NoSuchElementException if no category with id 12 was stored.
        assertEquals("Social networks", stored.stream().filter(category -> category.getId() == 12).findFirst().get().getName());
    }
}
