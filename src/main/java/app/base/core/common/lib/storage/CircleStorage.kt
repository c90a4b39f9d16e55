package app.base.core.common.lib.storage

import android.content.Context
import android.content.SharedPreferences

/** The other data the earlier Circle app stored, kept until the Circle sync has run. */
class CircleStorage(context: Context) {
    val preferences: SharedPreferences =
        context.getSharedPreferences("circle_storage", Context.MODE_PRIVATE)
}
