package app.workers;

import androidx.work.ListenableWorker;

import io.reactivex.rxjava3.functions.Function;

import timber.log.Timber;

/**
 * Logs the given Throwable and returns a new Result.Failure, the same for both kinds. Any input that
 * is not a Throwable fails the cast.
 */
public final class LogAndFailHandler implements Function {

    public final int kind;

    public LogAndFailHandler(int kind) {
        this.kind = kind;
    }

    public static final LogAndFailHandler LOG_AND_FAIL_FIRST = new LogAndFailHandler(0);
    public static final LogAndFailHandler LOG_AND_FAIL_SECOND = new LogAndFailHandler(1);

    @Override
    public final Object apply(Object o) {
        switch (kind) {
            case 0 -> {
                Throwable throwable = (Throwable) o;
                Timber.w(throwable);
                return new ListenableWorker.Result.Failure();
            }
            default -> {
                Throwable throwable = (Throwable) o;
                Timber.w(throwable);
                return new ListenableWorker.Result.Failure();
            }
        }
    }

}
