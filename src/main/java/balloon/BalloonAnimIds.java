/*
 * Holds one int constant per balloon animation name, set in a static initializer. When the
 * balloon's options give no animation resource, BalloonRunnable picks one of the heartbeat, shake
 * or fade entries and passes it to AnimationUtils.loadAnimation. The values must therefore match
 * animation resources packaged with the app. Because they are assigned in a static block rather
 * than inline, they are not compile-time constants, so other classes read them at runtime instead
 * of copying them.
 */
package balloon;

public final class BalloonAnimIds {
  public static final int balloon_dispose_center;
  public static final int balloon_elastic_center;
  public static final int balloon_fade;
  public static final int balloon_fade_in;
  public static final int balloon_fade_out;
  public static final int balloon_heartbeat_bottom;
  public static final int balloon_heartbeat_center;
  public static final int balloon_heartbeat_left;
  public static final int balloon_heartbeat_right;
  public static final int balloon_heartbeat_top;
  public static final int balloon_overshoot_center;
  public static final int balloon_shake_bottom;
  public static final int balloon_shake_left;
  public static final int balloon_shake_right;
  public static final int balloon_shake_top;
  public static final int balloon_show_down_center;
  public static final int balloon_show_up_center;

  static {
    balloon_dispose_center = 2130771980;
    balloon_elastic_center = 2130771981;
    balloon_fade = 2130771982;
    balloon_fade_in = 2130771983;
    balloon_fade_out = 2130771984;
    balloon_heartbeat_bottom = 2130771985;
    balloon_heartbeat_center = 2130771986;
    balloon_heartbeat_left = 2130771987;
    balloon_heartbeat_right = 2130771988;
    balloon_heartbeat_top = 2130771989;
    balloon_overshoot_center = 2130771990;
    balloon_shake_bottom = 2130771991;
    balloon_shake_left = 2130771992;
    balloon_shake_right = 2130771993;
    balloon_shake_top = 2130771994;
    balloon_show_down_center = 2130771995;
    balloon_show_up_center = 2130771996;
  }
}
