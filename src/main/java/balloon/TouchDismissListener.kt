/*
 * Handles touches outside a Balloon's window. It dismisses the balloon when balloon.b.D is true,
 * notifies the optional callback either way, and consumes only ACTION_OUTSIDE events.
 */
package balloon

import android.view.MotionEvent
import android.view.View
import com.skydoves.balloon.Balloon

class TouchDismissListener(val balloon: Balloon) : View.OnTouchListener {

  var callback: TouchCallback? = null

  override fun onTouch(view: View, event: MotionEvent): Boolean {
    if (event.action == MotionEvent.ACTION_OUTSIDE) {
      if (balloon.b.D) {
        balloon.dismiss()
      }
      callback?.onTouch()
      return true
    }
    // Other events return false, so they are handled normally.
    return false
  }
}
