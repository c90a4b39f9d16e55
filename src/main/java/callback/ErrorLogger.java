/*
 * Provides a fixed set of shared RxJava consumers that write a received value to the Timber log,
 * with kind choosing the level and the message. Most kinds log the throwable at error or warning
 * level with no extra text. Kind 1 adds a fixed message to the error, while kinds 2 and 21 drop
 * the value and write only a fixed info or debug line. Instances hold only a final kind, so each
 * static constant can be shared by any number of subscriptions at once.
 */
package callback;

import timber.log.Timber;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Shared consumers that log a received error; {@code kind} selects how it is logged.
 */
public final class ErrorLogger implements Consumer {
    /**
     * The constants cover each kind from 0 to 22. Numbered names carry their kind, and the WARNING
     * names are exactly the kinds that log with Timber.w; kind 22 reaches that through the default
     * branch.
     */
    public static final ErrorLogger LOG_ERROR_0 = new ErrorLogger(0);
    public static final ErrorLogger LOG_INVITE_REFRESH_FAILURE = new ErrorLogger(1);
    public static final ErrorLogger LOG_STATUS_SEND_FAILURE = new ErrorLogger(2);
    public static final ErrorLogger LOG_WARNING_3 = new ErrorLogger(3);
    public static final ErrorLogger LOG_ERROR_4 = new ErrorLogger(4);
    public static final ErrorLogger LOG_ERROR_5 = new ErrorLogger(5);
    public static final ErrorLogger LOG_ERROR_6 = new ErrorLogger(6);
    public static final ErrorLogger LOG_ERROR_7 = new ErrorLogger(7);
    public static final ErrorLogger LOG_WARNING_8 = new ErrorLogger(8);
    public static final ErrorLogger LOG_ERROR_9 = new ErrorLogger(9);
    public static final ErrorLogger LOG_ERROR_10 = new ErrorLogger(10);
    public static final ErrorLogger LOG_ERROR_11 = new ErrorLogger(11);
    public static final ErrorLogger LOG_ERROR_12 = new ErrorLogger(12);
    public static final ErrorLogger LOG_ERROR_13 = new ErrorLogger(13);
    public static final ErrorLogger LOG_ERROR_14 = new ErrorLogger(14);
    public static final ErrorLogger LOG_WARNING_15 = new ErrorLogger(15);
    public static final ErrorLogger LOG_ERROR_16 = new ErrorLogger(16);
    public static final ErrorLogger LOG_ERROR_17 = new ErrorLogger(17);
    public static final ErrorLogger LOG_ERROR_18 = new ErrorLogger(18);
    public static final ErrorLogger LOG_ERROR_19 = new ErrorLogger(19);
    public static final ErrorLogger LOG_ERROR_20 = new ErrorLogger(20);
    public static final ErrorLogger LOG_AUTH_FAILURE = new ErrorLogger(21);
    public static final ErrorLogger LOG_WARNING_22 = new ErrorLogger(22);
    /**
     * Set once in the constructor and final, so a constant's behaviour is fixed once the class has
     * been initialised.
     */
    public final int kind;

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                // The cast assumes the value is a Throwable; a value of any other type makes
                // accept throw ClassCastException instead of logging.
                Timber.e((Throwable) value);
                return;
            case 1:
                {
                    Throwable error = (Throwable) value;
                    // The throwable is passed first so Timber records its stack trace along with
                    // the fixed message; the empty array means the message has no format
                    // arguments.
                    Timber.e(error, "Failed to refresh and get all devices to validate invite.", new Object[0]);
                    return;
                }
            case 2:
                // The received value is not used, so the failure's cause does not reach the log;
                // the message goes out at info level, not error.
                Timber.i("Failed to send status", new Object[0]);
                return;
            case 3:
                Timber.w((Throwable) value);
                return;
            case 4:
                Timber.e((Throwable) value);
                return;
            case 5:
                Timber.e((Throwable) value);
                return;
            case 6:
                Timber.e((Throwable) value);
                return;
            case 7:
                Timber.e((Throwable) value);
                return;
            case 8:
                Timber.w((Throwable) value);
                return;
            case 9:
                Timber.e((Throwable) value);
                return;
            case 10:
                Timber.e((Throwable) value);
                return;
            case 11:
                Timber.e((Throwable) value);
                return;
            case 12:
                Timber.e((Throwable) value);
                return;
            case 13:
                Timber.e((Throwable) value);
                return;
            case 14:
                Timber.e((Throwable) value);
                return;
            case 15:
                Timber.w((Throwable) value);
                return;
            case 16:
                Timber.e((Throwable) value);
                return;
            case 17:
                Timber.e((Throwable) value);
                return;
            case 18:
                Timber.e((Throwable) value);
                return;
            case 19:
                Timber.e((Throwable) value);
                return;
            case 20:
                Timber.e((Throwable) value);
                return;
            case 21:
                // As with kind 2, the value is dropped; this is the only branch that logs at debug
                // level.
                Timber.d("Authentication failed", new Object[0]);
                return;
            default:
                // Reached by kind 22 and by any value outside 0 to 21, so an instance built with
                // an unexpected kind still logs as a warning instead of failing.
                Timber.w((Throwable) value);
                return;
        }
    }

    /**
     * The constructor is public, so callers may also build instances with other kind values; those
     * fall into the default branch.
     */
    public ErrorLogger(int kind) {
        this.kind = kind;
    }
}
