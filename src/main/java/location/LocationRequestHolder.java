/*
 * Wraps a Mapbox location request built from caller options, and equals and hashCode defer to the
 * wrapped request.
 */
package location;

import com.mapbox.common.location.compat.LocationEngineRequest;

import java.util.Objects;

public final class LocationRequestHolder {
    public final LocationEngineRequest request;

    /**
     * Fixes a 1000 ms interval, zero displacement and zero max wait, copying only priority and
     * fastest interval from options; a null options throws NullPointerException.
     */
    public LocationRequestHolder(final LocationRequestOptions options) {
        this.request =
                new LocationEngineRequest.Builder(1000L)
                        .setPriority(options.priority)
                        .setDisplacement(0.0f)
                        .setMaxWaitTime(0L)
                        .setFastestInterval(options.fastestInterval)
                        .build();
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && LocationRequestHolder.class == obj.getClass()) {
            final LocationRequestHolder that = (LocationRequestHolder) obj;
            return Objects.equals(this.request, that.request);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.request);
    }

    /** Settings used to build the location request. */
    public static final class LocationRequestOptions {
        public int priority = 0;
        public long fastestInterval = 0L;
    }
}
