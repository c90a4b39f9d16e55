package helper

import android.content.Context
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import resources.R

/**
 * The location history's info sheet: one paragraph telling what the screen shows and how to use
 * the day selector and the slider. With [expanded] set, it opens fully expanded.
 */
class InfoBottomSheet(context: Context) : BottomSheetDialog(context) {

    var expanded: Boolean = false

    init {
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        setContentView(TextView(context).apply {
            setPadding(padding, padding, padding, padding)
            setText(R.string.location_history_info)
        })
    }

    override fun show() {
        if (expanded) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        super.show()
    }
}
