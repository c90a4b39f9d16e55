/*
 * Holds five int style id constants for balloon animations, one per name, assigned in a static
 * initializer so that callers read them at runtime instead of copying them.
 */
package balloon;

public final class BalloonStyleIds {
  public static final int Balloon_Elastic_Anim;

  public static final int Balloon_Fade_Anim;

  public static final int Balloon_Normal_Anim;

  public static final int Balloon_Normal_Dispose_Anim;

  public static final int Balloon_Overshoot_Anim;

  static {
    Balloon_Elastic_Anim = 2132017261;
    Balloon_Fade_Anim = 2132017262;
    Balloon_Normal_Anim = 2132017263;
    Balloon_Normal_Dispose_Anim = 2132017264;
    Balloon_Overshoot_Anim = 2132017265;
  }
}
