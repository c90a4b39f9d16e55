package app.feedback.callbacks;

import androidx.annotation.NonNull;

import com.budiyev.android.codescanner.ErrorCallback;

/**
 * The callback other screens take from the callback dispatcher, without its library-internal
 * kinds: the QR scanner's error callback (scanner errors are ignored; the scan screen keeps
 * showing the preview).
 */
public final class PlainCallbacks implements ErrorCallback {
    public static final PlainCallbacks EMPTY_ERROR_CALLBACK = new PlainCallbacks();

    private PlainCallbacks() {
    }

    @Override
    public void onError(@NonNull Throwable thrown) {
    }
}
