package app.scan;

/**
 * Represents an integer point.
 */
public class IntPoint {
    /** X coordinate. */
    public final int x;
    /** Y coordinate. */
    public final int y;

    /**
     * Instantiates a new int point.
     */
    public IntPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof IntPoint)) {
            return false;
        }
        IntPoint other = (IntPoint) o;
        return x == other.x && y == other.y;
    }

    @Override
    public final int hashCode() {
        // Equal points hash equally, but swapped coordinates collide: (1, 2) and (2, 1) both give
        // 3.
        return x ^ y;
    }

    @Override
    public final String toString() {
        // For example, (3, 4) prints as "3(4)".
        return x + "(" + y + ')';
    }
}
