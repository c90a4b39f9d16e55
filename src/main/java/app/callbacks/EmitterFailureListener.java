package app.callbacks;

import com.google.android.gms.tasks.OnFailureListener;

import io.reactivex.rxjava3.core.MaybeEmitter;

/**
 * Failure listener of a Task that feeds a Maybe: kind 1 passes the failure on as the Maybe's
 * error (the dynamic link lookup in DispatchListener).
 */
public final class EmitterFailureListener implements OnFailureListener {
    public final MaybeEmitter<?> emitter;
    public final int kind;

    public EmitterFailureListener(MaybeEmitter<?> emitter, int kind) {
        this.emitter = emitter;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        emitter.onError(e);
    }
}
