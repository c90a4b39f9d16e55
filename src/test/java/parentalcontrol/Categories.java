package parentalcontrol;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import backend.BackendServer;

import com.dallenia.safepath.family.core.workers.ParentalControlCategoryListWorker;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;

/**
 * Test step: one blockable category on the back end ("Social networks", id 12), taken in by the
 * category-list work the app schedules at its start (ParentalControlCategoryListWorker).
 */
public final class Categories {

    private Categories() {
    }

    public static void load() throws Exception {
        BackendServer.seed(null, "blockable", "12", "{\"viewType\":0,\"id\":12,\"name\":\"Social networks\",\"mainCategory\":\"12\"}");
        fetch();
    }

    /** The category-list work alone: takes in the categories the back end serves (its operators' blockable.json). */
    public static void fetch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Configuration configuration = ((Configuration.Provider) app).getWorkManagerConfiguration();
        Executor background = Executors.newSingleThreadExecutor();
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, background, new WorkManagerTaskExecutor(background),
                configuration.getWorkerFactory(), null, null);
        configuration.getWorkerFactory().createWorkerWithDefaultFallback(app, ParentalControlCategoryListWorker.class.getName(), parameters)
                .startWork().get(10, TimeUnit.SECONDS);
    }
}
