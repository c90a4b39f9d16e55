/*
 * Callable that hands back the String captured at construction wherever a Callable source is
 * needed; the stored mode picks a switch branch on each call.
 */
package data.mapping;

import java.util.concurrent.Callable;

public final class ValueCallable implements Callable {
    public final int mode;
    public final String value;

    public ValueCallable(String value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override public final Object call() {
        // Both modes return the captured value.
        switch (mode) {
            case 0: {
                return value;
            }
            default: {
                return value;
            }
        }
    }
}
