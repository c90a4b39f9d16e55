/*
 * Click handler for the map toggle button that switches the bottom sheet between its states. An
 * expanded or collapsed sheet moves to half-expanded, and a half-expanded sheet collapses. The
 * button's content description is updated to match the new state.
 */
package app.profile

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import app.resources4.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dallenia.safepath.family.core.activity.profile.SliderCardsViewContainer

class BottomSheetToggler(private val container: SliderCardsViewContainer) : (View) -> Unit {
    override fun invoke(view: View) {
        with (container.bottomSheetBehavior?.state) {
            // Other states, such as dragging, settling or a null behavior, change nothing.
            if (this == BottomSheetBehavior.STATE_EXPANDED || this == BottomSheetBehavior.STATE_COLLAPSED) {
                container.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                (container.binding.mapToggleButton as ImageView).contentDescription =
                    container.activity.getString(R.string.expand_map)
            } else if (this == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                container.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                (container.binding.mapToggleButton as ImageView).contentDescription =
                    container.activity.getString(R.string.collapse_map)
            }
        }
        (container.binding.mapToggleButton as ImageView).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
    }
}
