package app.net.host;

/**
 * A numeric measurement flag set (y9_2's): with no flag service its value is the default, 0.
 */
public final class z9_2 {
    public long zza() {
        return 0L;
    }
}
