package androidx.compose.ui.platform;

import io.reactivex.rxjava3.core.Completable;

/**
 * The app's own Rx helpers (moved into this package by the minifier, not Compose).
 */
public final class e2_2 {

    private e2_2() {
    }

    /**
     * Subscribes and waits for the completable; returns its error, or null when it completed.
     */
    public static Throwable g(Completable completable) {
        final Throwable[] error = new Throwable[1];
        completable.blockingSubscribe(() -> { }, e -> error[0] = e);
        return error[0];
    }
}
