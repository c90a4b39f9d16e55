package app.analytics.tasks;

/**
 * A supplier of one configuration flag's value (the Google Play services measurement flag
 * suppliers that R8 merged into app classes implement it).
 */
public interface x0_2<T> {
    T zza();
}
