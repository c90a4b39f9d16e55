package balloon

/**
 * Interface for callback when touched outside the balloon.
 */
interface TouchCallback {
  /**
   * TouchDismissListener calls this after ACTION_OUTSIDE, whether or not balloon.d() ran.
   */
  fun onTouch()
}
