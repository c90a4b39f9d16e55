/*
 * Holds one set of static map image options as plain final fields, which the getters hand back
 * unchanged. It also holds a builder that collects the settings one at a time. The builder keeps
 * each setting in a nullable box, so a field not yet set can be told apart from false or zero, and
 * each setter returns the builder so calls can be chained.
 */
package app.staticimage;

import com.mapbox.geojson.GeoJson;
import com.mapbox.geojson.Point;

import java.util.List;
import java.util.Objects;

import mapannotation.MapOverlay;
import mapannotation.PathSegment;

/**
 * The value class behind StaticImageOptions: one immutable option set, made only by
 * {@link BuilderImpl} through {@link StaticImageOptions.Builder#build()}.
 */
final class StaticImageOptionsImpl extends StaticImageOptions {
  final String accessToken;
  final String baseUrl;
  final String user;
  final String styleId;
  final boolean logo;
  final boolean attribution;
  final boolean retina;
  final Point cameraPoint;
  final double cameraZoom;
  final double cameraBearing;
  final double cameraPitch;
  final boolean cameraAuto;
  /**
   * No range check is applied to the size, so any int passed to the constructor is what getWidth
   * and getHeight report.
   */
  final int width;
  final int height;
  final List<MapOverlay> overlays;
  final List<PathSegment> paths;
  final int precision;

  /**
   * The constructor does no checks: each argument goes into the field of the same name, and the
   * two lists are held by reference rather than copied, so later changes to a passed list show
   * through getOverlays and getPaths.
   */
  StaticImageOptionsImpl(String accessToken, String baseUrl, String user, String styleId, boolean logo,
      boolean attribution, boolean retina, Point cameraPoint, double cameraZoom, double cameraBearing,
      double cameraPitch, boolean cameraAuto, int width, int height, List<MapOverlay> overlays,
      List<PathSegment> paths, int precision) {
    this.accessToken = accessToken;
    this.baseUrl = baseUrl;
    this.user = user;
    this.styleId = styleId;
    this.logo = logo;
    this.attribution = attribution;
    this.retina = retina;
    this.cameraPoint = cameraPoint;
    this.cameraZoom = cameraZoom;
    this.cameraBearing = cameraBearing;
    this.cameraPitch = cameraPitch;
    this.cameraAuto = cameraAuto;
    this.width = width;
    this.height = height;
    this.overlays = overlays;
    this.paths = paths;
    this.precision = precision;
  }

  /**
   * Every getter from here down returns its field as stored, with no defaults or conversion.
   */
  @Override public String getAccessToken() { return accessToken; }

  @Override public String getBaseUrl() { return baseUrl; }

  @Override public String getUser() { return user; }

  @Override public String getStyleId() { return styleId; }

  /** The style is named by its id (for example streets-v11). */
  @Override public String getStyleName() { return styleId; }

  @Override public boolean isAttribution() { return attribution; }

  @Override public boolean isLogo() { return logo; }

  @Override public boolean isRetina() { return retina; }

  @Override public Point getCameraPoint() { return cameraPoint; }

  @Override public double getCameraZoom() { return cameraZoom; }

  @Override public double getCameraBearing() { return cameraBearing; }

  @Override public double getCameraPitch() { return cameraPitch; }

  @Override public boolean isCameraAuto() { return cameraAuto; }

  @Override public int getWidth() { return width; }

  @Override public int getHeight() { return height; }

  @Override public List<MapOverlay> getOverlays() { return overlays; }

  @Override public int getPrecision() { return precision; }

  @Override public List<PathSegment> getPaths() { return paths; }

  /** These options carry no GeoJSON overlay: markers and paths are their only drawings. */
  @Override public GeoJson getGeoJson() { return null; }

  /** The builder behind StaticImageOptions.defaultOptions(); unset fields stay null until build(). */
  static final class BuilderImpl extends StaticImageOptions.Builder {
    /**
     * Boxed types let null mean "not set". For example, a builder on which only setRetina(true)
     * was called holds retina as TRUE and every other field as null.
     */
    String accessToken;
    String baseUrl;
    String user;
    String styleId;
    Boolean logo;
    Boolean attribution;
    Boolean retina;
    Point cameraPoint;
    Double cameraZoom;
    Double cameraBearing;
    Double cameraPitch;
    Boolean cameraAuto;
    Integer width;
    Integer height;
    List<MapOverlay> overlays;
    List<PathSegment> paths;
    Integer precision;

    /**
     * This is the only setter here that checks its input: a null token throws NullPointerException
     * with the message "Null accessToken" before the assignment, so the field keeps its earlier
     * value.
     */
    @Override
    public StaticImageOptions.Builder setAccessToken(String accessToken) {
      this.accessToken = Objects.requireNonNull(accessToken, "Null accessToken");
      return this;
    }

    /**
     * The primitive argument is autoboxed into the Boolean field, so after this call cameraAuto is
     * no longer null.
     */
    public StaticImageOptions.Builder setCameraAuto(boolean cameraAuto) {
      this.cameraAuto = cameraAuto;
      return this;
    }

    public StaticImageOptions.Builder setRetina(boolean retina) {
      this.retina = retina;
      return this;
    }
  }
}
