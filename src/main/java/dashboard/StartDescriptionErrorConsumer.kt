/*
 * On a failed start-place lookup, hides startDescription but keeps its space in the layout.
 */
package dashboard

import android.view.View
import io.reactivex.rxjava3.functions.Consumer

class StartDescriptionErrorConsumer(val holder: TripSummaryViewHolder) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        with(holder.binding) {
            startDescription.visibility = View.INVISIBLE
        }
    }
}
