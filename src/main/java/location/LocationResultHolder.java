/*
 * Wraps a Mapbox location result so it can be compared, hashed and printed by its contents.
 */
package location;

import com.mapbox.common.location.compat.LocationEngineResult;

import java.util.Objects;

public final class LocationResultHolder {
    public final LocationEngineResult result;

    public LocationResultHolder(final LocationEngineResult result) {
        // Stored as given; a null result is accepted here and by equals and hashCode.
        this.result = result;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && LocationResultHolder.class == obj.getClass()) {
            final LocationResultHolder that = (LocationResultHolder) obj;
            return Objects.equals(this.result, that.result);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.result);
    }

    /**
     * Unlike equals, this throws NullPointerException if the result is null.
     */
    @Override
    public final String toString() {
        return this.result.toString();
    }
}
