/*
 * Groups a stroke circle view, its label, an integer range pair, a stroke width and a mutable
 * duration that defaults to 1000 ms.
 */
package app.ui.animation

import android.widget.TextView
import com.dallenia.safepath.family.core.component.CircleStrokeView
import kotlin.Pair

class CircleStrokeHolder(
    var circle: CircleStrokeView,
    var label: TextView,
    val range: Pair<Int, Int>,
    val strokeWidth: Float) {

  var durationMs: Long = 1000
}
