package app.background2;

import androidx.work.ListenableWorker;

import com.dallenia.safepath.family.core.workers.DataWorker;

import java.util.concurrent.Callable;

/**
 * The periodic data worker's run ({@code kind} 12, the only one the worker uses): refreshes the
 * service status notifications and patches this device's data to the server. A failed patch is
 * retried by WorkManager.
 */
public final class DataWorkerCallable implements Callable<ListenableWorker.Result> {
    public final DataWorker worker;
    public final int kind;

    public DataWorkerCallable(DataWorker worker, int kind) {
        this.worker = worker;
        this.kind = kind;
    }

    @Override
    public ListenableWorker.Result call() {
        if (kind != 12) {
            throw new IllegalStateException("DataWorkerCallable: no run for kind " + kind);
        }
        worker.repository.updateServiceStatusNotifications();
        try {
            worker.dataService.patchData().blockingAwait();
            return ListenableWorker.Result.success();
        } catch (RuntimeException e) {
            return ListenableWorker.Result.retry();
        }
    }
}
