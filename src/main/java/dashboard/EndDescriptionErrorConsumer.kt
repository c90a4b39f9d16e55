/*
 * Handles a failed end-place lookup by hiding endDescription and setting the title to the
 * unknown-address string, or its passenger variant. The throwable is not used.
 */
package dashboard

import android.view.View
import app.resources4.StringIds
import io.reactivex.rxjava3.functions.Consumer
import androidx.core.text.HtmlCompat
import com.dallenia.safepath.family.core.data.model.OccupantType
import com.dallenia.safepath.family.core.data.model.drive.Trip

class EndDescriptionErrorConsumer(val holder: TripSummaryViewHolder,
                                  val trip: Trip) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        with(holder.binding) {
            // INVISIBLE rather than GONE keeps the description's space, so the rest of the card
            // does not move.
            endDescription.visibility = View.INVISIBLE
            tripTitle.text = HtmlCompat.fromHtml(tripTitle.context.getString(
                    if (trip.occupantType == OccupantType.Passenger) StringIds.slider_trip_title_unknown_address_passenger else StringIds.slider_trip_title_unknown_address), 0)
        }
    }

}
