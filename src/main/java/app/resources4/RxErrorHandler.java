/*
 * Error consumers that log a Throwable with Timber, with a shared instance for each kind from 0 to
 * 22. Kind 0 may receive errors wrapped in UndeliverableException: it unwraps them and only warns
 * about I/O and interruption errors. It passes NullPointerException, IllegalArgumentException and
 * IllegalStateException to the current thread's uncaught exception handler. Every other kind only
 * logs its argument, and an argument that is not a Throwable fails the cast with
 * ClassCastException.
 */
package app.resources4;

import io.reactivex.rxjava3.exceptions.UndeliverableException;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.IOException;

import timber.log.Timber;

public final class RxErrorHandler implements Consumer<Object> {
    public static final RxErrorHandler HANDLER_0 = new RxErrorHandler(0);
    public static final RxErrorHandler HANDLER_1 = new RxErrorHandler(1);
    public static final RxErrorHandler HANDLER_2 = new RxErrorHandler(2);
    public static final RxErrorHandler HANDLER_3 = new RxErrorHandler(3);
    public static final RxErrorHandler HANDLER_4 = new RxErrorHandler(4);
    public static final RxErrorHandler HANDLER_5 = new RxErrorHandler(5);
    public static final RxErrorHandler HANDLER_6 = new RxErrorHandler(6);
    public static final RxErrorHandler HANDLER_7 = new RxErrorHandler(7);
    public static final RxErrorHandler HANDLER_8 = new RxErrorHandler(8);
    public static final RxErrorHandler HANDLER_9 = new RxErrorHandler(9);
    public static final RxErrorHandler HANDLER_10 = new RxErrorHandler(10);
    public static final RxErrorHandler HANDLER_11 = new RxErrorHandler(11);
    public static final RxErrorHandler HANDLER_12 = new RxErrorHandler(12);
    public static final RxErrorHandler HANDLER_13 = new RxErrorHandler(13);
    public static final RxErrorHandler HANDLER_14 = new RxErrorHandler(14);
    public static final RxErrorHandler HANDLER_15 = new RxErrorHandler(15);
    public static final RxErrorHandler HANDLER_16 = new RxErrorHandler(16);
    public static final RxErrorHandler HANDLER_17 = new RxErrorHandler(17);
    public static final RxErrorHandler HANDLER_18 = new RxErrorHandler(18);
    public static final RxErrorHandler HANDLER_19 = new RxErrorHandler(19);
    public static final RxErrorHandler HANDLER_20 = new RxErrorHandler(20);
    public static final RxErrorHandler HANDLER_21 = new RxErrorHandler(21);
    public static final RxErrorHandler HANDLER_22 = new RxErrorHandler(22);
    /**
     * Set at construction and read on every call to accept. A value of 0 selects the
     * undeliverable-error handling.
     */
    public final int kind;

    public RxErrorHandler(int i) {
        this.kind = i;
    }

    @Override
    public final void accept(Object o) {
        switch (this.kind) {
            case 0: {
                // Unwraps undeliverable errors; I/O and interruption errors are only logged
                Throwable it = (Throwable) o;
                if (it instanceof UndeliverableException) {
                    // Only one level is unwrapped. A cause that is itself an
                    // UndeliverableException falls through to the general branch below.
                    it = it.getCause();
                }
                // A null cause fails every instanceof test below and ends at the last log call. If
                // a handler is installed, it is also logged as an error.
                if (it instanceof IOException) {
                    Timber.w(it, "Undelivered IOException received, ignoring", new Object[0]);
                } else if (it instanceof InterruptedException) {
                    Timber.w(it, "Undelivered InterruptedException received, ignoring", new Object[0]);
                } else {
                    // The handler is read from the thread that reports the error, so which handler
                    // receives it depends on where the error surfaces.
                    Thread.UncaughtExceptionHandler uncaughtExceptionHandler = Thread.currentThread()
                            .getUncaughtExceptionHandler();
                    if (uncaughtExceptionHandler != null) {
                        Timber.e(it);
                        // These three types go to the handler and return early. For example, an
                        // IllegalStateException is logged once by Timber.e and then passed to
                        // uncaughtException, skipping the final warning.
                        if (it instanceof NullPointerException || it instanceof IllegalArgumentException) {
                            uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), it);
                            return;
                        }
                        if (it instanceof IllegalStateException) {
                            uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), it);
                            return;
                        }
                    }
                    // Reached by all other error types, and by every error that is not I/O or
                    // interruption when the thread has no handler. For example, a RuntimeException
                    // with a handler set is logged twice: once as an error and once with this
                    // warning.
                    Timber.w(it, "Undeliverable exception received, not sure what to do", new Object[0]);
                }
                return;
            }
            // Cases 1 to 21 differ only in the level the error is logged at, error or warning. Case 5 is
            // the only one with its own message.
            case 1:
                Timber.e((Throwable) o);
                return;
            case 2:
                Timber.e((Throwable) o);
                return;
            case 3:
                Timber.e((Throwable) o);
                return;
            case 4:
                Timber.e((Throwable) o);
                return;
            case 5:
                Timber.e((Throwable) o, "Failed to get device", new Object[0]);
                return;
            case 6:
                // Kinds 6, 7, 14 and 21 log at warning level, and every other kind from 1 to 22
                // logs at error level.
                Timber.w((Throwable) o);
                return;
            case 7:
                Timber.w((Throwable) o);
                return;
            case 8:
                Timber.e((Throwable) o);
                return;
            case 9:
                Timber.e((Throwable) o);
                return;
            case 10:
                Timber.e((Throwable) o);
                return;
            case 11:
                Timber.e((Throwable) o);
                return;
            case 12:
                Timber.e((Throwable) o);
                return;
            case 13:
                Timber.e((Throwable) o);
                return;
            case 14:
                Timber.w((Throwable) o);
                return;
            case 15:
                Timber.e((Throwable) o);
                return;
            case 16:
                Timber.e((Throwable) o);
                return;
            case 17:
                Timber.e((Throwable) o);
                return;
            case 18:
                Timber.e((Throwable) o);
                return;
            case 19:
                Timber.e((Throwable) o);
                return;
            case 20:
                Timber.e((Throwable) o);
                return;
            case 21:
                Timber.w((Throwable) o);
                return;
            default:
                // Kind 22 and any value outside 0 to 21 land here.
                Timber.e((Throwable) o);
                return;
        }
    }
}
