package formatting

import android.content.Context
import app.resources4.StringIds
import java.util.Locale

/**
 * Distances (given in kilometres) in the unit of the default locale's country: miles in the
 * countries that use imperial units (as TripUiUtils.formatTripSpeed decides), kilometres elsewhere,
 * with one decimal.
 */
object DistanceFormatter {
    private val imperialCountries = setOf(
        "US", "LR", "MM", "GU", "PR", "VI", "AG", "BS", "KN", "GD", "VC", "LC", "SH", "GI", "VG", "WS"
    )

    fun format(context: Context, distanceKilometers: Double): String {
        return if (Locale.getDefault().country in imperialCountries) {
            context.getString(StringIds.miles_distance, String.format(Locale.getDefault(), "%.1f", distanceKilometers * 0.621371))
        } else {
            context.getString(StringIds.kilometers_distance, String.format(Locale.getDefault(), "%.1f", distanceKilometers))
        }
    }

    fun formatDistance(context: Context, distanceKilometers: Double): String = format(context, distanceKilometers)
}
