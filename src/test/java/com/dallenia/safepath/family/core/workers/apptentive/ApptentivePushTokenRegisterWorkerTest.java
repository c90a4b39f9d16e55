/*
 * Runs the push-token registration worker directly, as WorkManager would, and checks the result
 * with and without a session. Both tests share run(), which builds the same input each time, so
 * the only difference between them is whether Pushes.signIn() ran first.
 */
package com.dallenia.safepath.family.core.workers.apptentive;

import static org.junit.Assert.assertEquals;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.dallenia.safepath.family.core.fcm.Pushes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executors;

/** The push-token registration WorkManager runs after FcmListenerService.onNewToken schedules it. */
@RunWith(RobolectricTestRunner.class)
public class ApptentivePushTokenRegisterWorkerTest {

    /**
     * Builds the worker and runs it synchronously: blockingGet waits on the single that createWork
     * returns, all on the test thread.
     */
    private static ListenableWorker.Result run() {
        // The input onNewToken's schedule() gives the work request.
        Data input = new Data.Builder().putString("EXTRA_TOKEN", "fcm-token-1")
                .putString("WORKER_TYPE_KEY", "WORKER_TYPE_UNIQUE").build();
        // The null arguments leave out the task executor, worker factory and updaters, because the
        // worker is constructed here directly and not through a factory.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Executors.newSingleThreadExecutor(), null, null, null, null);
        return new ApptentivePushTokenRegisterWorker(RuntimeEnvironment.getApplication(), parameters)
                .createWork().blockingGet();
    }

    @Test
    public void signedInTheTokenIsRegistered() {
        Pushes.signIn();
        assertEquals(ListenableWorker.Result.success(), run());
    }

    @Test
    public void signedOutTheWorkFailsWithoutRetry() {
        // With no signIn call, the test expects failure() and not retry(), so the work would not
        // be rescheduled.
        assertEquals(ListenableWorker.Result.failure(), run());
    }
}
