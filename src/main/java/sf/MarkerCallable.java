package sf;

import android.content.Context;

import java.util.List;
import java.util.concurrent.Callable;

import app.common2.MarkerIconLoader;

/**
 * Work run off the main thread for the marker icons; {@code kind} picks what. Kind 3 checks the
 * shared marker cache against the loader's configuration keys: cached icons made under other
 * settings are dropped, and the cache is then keyed by the current settings.
 */
public final class MarkerCallable implements Callable<Object> {
    public final Context context;
    public final Object owner;
    public final int kind;

    public MarkerCallable(Context context, Object owner, int kind) {
        this.context = context;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 3: {
                MarkerIconLoader loader = (MarkerIconLoader) owner;
                List<?> keys = loader.getConfigKeys();
                synchronized (MarkerIconLoader.cache) {
                    if (!MarkerIconLoader.cache.containsKey(keys)) {
                        MarkerIconLoader.cache.clear();
                        MarkerIconLoader.cache.put(keys, null);
                    }
                }
                return keys;
            }
            default:
                throw new IllegalStateException("MarkerCallable: no work for kind " + kind);
        }
    }
}
