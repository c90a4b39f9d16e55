package app.workers;

import androidx.work.ListenableWorker;

import io.reactivex.rxjava3.functions.Supplier;

/** The result of the drive worker's run once the drives' refresh has completed: success. */
public final class DriveWorkerSupplier implements Supplier<ListenableWorker.Result> {
    public static final DriveWorkerSupplier INSTANCE = new DriveWorkerSupplier();

    private DriveWorkerSupplier() {
    }

    @Override
    public ListenableWorker.Result get() {
        return ListenableWorker.Result.success();
    }
}
