package app.ui.animation

import android.widget.TextView
import com.dallenia.safepath.family.core.component.CircleStrokeView
import kotlin.Pair as g_2

class CircleStrokeHolder(
    var circle: CircleStrokeView,
    var label: TextView,
    val range: g_2<Int, Int>,
    val strokeWidth: Float) {

  /**
   * The default animation length is one second.
   */
  var durationMs: Long = 1000
}
