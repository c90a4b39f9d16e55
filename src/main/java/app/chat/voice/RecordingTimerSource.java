package app.chat.voice;

import android.os.Handler;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Ticks of a running voice recording, posted on the fragment's handler: the milliseconds since
 * startTime, every TICK_MILLIS. Once recordingLimit seconds have passed it emits -1 and completes;
 * it completes quietly when the recorder has been stopped. Disposing removes the pending tick.
 */
public final class RecordingTimerSource implements ObservableOnSubscribe<Long> {
    public static final long TICK_MILLIS = 100L;
    public final VoiceMessageManager manager;
    public final long startTime;
    public final int recordingLimit;
    public final Handler handler;

    public RecordingTimerSource(VoiceMessageManager manager, long startTime, int recordingLimit, Handler handler) {
        this.manager = manager;
        this.startTime = startTime;
        this.recordingLimit = recordingLimit;
        this.handler = handler;
    }

    @Override
    public void subscribe(ObservableEmitter<Long> emitter) {
        Runnable tick = new Runnable() {
            @Override
            public void run() {
                if (emitter.isDisposed()) {
                    return;
                }
                if (manager.recorder == null) {
                    emitter.onComplete();
                    return;
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed >= recordingLimit * 1000L) {
                    emitter.onNext(-1L);
                    emitter.onComplete();
                } else {
                    emitter.onNext(elapsed);
                    handler.postDelayed(this, TICK_MILLIS);
                }
            }
        };
        emitter.setCancellable(() -> handler.removeCallbacks(tick));
        handler.post(tick);
    }
}
