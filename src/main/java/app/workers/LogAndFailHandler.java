package app.workers;

import androidx.work.ListenableWorker;

import fr.Function;

/**
 * Logs the given Throwable and returns a new Result.b_2, the same for both kinds. Any input that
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
                vu.a_2.a.n(throwable);
                return new ListenableWorker.Result.b_2();
            }
            default -> {
                Throwable throwable = (Throwable) o;
                vu.a_2.a.n(throwable);
                return new ListenableWorker.Result.b_2();
            }
        }
    }

}
