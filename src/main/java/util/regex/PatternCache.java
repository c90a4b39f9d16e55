package util.regex;

import java.util.regex.Pattern;

/**
 * A cache for {@link java.util.regex.Pattern}, keyed by the regular expression.
 */
public final class PatternCache {

    public Storage<String, Pattern> cache = new Storage<>();

    public final Pattern getPattern(String pattern) {
        Pattern compiledPattern;
        // The map is in access order, so get() also reorders entries and must hold the same lock
        // as put().
        synchronized (cache) {
            compiledPattern = (Pattern) cache.lru.get(pattern);
        }

        // Compiling outside the lock lets two threads compile the same regex; the later put wins
        // and both results work. An invalid regex throws and caches nothing.
        if (compiledPattern == null) {
            // 1.Compile a new Pattern
            compiledPattern = Pattern.compile(pattern);
            // 2.Memory cache
            synchronized (cache) {
                cache.lru.put(pattern /* key */, compiledPattern /* value */);
            }
        }
        return compiledPattern;
    }

    public static final class Storage<K, V> {
        public int maxSize = 100;
        /**
         * At load factor 0.75, 134 × 0.75 = 100.5, so maxSize entries fit without rehashing.
         */
        public LruMap lru = new LruMap(this, 100 + 34);
    }
}
