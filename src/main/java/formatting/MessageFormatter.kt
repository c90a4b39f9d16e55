package formatting

import android.content.Context
import app.resources4.StringIds
import java.util.Locale

/**
 * A safe zone's radius (in metres) as the map's zone dialog shows it: whole feet in the countries
 * that use imperial units (the same list as [DistanceFormatter]), whole metres elsewhere.
 */
object MessageFormatter {
    private val imperialCountries = setOf(
        "US", "LR", "MM", "GU", "PR", "VI", "AG", "BS", "KN", "GD", "VC", "LC", "SH", "GI", "VG", "WS"
    )

    @JvmStatic
    fun format(context: Context, meters: Long): String {
        return if (Locale.getDefault().country in imperialCountries) {
            context.getString(StringIds.feet_distance, String.format(Locale.getDefault(), "%d", Math.round(meters * 3.28084)))
        } else {
            context.getString(StringIds.meters_distance, String.format(Locale.getDefault(), "%d", meters))
        }
    }
}
