package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** Test helper: the one polling wait of the tests. The app's work answers on its own threads and the main looper. */
public final class Wait {

    private Wait() {
    }

    /** Subscribes to the work and idles the main looper until it answers; its error is thrown. */
    public static <T> T await(io.reactivex.rxjava3.core.Single<T> work) {
        AtomicReference<T> value = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        work.subscribe(value::set, error::set);
        until(() -> value.get() != null || error.get() != null);
        if (error.get() != null) {
            throw new IllegalStateException(error.get());
        }
        if (value.get() == null) {
            throw new IllegalStateException("no answer within 20 s");
        }
        return value.get();
    }

    /**
     * Idles the main looper until the condition holds or 20 s pass; returns whether it holds. A condition that
     * held is not asked again (it may take what it checks, e.g. getNextStartedActivity()).
     */
    public static boolean until(BooleanSupplier condition) {
        long deadline = System.nanoTime() + 20_000_000_000L;
        boolean holds = condition.getAsBoolean();
        while (!holds && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
            holds = condition.getAsBoolean();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return holds || condition.getAsBoolean();
    }

    /**
     * Idles the main looper until the app's work has settled, within 20 s: the looper has nothing due and no other thread
     * runs RxJava work (a scheduler's thread waiting for its next task runs none), three checks in a row. Every answer the
     * screen waits for has then come, so a list rebuilt by later answers draws its last rows. Returns whether it settled.
     */
    public static boolean settled() {
        int[] quiet = {0};
        return until(() -> (shadowOf(Looper.getMainLooper()).isIdle() && Thread.getAllStackTraces().entrySet().stream().noneMatch(t ->
                t.getKey() != Thread.currentThread()
                        && java.util.Arrays.stream(t.getValue()).anyMatch(f -> f.getClassName().startsWith("io.reactivex"))
                        && java.util.Arrays.stream(t.getValue()).noneMatch(f -> f.getMethodName().equals("getTask")))
                ? ++quiet[0] : (quiet[0] = 0)) >= 3);
    }

    /**
     * Runs the steps with the main thread watched: whenever it waits with no time limit for 10 s (a blocking call on the
     * main thread that waits for work posted to the main thread never returns), it is interrupted, so the steps fail
     * instead of hanging.
     */
    public static void mainThreadWatched(Runnable steps) {
        Thread main = Thread.currentThread();
        java.util.concurrent.atomic.AtomicBoolean done = new java.util.concurrent.atomic.AtomicBoolean();
        Thread watchdog = new Thread(() -> {
            long since = System.nanoTime();
            while (!done.get()) {
                if (main.getState() != Thread.State.WAITING) {
                    since = System.nanoTime();
                } else if (System.nanoTime() - since > 10_000_000_000L) {
                    main.interrupt();
                    since = System.nanoTime();
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "main-thread-watchdog");
        watchdog.setDaemon(true);
        watchdog.start();
        try {
            steps.run();
        } finally {
            done.set(true);
        }
    }

    /** The app's next start of that service within 20 s, passing over other services it starts meanwhile; else null. */
    public static Intent startedService(Class<?> service) {
        ComponentName wanted = new ComponentName(RuntimeEnvironment.getApplication(), service);
        AtomicReference<Intent> started = new AtomicReference<>();
        until(() -> {
            for (Intent next; started.get() == null
                    && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                if (wanted.equals(next.getComponent())) started.set(next);
            }
            return started.get() != null;
        });
        return started.get();
    }
}
