package app.ui.animation

import androidx.recyclerview.widget.RecyclerView
import app.device.DimensionUtils
import kotlin.math.roundToLong

/**
 * Manage animations in a RecyclerView.
 *
 * @param recyclerView The RecyclerView containing the AnimatedItems.
 * @param spacingDp The spacing used to compute [delayMs].
 */
class RecyclerAnimator(val recyclerView: RecyclerView, val startIndex: Int, val spacingDp: Int) {
  /**
   * Delay computed from [spacingDp].
   */
  var delayMs: Long = 0

  /**
   * Contract for view holders that take part in the animation. Items in listeners are started, and
   * every item in items is finished.
   */
  interface AnimatedItem {
    /**
     * Return true when this instance can be animated.
     */
    fun canAnimate(): Boolean

    /**
     * Set the animation offset.
     */
    fun setAnimationOffset(offset: Int)

    /**
     * Start the animation for this instance.
     */
    fun startAnimation()

    /**
     * Do anything needed when the animation is complete for this instance.
     */
    fun finishAnimation()
  }

  /**
   * Only items registered here are started by ItemAnimationStartListener.
   */
  val listeners = ArrayList<RecyclerAnimator.AnimatedItem>()

  init {
    // delayMs is still 0 at this point, so the delay is always derived at construction. Assign it
    // afterwards to override it.
    if (delayMs == 0L) {
      // Scales to 150 ms per 100 units. For example, pxToDp returning 200 gives 200 / 100 * 150 =
      // 300 ms.
      delayMs = DimensionUtils.pxToDp(recyclerView.context, spacingDp).div(100f).times(150L).roundToLong()
    }
  }

  /**
   * The view holders that implement [AnimatedItem].
   */
  val items: List<AnimatedItem>
    get() = List(recyclerView.adapter?.itemCount ?: 0, { index -> recyclerView.findViewHolderForAdapterPosition(index) })
        .filterIsInstance<AnimatedItem>()
}
