/*
 * Keeps the trip details map and its floating views in step with the bottom sheet. While the sheet
 * slides, it updates the shared bottomPadding, the map padding, the floating view's position and
 * the elevations. On state changes, it first handles a pending trip event selection, or else
 * resets the map padding once.
 */
package app.detail.actions

import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dallenia.safepath.family.core.activity.detail.TripDetailsActivity
import androidx.core.view.ViewCompat

class TripBottomSheetCallback(val activity: TripDetailsActivity, val hintState: kotlin.jvm.internal.Ref.BooleanRef) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(sheetView: View, slideOffset: Float) {
        val halfHeight = activity.binding.rootLayout.height / 2
        // The sheet's visible height is the root height minus the sheet top; for example, a root
        // of 2000 and a sheet top of 1400 give 600, which also becomes the map's bottom padding.
        activity.bottomPadding = activity.binding.rootLayout.height - sheetView.top
        activity.tripAnnotationManager.map?.setPadding(0, 0, 0, activity.bottomPadding)
        // Below half the root height, the floating view sits directly above the sheet top; from
        // half height up, only its bottom margin is set, to half the root height.
        if (activity.bottomPadding < halfHeight) {
            activity.binding.floatingView.y = (sheetView.top - activity.binding.floatingView.height).toFloat()
        } else {
            val params = activity.binding.floatingView.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = halfHeight
        }
        val minElevation = 0
        val maxElevation = 6
        // Elevation is the gap between the sheet top and the view's bottom, clamped to 0..6; a gap
        // of 3 gives 3, a gap of 20 gives 6, and overlap gives 0.
        ViewCompat.setElevation(activity.binding.floatingImage,
            minOf(maxElevation, maxOf(minElevation, sheetView.top - activity.binding.floatingImage.bottom)).toFloat()
        )
        ViewCompat.setElevation(activity.binding.floatingView,
            minOf(maxElevation, maxOf(minElevation, sheetView.top - activity.binding.floatingView.bottom)).toFloat()
        )
    }

    override fun onStateChanged(sheetView: View, newState: Int) {
        val selectedId = activity.selectedTripEventId
        // State 6 is half-expanded; reaching it with a pending trip event selects that event once
        // and then clears it.
        if (selectedId != null && newState == 6) {
            activity.selectTripEvent(selectedId, false)
            activity.selectedTripEventId = null
        } else if (!hintState.element && (newState == 4 || newState == 3 || newState == 6)) {
            activity.resetMapPadding()
            hintState.element = true
        }
    }
}
