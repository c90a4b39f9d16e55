/*
 * RxJava consumer for the device removal request; kind 0 handles the subscription and any other
 * kind handles errors.
 */
package dialogs;

import android.widget.Toast;

import java.util.Objects;

import io.reactivex.rxjava3.functions.Consumer;
import app.resources4.StringIds;
import io.reactivex.rxjava3.disposables.Disposable;

public final class ResultConsumer implements Consumer {
    public final DeviceRemover.RemovalCallback callback;
    public final DeviceRemover deviceRemover;
    public final int kind;

    public ResultConsumer(DeviceRemover remover, DeviceRemover.RemovalCallback callback, int kind) {
        this.kind = kind;
        this.deviceRemover = remover;
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            // Runs when the update is subscribed, before any result arrives, and calls onSuccess
            // on the callback; the Disposable itself is not used.
            case 0:
                DeviceRemover remover = this.deviceRemover;
                DeviceRemover.RemovalCallback removalCallback = this.callback;
                Disposable subscription = (Disposable) value;
                Objects.requireNonNull(remover);
                if (removalCallback != null) {
                    removalCallback.onSuccess();
                    return;
                }
                return;
            // On error, the callback's onError runs if a callback is present. A long error toast
            // is shown in every case, even without a callback.
            default:
                DeviceRemover failedRemover = this.deviceRemover;
                DeviceRemover.RemovalCallback failedCallback = this.callback;
                Throwable error = (Throwable) value;
                Objects.requireNonNull(failedRemover);
                if (failedCallback != null) {
                    failedCallback.onError();
                }
                Toast.makeText(failedRemover.context, StringIds.error_deleting_device, Toast.LENGTH_LONG).show();
                return;
        }
    }
}
