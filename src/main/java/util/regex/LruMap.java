package util.regex;

import java.util.LinkedHashMap;
import java.util.Map;

/** Access-ordered map that drops its eldest entry once it holds more entries than the storage's limit. */
public final class LruMap extends LinkedHashMap<Object, Object> {

    public final PatternCache.Storage config;

    /**
     * With access order, get() moves an entry to the end, so the eldest entry is always the least
     * recently used.
     */
    public LruMap(PatternCache.Storage config, int initialCapacity) {
        // it needs access order, so pass true.
        super(initialCapacity, 0.75F, /* accessOrder */true);
        this.config = config;
    }

    @Override public final boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        // Checked after every insert: with maxSize 100, adding a 101st key evicts the least
        // recently used one.
        return size() > config.maxSize;
    }
}
