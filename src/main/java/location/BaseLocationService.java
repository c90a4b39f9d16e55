package location;

/**
 * Spherical-earth conversions for the map's geometry: degrees to radians, and the factor that turns
 * a length in a unit into an angle in radians (length / factor), the earth's radius in that unit.
 */
public final class BaseLocationService {

    /** Earth radius per length unit, as the Turf conversions use it. */
    public static final UnitFactors unitFactors = new UnitFactors();

    private BaseLocationService() {
    }

    public static double toRadians(double degrees) {
        return degrees % 360.0 * Math.PI / 180.0;
    }

    /** Earth radius in a length unit; an unknown unit throws. */
    public static final class UnitFactors {
        private UnitFactors() {
        }

        public double get(String unit) {
            switch (unit) {
                case "meters":
                case "metres":
                    return 6373000.0;
                case "kilometers":
                case "kilometres":
                    return 6373.0;
                case "miles":
                    return 3960.0;
                default:
                    throw new IllegalArgumentException("Unknown length unit: " + unit);
            }
        }
    }
}
