package mapannotation;

import com.mapbox.geojson.Point;

/**
 * One marker drawn on a static map image: either an icon from a URL, or a pin of a size
 * ("s" or "l") with an optional label and an optional hex color (e.g. "f00").
 */
public final class MapOverlay {
  private final Point position;
  private final String iconUrl;
  private final String size;
  private final String label;
  private final String color;

  public MapOverlay(Point position, String iconUrl, String size, String label, String color) {
    this.position = position;
    this.iconUrl = iconUrl;
    this.size = size;
    this.label = label;
    this.color = color;
  }

  public Point getPosition() { return position; }

  public String getIconUrl() { return iconUrl; }

  public String getSize() { return size; }

  public String getLabel() { return label; }

  public String getColor() { return color; }
}
