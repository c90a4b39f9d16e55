package app.base.core.common.lib.storage.parental

import android.content.Context
import android.content.SharedPreferences

/** The parental-control settings the earlier Circle app stored. */
class ParentalControlsStore(context: Context) {
    val preferences: SharedPreferences =
        context.getSharedPreferences("circle_parental_controls", Context.MODE_PRIVATE)
}
