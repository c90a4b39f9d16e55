package dashboard

import android.view.View
import app.rx.Consumer2

/**
 * Shows the resolved start location name and makes the start description visible.
 */
class StartDescriptionConsumer(val holder: TripSummaryViewHolder) : Consumer2<String> {

    override fun accept(t: String) {
        with(holder.binding) {
            startDescription.visibility = View.VISIBLE
            startDescription.text = t
        }
    }
}
