package app.bootstrap

import android.content.Context

/**
 * The context the phone's battery level is read through (the sticky BATTERY_CHANGED broadcast).
 */
class AppContextHolder(val context: Context)
