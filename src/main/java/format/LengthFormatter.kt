package format

import android.content.Context
import app.resources4.StringIds
import java.util.Locale

/**
 * A safe zone radius (whole metres) in the unit of the default locale's country: feet where
 * imperial units are used (the same countries DistanceFormatter treats as imperial), metres
 * elsewhere.
 */
object LengthFormatter {
    private val imperialCountries = setOf(
        "US", "LR", "MM", "GU", "PR", "VI", "AG", "BS", "KN", "GD", "VC", "LC", "SH", "GI", "VG", "WS"
    )

    @JvmStatic
    fun format(context: Context, meters: Int): String {
        return if (Locale.getDefault().country in imperialCountries) {
            context.getString(StringIds.feet_distance, Math.round(meters * 3.28084).toString())
        } else {
            context.getString(StringIds.meters_distance, meters.toString())
        }
    }
}
