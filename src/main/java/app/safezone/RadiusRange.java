package app.safezone;

/**
 * The radius bounds (metres, inclusive) a safe zone may take, from the client configuration's
 * geofence minimum and maximum radius.
 */
public final class RadiusRange {
    private final int min;
    private final int max;

    public RadiusRange(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }
}
