package app.workers;

import androidx.work.ListenableWorker;

import io.reactivex.rxjava3.functions.Supplier;

/**
 * The result of the account worker's run once the account refresh has completed: success. The
 * worker and the case are kept for the log line.
 */
public final class AccountWorkerSupplier implements Supplier<ListenableWorker.Result> {
    public final Object worker;
    public final int caseIndex;

    public AccountWorkerSupplier(Object worker, int caseIndex) {
        this.worker = worker;
        this.caseIndex = caseIndex;
    }

    @Override
    public ListenableWorker.Result get() {
        timber.log.Timber.d("%s: account refreshed (%d)", worker.getClass().getSimpleName(), caseIndex);
        return ListenableWorker.Result.success();
    }
}
