package app.chat.voice;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

// Emits the elapsed recording time and -1 once the maximum length has been passed
public final class ElapsedTimeTicker implements Runnable
{
    public final Handler       handler;
    public final io.reactivex.rxjava3.core.ObservableEmitter emitter;
    public final long          startTime;
    public final int           maxSeconds;

    public ElapsedTimeTicker(long startTime, int maxSeconds, io.reactivex.rxjava3.core.ObservableEmitter emitter,
            Handler handler)
    {
        this.startTime = startTime;
        this.maxSeconds = maxSeconds;
        this.emitter = emitter;
        this.handler = handler;
    }

    @Override
    public void run()
    {
        long currentTime = System.currentTimeMillis();
        long diffMillis = currentTime - startTime;
        // Exact equality on whole seconds, e.g. maxSeconds 30 emits -1 only while 31000 to 31999
        // ms have elapsed.
        if (TimeUnit.MILLISECONDS.toSeconds(diffMillis) == maxSeconds + 1)
        {
            emitter.onNext(-1L);
            emitter.onComplete();
            return;
        }
        else
        {
            emitter.onNext(diffMillis);
        }
        // Reposts itself with no delay after every run until the ticker has completed.
        handler.postDelayed(this, 0);
    }
}
