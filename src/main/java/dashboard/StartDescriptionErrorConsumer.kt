package dashboard

import android.view.View
import app.rx.Consumer2

class StartDescriptionErrorConsumer(val holder: TripSummaryViewHolder) : Consumer2<Throwable> {

    override fun accept(t: Throwable) {
        with(holder.binding) {
            // INVISIBLE rather than GONE keeps the description's space, so layout does not shift.
            startDescription.visibility = View.INVISIBLE
        }
    }
}
