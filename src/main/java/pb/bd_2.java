package pb;

/**
 * A measurement flag set that ad_2 supplies; no flag service is reachable here, so its flag has its
 * default value, off.
 */
public final class bd_2 {
    public boolean zza() {
        return false;
    }
}
