/*
 * Holds two int layout id constants for the balloon, declared inline as compile-time constants.
 */
package balloon;

public final class BalloonLayoutIds {
  public static final int balloon_layout_body = 2131558616;

  public static final int balloon_layout_overlay = 2131558617;
}
