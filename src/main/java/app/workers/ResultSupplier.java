/*
 * Supplies a new ListenableWorker.Result.Success on each get. The four shared instances differ
 * only in kind, and every kind gives the same result, so any of them can serve where a worker
 * needs a success supplier.
 */
package app.workers;

import androidx.work.ListenableWorker;

import io.reactivex.rxjava3.functions.Supplier;

public final class ResultSupplier implements Supplier {

    public static final ResultSupplier SUCCESS_FIRST = new ResultSupplier(0);
    public static final ResultSupplier SUCCESS_SECOND = new ResultSupplier(1);
    public static final ResultSupplier SUCCESS_THIRD = new ResultSupplier(2);
    public static final ResultSupplier SUCCESS_FOURTH = new ResultSupplier(3);

    public final int kind;

    public ResultSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0 -> {
                return new ListenableWorker.Result.Success();
            }
            case 1 -> {
                return new ListenableWorker.Result.Success();
            }
            case 2 -> {
                return new ListenableWorker.Result.Success();
            }
            default -> {
                return new ListenableWorker.Result.Success();
            }
        }
    }

}
