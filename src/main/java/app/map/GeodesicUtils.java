/*
 * Geometry and drawing helpers for map overlays, all static and without shared state.
 * vincentyDirect finds the point a given distance and bearing away on the WGS-84 ellipsoid, and
 * circleBounds calls it at four compass bearings to box a circle. offsetLatLng shifts a point by
 * metres on a sphere, and expandBounds uses it to widen a bounds builder around its centre.
 * mercatorY gives a clamped Mercator Y value, and createCircleBitmap paints a filled, outlined
 * disc. Every LatLng and builder is made through the MapProvider2 passed in.
 */
package app.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

import app.map2.MapProvider2;
import app.map2.LatLng;
import app.map2.LatLngBounds;
import app.map2.LatLngBoundsBuilder;

public final class GeodesicUtils {

    // Vincenty's direct formula on the WGS-84 ellipsoid: the point at the given distance (metres)
    // and bearing (degrees) from start.
    public static LatLng vincentyDirect(
            LatLng start, double distance, double bearing, MapProvider2 mapFactory
    ) {
        // A zero distance returns the same start object and skips the iteration entirely.
        if (distance == 0) {
            return start;
        }

        double a = 6378137;        // WGS-84 ellipsoid params
        double f = 1 / 298.257223563;
        double b = 6356752.314245;
        double φ1 = Math.toRadians(start.getLatitude()), λ1 = Math.toRadians(start.getLongitude());
        double α1 = Math.toRadians(bearing);
        double sinα1 = Math.sin(α1), cosα1 = Math.cos(α1);

        // Reduced latitude U1 on the auxiliary sphere; cosU1 comes from tanU1 through 1/sqrt(1 +
        // tan²), and sinU1 = tan·cos.
        double tanU1 = (1 - f) * Math.tan(φ1);
        double cosU1 = 1 / Math.sqrt((1 + tanU1 * tanU1)), sinU1 = tanU1 * cosU1;
        // σ1 is the angular distance on the auxiliary sphere from the equator to the start point
        // along the geodesic.
        double σ1 = Math.atan2(tanU1, cosα1);
        // α is the geodesic's azimuth where it crosses the equator; uSq = cos²α·(a² − b²)/b² feeds
        // the A and B series below.
        double sinα = cosU1 * sinα1;
        double cos2α = 1 - sinα * sinα;
        double uSq = cos2α * (a * a - b * b) / (b * b);
        double A =
                1 + uSq / 16384 * (4096 + uSq * (-768 + uSq * (320 - 175 * uSq)));
        double B = uSq / 1024 * (256 + uSq * (-128 + uSq * (74 - 47 * uSq)));

        double cos2σM, sinσ, cosσ, Δσ;

        // The first guess for σ ignores the Δσ correction. For example, 1000 m with uSq near 0
        // gives A ≈ 1 and σ ≈ 1000 / 6356752 ≈ 1.57e-4 rad.
        double σ = distance / (b * A), σʹ;

        int iterations = 0;

        // The loop repeats until σ moves by no more than 1e-12 rad. Because of short-circuiting,
        // iterations only reaches 100 when the 100th pass still has not converged.
        do {
            cos2σM = Math.cos(2 * σ1 + σ);
            sinσ = Math.sin(σ);
            cosσ = Math.cos(σ);
            Δσ = B
                    * sinσ
                    * (cos2σM + B / 4 * ((cosσ * (-1 + 2 * cos2σM * cos2σM)) - B / 6 * cos2σM * (-3 + 4 * sinσ * sinσ) * (-3 + 4 * cos2σM * cos2σM)));
            σʹ = σ;
            σ = distance / (b * A) + Δσ;
        } while (Math.abs(σ - σʹ) > 1e-12 && ++iterations < 100);

        // A result found on the last allowed pass still goes on, since iterations then stays at
        // 99.
        if (iterations >= 100) {
            return start; // formula failed to converge
        }

        // x feeds the denominator of φ2's atan2, so the latitude stays well defined near the
        // poles.
        double x = sinU1 * sinσ - cosU1 * cosσ * cosα1;
        double φ2 = Math.atan2(
                sinU1 * cosσ + cosU1 * sinσ * cosα1,
                (1 - f) * Math.sqrt(sinα * sinα + x * x)
        );
        // λ is the longitude difference on the auxiliary sphere; C and L turn it into the
        // difference on the ellipsoid.
        double λ = Math.atan2(sinσ * sinα1, cosU1 * cosσ - sinU1 * sinσ * cosα1);
        double C = f / 16 * cos2α * (4 + f * (4 - 3 * cos2α));
        double L = λ - (1 - C) * f * sinα * (σ + C * sinσ * (cos2σM + C * cosσ * (-1 + 2 * cos2σM * cos2σM)));

        return mapFactory.newLatLng(Math.toDegrees(φ2), Math.toDegrees(λ1 + L));
    }

