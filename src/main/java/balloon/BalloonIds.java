/*
 * Holds int id constants for the balloon's views, one per name, assigned in a static initializer
 * so that callers read them at runtime instead of copying them.
 */
package balloon;

public final class BalloonIds {
  public static final int balloon;

  public static final int balloonOverlayView;

  public static final int balloon_arrow;

  public static final int balloon_card;

  public static final int balloon_content;

  public static final int balloon_text;

  public static final int balloon_wrapper;

  static {
    balloon = 2131362206;
    balloonOverlayView = 2131362207;
    balloon_arrow = 2131362208;
    balloon_card = 2131362209;
    balloon_content = 2131362210;
    balloon_text = 2131362211;
    balloon_wrapper = 2131362212;
  }
}
