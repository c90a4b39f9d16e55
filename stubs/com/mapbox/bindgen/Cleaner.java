// Stand-in for Mapbox bindgen's native-peer cleaner, which no registry serves: objects registered
// here get their cleanup action run once they are garbage collected. a() is the body of the
// daemon thread (minified name; the app runs it through com.mapbox.bindgen.a_2.b).
package com.mapbox.bindgen;

import java.lang.ref.PhantomReference;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

public final class Cleaner {
    private static final ReferenceQueue<Object> QUEUE = new ReferenceQueue<>();
    private static final Map<Reference<?>, Runnable> ACTIONS =
            Collections.synchronizedMap(new IdentityHashMap<>());

    private Cleaner() {
    }

    public static void register(Object owner, Runnable cleanup) {
        ACTIONS.put(new PhantomReference<>(owner, QUEUE), cleanup);
    }

    /** Runs cleanup actions as their owners are collected, until the thread is interrupted. */
    public static void a() {
        while (!Thread.currentThread().isInterrupted()) {
            try {
                Reference<?> reference = QUEUE.remove();
                Runnable action = ACTIONS.remove(reference);
                if (action != null) {
                    action.run();
                }
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
