/*
 * One-shot layout listener for the trip details screen. After the first layout, it half-expands
 * the bottom sheet, sets the peek height to where the header begins, and records that height as
 * bottomPadding.
 */
package app.detail.actions

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallenia.safepath.family.core.activity.detail.TripDetailsActivity

class TripLayoutChangeListener(val activity: TripDetailsActivity) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The listener removes itself first, so it runs only once and later layouts leave the
        // sheet where the user put it.
        view.removeOnLayoutChangeListener(this)
        // If no behavior is set yet, the listener is already removed, so the sheet setup is
        // skipped for good.
        val sheet = activity.bottomSheetBehavior ?: return
        sheet.setState(6)
        // The peek height is the header's top plus the content layout's top; for example, 24 + 80
        // gives 104 px.
        sheet.setPeekHeight(activity.binding.bottomSheet.headerView.top + (activity.binding.bottomSheet.contentLayout as ConstraintLayout).top)
        val PEEK_HEIGHT_AUTO = -1
        activity.bottomPadding = sheet.peekHeight
    }
}