    /**
     * Takes the builder's current centre and adds points m metres north-east and m metres
     * south-west of it, using the flat offset. The builder passed in is changed and keeps its
     * earlier points. For example, m = 500 makes the result span at least 1000 m each way around
     * the centre.
     */
    public static LatLngBounds expandBounds(LatLngBoundsBuilder include, MapProvider2 mapFactory, int m) {
        LatLng center = include.build().getCenter();
        LatLng northEast = offsetLatLng(center, m, m, mapFactory);
        include.include(offsetLatLng(center, -m, -m, mapFactory));
        include.include(northEast);
        return include.build();
    }

    /**
     * Logs and returns null for a radius of zero or less. Otherwise it makes a 2r-pixel square and
     * fills the whole disc, then strokes a circle of radius r − strokeWidth. The stroke is centred
     * on that path, so r = 20 with width 4 draws a ring from 14 to 18 px.
     */
    public static Bitmap createCircleBitmap(int radius, int fillColor, int strokeColor, float strokeWidth) {
        if (radius <= 0) {
            timber.log.Timber.e("draw bitmap failed - radius <= 0");
            return null;
        }

        Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);
        Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);

        Bitmap bitmap = Bitmap.createBitmap(radius * 2, radius * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawCircle(radius, radius, radius, fillPaint);
        canvas.drawCircle(radius, radius, radius - strokeWidth, strokePaint);

        return bitmap;
    }

    /**
     * Adds the points radius metres north, east, south and west of center, and the builder boxes
     * them. If vincentyDirect fails for a point, that point is the centre itself.
     */
    public static LatLngBounds circleBounds(LatLng center, double radius, MapProvider2 mapFactory) {
        LatLngBoundsBuilder geoRect = mapFactory.newLatLngBoundsBuilder();
        ArrayList<LatLng> circlePoints = new ArrayList<>();
        circlePoints.add(vincentyDirect(center, radius, 0, mapFactory));
        circlePoints.add(vincentyDirect(center, radius, 90, mapFactory));
        circlePoints.add(vincentyDirect(center, radius, 180, mapFactory));
        circlePoints.add(vincentyDirect(center, radius, 270, mapFactory));
        return geoRect.include(circlePoints).build();
    }

    /**
     * Computes ln((1 + sin φ)/(1 − sin φ))/2, clamps it to [−π, π] and halves it, so results lie
     * in [−π/2, π/2]. For example, 0° gives 0, and 90° makes the log infinite, which clamps to
     * π/2.
     */
    public static double mercatorY(double latitude) {
        double siny = Math.sin(latitude * Math.PI / 180);
        return Math.max(Math.min(Math.log((1 + siny) / (1 - siny)) / 2, Math.PI), -Math.PI) / 2;
    }

    /**
     * dy is metres north and dx metres east, on a sphere of radius 6378137. dx is divided by
     * cos(latitude), so at 60° a dx of 1000 gives about 0.01797° of longitude, and a dy of 1000
     * gives about 0.00898° of latitude.
     */
    public static LatLng offsetLatLng(LatLng latLng, double dy, double dx, MapProvider2 mapFactory) {
        double worldRadius = 6378137;
        double lat = latLng.getLatitude();
        double lng = latLng.getLongitude();
        double latRad = Math.toRadians(lat);
        double dLng = Math.toDegrees(dx / (worldRadius * Math.cos(latRad)));
        double dLat = Math.toDegrees(dy / worldRadius);
        return mapFactory.newLatLng(lat + dLat, lng + dLng);
    }
}
