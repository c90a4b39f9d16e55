/*
 * Returns a new ListenableWorker.Result.Success from get for either kind. The two shared instances
 * behave the same, and any kind other than 0 reaches the default branch.
 */
package app.workers;

import androidx.work.ListenableWorker;

import io.reactivex.rxjava3.functions.Supplier;

public final class SuccessResultSupplier implements Supplier {

    public static final SuccessResultSupplier SUCCESS_ONE = new SuccessResultSupplier(0);
    public static final SuccessResultSupplier SUCCESS_TWO = new SuccessResultSupplier(1);

    public final int kind;

    public SuccessResultSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0 -> {
                return new ListenableWorker.Result.Success();
            }
            default -> {
                return new ListenableWorker.Result.Success();
            }
        }
    }

}
