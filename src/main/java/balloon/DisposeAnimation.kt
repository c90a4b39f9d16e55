package balloon

/** Animation applied to the balloon body window. */
enum class BalloonDispose {

  NONE,

  ELASTIC,

  FADE,

  /**
   * Selected through balloon.b.L only when balloon.b.J is Integer.MIN_VALUE.
   */
  CIRCULAR,

  OVERSHOOT;
}
