package mapannotation;

/**
 * One path drawn on a static map image: an encoded polyline with optional stroke width, stroke
 * and fill colors (hex, e.g. "f00") and opacities (0 to 1). Unset parts are null.
 */
public final class PathSegment {
  private final String polyline;
  private final Double strokeWidth;
  private final String strokeColor;
  private final Float strokeOpacity;
  private final String fillColor;
  private final Float fillOpacity;

  public PathSegment(String polyline, Double strokeWidth, String strokeColor, Float strokeOpacity,
      String fillColor, Float fillOpacity) {
    this.polyline = polyline;
    this.strokeWidth = strokeWidth;
    this.strokeColor = strokeColor;
    this.strokeOpacity = strokeOpacity;
    this.fillColor = fillColor;
    this.fillOpacity = fillOpacity;
  }

  public String getPolyline() { return polyline; }

  public Double getStrokeWidth() { return strokeWidth; }

  public String getStrokeColor() { return strokeColor; }

  public Float getStrokeOpacity() { return strokeOpacity; }

  public String getFillColor() { return fillColor; }

  public Float getFillOpacity() { return fillOpacity; }
}
