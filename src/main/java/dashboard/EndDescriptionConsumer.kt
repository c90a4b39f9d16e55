/*
 * Receives the resolved end-place name for a trip card, shows it in endDescription and rebuilds
 * the HTML title. When hasDriverName is set, the title string is formatted with name and the
 * place; otherwise a fixed recent-trip string is used. Passenger trips get the passenger variant
 * in both cases.
 */
package dashboard

import android.view.View
import app.resources4.StringIds
import io.reactivex.rxjava3.functions.Consumer
import androidx.core.text.HtmlCompat
import com.dallenia.safepath.family.core.data.model.OccupantType
import com.dallenia.safepath.family.core.data.model.drive.Trip

class EndDescriptionConsumer(val holder: TripSummaryViewHolder,
                             val hasDriverName: Boolean,
                             val trip: Trip,
                             val name: String?) : Consumer<String> {

    override fun accept(t: String) {
        with(holder.binding) {
            endDescription.visibility = View.VISIBLE
            endDescription.text = t
            if (hasDriverName) {
                // Flag 0 selects the legacy HTML parsing mode.
                tripTitle.text = HtmlCompat.fromHtml(tripTitle.context.getString(
                        if (trip.occupantType == OccupantType.Passenger) StringIds.slider_trip_title_passenger else StringIds.slider_trip_title, name, t), 0)
            } else {
                tripTitle.text = HtmlCompat.fromHtml(tripTitle.context.getString(
                        if (trip.occupantType == OccupantType.Passenger) StringIds.recent_trip_passenger else StringIds.recent_trip), 0)
            }
        }
    }

}
