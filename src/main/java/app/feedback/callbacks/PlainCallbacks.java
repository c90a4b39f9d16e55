package app.feedback.callbacks;

import androidx.annotation.NonNull;

import com.budiyev.android.codescanner.ErrorCallback;

import dialogs.BaseDialogPresenter;

/**
 * The two callbacks other screens take from the callback dispatcher, without its library-internal
 * kinds: the location-settings prompt's completion on the tampered-permissions screen (nothing
 * follows it there, as CallbackDispatcher.onComplete) and the QR scanner's error callback (scanner
 * errors are ignored; the scan screen keeps showing the preview).
 */
public final class PlainCallbacks implements BaseDialogPresenter.Callback2, ErrorCallback {
    public static final PlainCallbacks DEFAULT = new PlainCallbacks();
    public static final PlainCallbacks EMPTY_ERROR_CALLBACK = DEFAULT;

    private PlainCallbacks() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(@NonNull Throwable thrown) {
    }
}
