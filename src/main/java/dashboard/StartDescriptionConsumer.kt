/*
 * Shows the resolved start-place name of a trip card in startDescription and makes that view
 * visible.
 */
package dashboard

import android.view.View
import io.reactivex.rxjava3.functions.Consumer

class StartDescriptionConsumer(val holder: TripSummaryViewHolder) : Consumer<String> {

    override fun accept(t: String) {
        with(holder.binding) {
            startDescription.visibility = View.VISIBLE
            startDescription.text = t
        }
    }
}
