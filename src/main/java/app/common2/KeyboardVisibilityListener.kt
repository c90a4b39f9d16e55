/*
 * Watches global layout passes to tell when the soft keyboard opens or closes, then moves the
 * confirm button of SafeZoneManagementActivity above it. Each pass compares the visible window
 * frame with the root view height, adjusted by the view's top on screen. It acts only when the
 * open state flips, so repeated layouts leave the button alone.
 */
package app.common2

import android.graphics.Rect
import android.view.ViewGroup
import android.view.ViewTreeObserver
import app.device.dpToPx
import com.dallenia.safepath.family.core.activity.safezone.SafeZoneManagementActivity
import androidx.viewbinding.ViewBinding

class KeyboardVisibilityListener(private val binding: ViewBinding, private val activity: Marker) : ViewTreeObserver.OnGlobalLayoutListener {

    private var keyboardOpen = false
    private var keyboardMargin = 0

    override fun onGlobalLayout() {

        val contentView = binding.root

        val r = Rect()
        contentView.getWindowVisibleDisplayFrame(r)
        val location = IntArray(2)
        contentView.getLocationOnScreen(location)

        val rootHeight = contentView.rootView.height
        val heightDiff = rootHeight - r.height()
        // The keyboard counts as open once it covers more than 15% of the root view.
        val gone = heightDiff - location[1] > rootHeight * 0.15

        if (gone == keyboardOpen) return

        if (gone) {
            // The margin is 85% of the covered height, e.g. 800 px gives 680 px, and it is kept
            // for later passes.
            keyboardMargin = (heightDiff * 0.85).toInt()
        }

        keyboardOpen = gone
        // This cast throws unless the Marker passed in is a SafeZoneManagementActivity.
        val con: SafeZoneManagementActivity = activity as SafeZoneManagementActivity
        val params = con.binding.confirmButton.layoutParams as ViewGroup.MarginLayoutParams
        var margin: Int = if (!gone) {
            con.dpToPx(20f).toInt()
        } else {
            keyboardMargin
        }
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, margin)
        con.binding.confirmButton.layoutParams = params
    }
}
