package analytics

import android.content.Context

/**
 * Tracks the app session: when it started, for analytics.
 */
class SessionTracker(context: Context) {

    val context: Context = context.applicationContext ?: context

    val startedAt: Long = System.currentTimeMillis()
}
