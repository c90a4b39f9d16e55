/*
 * Reads the saved default map style from shared preferences, falling back to Streets.
 */
package app.map2

import android.content.SharedPreferences
import timber.log.Timber

/**
 * Manages default map style.
 */
class DefaultStyleStore(val preferences: SharedPreferences) {

  fun readDefaultStyle(): MapStyle {
    return try {
      val style = preferences.getString(key, MapStyle.Streets.toString())
      MapStyle.valueOf(style!!)
    } catch (e: IllegalArgumentException) {
      Timber.e(e)
      MapStyle.Streets
    }
  }

  private companion object {
    private const val key = "PREFS_DEFAULT_STYLE"
  }
}
