package app.callback;

import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;

/**
 * Error sink of the Rx chains: logs the throwable with the name of the work that failed and never
 * rethrows, so a failed refresh or save leaves the screen as it was. The shared instances below
 * each name the work they log for.
 */
public final class ErrorLogConsumer implements Consumer<Throwable> {

    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer(null);
    public static final ErrorLogConsumer instance = INSTANCE;
    public static final ErrorLogConsumer LOG_ERROR = INSTANCE;
    public static final ErrorLogConsumer CHECK_IN = new ErrorLogConsumer("check-in");
    public static final ErrorLogConsumer AREAS = new ErrorLogConsumer("areas");
    public static final ErrorLogConsumer logErrorOnLocation = new ErrorLogConsumer("location");
    public static final ErrorLogConsumer logErrorOnSafeZone = new ErrorLogConsumer("safe zone");
    public static final ErrorLogConsumer logErrorOnReward = new ErrorLogConsumer("reward");
    public static final ErrorLogConsumer logErrorOnProfile = new ErrorLogConsumer("profile");
    public static final ErrorLogConsumer logErrorOnAlert = new ErrorLogConsumer("alert");
    public static final ErrorLogConsumer logErrorOnSettings = new ErrorLogConsumer("settings");
    public static final ErrorLogConsumer logErrorOnDelete = new ErrorLogConsumer("delete");
    public static final ErrorLogConsumer logErrorOnPairing = new ErrorLogConsumer("pairing");
    public static final ErrorLogConsumer logErrorOnRefresh = new ErrorLogConsumer("refresh");
    public static final ErrorLogConsumer logErrorOnSave = new ErrorLogConsumer("save");
    public static final ErrorLogConsumer logErrorOnSync = new ErrorLogConsumer("sync");
    public static final ErrorLogConsumer logAuthenticationError = new ErrorLogConsumer("authentication");

    /** What failed, put before the error in the log; null logs the error alone. */
    public final String work;

    public ErrorLogConsumer(String work) {
        this.work = work;
    }

    @Override
    public void accept(Throwable error) {
        if (work == null) {
            Timber.e(error);
        } else {
            Timber.e(error, "Error on %s", work);
        }
    }
}
