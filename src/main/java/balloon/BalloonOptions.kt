/*
 * Copies a mutable Builder into read-only options for a balloon icon, its text and its colour.
 * Builder defaults are converted from dp to pixels with the system display metrics, so they don't
 * depend on the Context passed in.
 */
package balloon

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import com.dallenia.safepath.family.core.data.repository.MatrixUtils

class BalloonOptions constructor(builder: BalloonOptions.Builder) {

  class Builder(context: Context) {
    var drawable: Drawable? = null
    var arrowAlignment: ArrowAlignment = ArrowAlignment.START
    /**
     * At density 2.0, 28 dp becomes 56 before roundFloat is applied, and the height default works
     * the same way.
     */
    var drawableWidth = MatrixUtils.roundFloat(
      TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28f, Resources.getSystem().displayMetrics)
    )
    var drawableHeight = MatrixUtils.roundFloat(
      TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28f, Resources.getSystem().displayMetrics)
    )
    /**
     * At density 2.0, 8 dp becomes 16 before roundFloat is applied.
     */
    var padding = MatrixUtils.roundFloat(
      TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics)
    )
    var color = Color.WHITE
    var text = ""
  }

  /**
   * Each value is read once at construction, so later Builder changes don't reach this object.
   */
  val icon = builder.drawable
  val arrowAlignment = builder.arrowAlignment
  val iconWidth = builder.drawableWidth
  val iconHeight = builder.drawableHeight
  val padding = builder.padding
  val color = builder.color
  val text = builder.text
}
