/*
 * Applies one Quadruple to the alerts screen, showing or hiding the safety-area and scheduled
 * layouts and putting each active count into its title.
 */
package app.minovik

import android.view.View
import com.dallenia.safepath.family.core.activity.minovik.MinoVikActivity
import io.reactivex.rxjava3.functions.Consumer
import app.resources4.StringIds
import app.device.Quadruple

class AlertsLayoutConsumer(private val activity: MinoVikActivity) :
    Consumer<Quadruple<Boolean, Int, Boolean, Int>> {
    override fun accept(t: Quadruple<Boolean, Int, Boolean, Int>) {
        // The order is fixed: area visibility, safety-area count, scheduled visibility, scheduled
        // count.
        val (isAreaVisible, activeSafetyAreas, isScheduledVisible, activeZensaLor) = t
        activity.binding.safetyAreasLayout.visibility = if (isAreaVisible) View.VISIBLE else View.GONE
        activity.binding.zensaLorLayout.visibility = if (isScheduledVisible) View.VISIBLE else View.GONE
        // Counts are passed as strings into the format resources, e.g. 3 becomes "3".
        activity.binding.safetyAreasTitle.text = activity.getString(
            StringIds.location_alerts_safety_areas_title,
            activeSafetyAreas.toString()
        )
        activity.binding.zensaLorTitle.text = activity.getString(
            StringIds.location_alerts_scheduled_alerts_title,
            activeZensaLor.toString()
        )
    }
}
