/*
 * Shows a snackbar message on the next activity that resumes, but only if one resumes within about
 * a second of show(). show() registers application-wide lifecycle callbacks and posts a timeout
 * task on the main looper. Whichever comes first unregisters the callbacks, so one instance shows
 * its text at most once. The companion's showTooltip is the static entry point; it builds a fresh
 * instance with the default duration and no anchor.
 */
package app.ui

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import app.device.SnackbarUtils

class ActivityResumeTooltip constructor(private val application: Application, private val text: String, private val duration: Int?, private val offset: Int?) {
    private val handler = Handler(Looper.getMainLooper())
    private val dismissTask: () -> Unit
    private val lifecycleCallbacks: Application.ActivityLifecycleCallbacks

    init {
        dismissTask = DismissTooltipTask()
        lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // NOOP
            }

            override fun onActivityStarted(activity: Activity) {
                // NOOP
            }

            // The pending timeout is cancelled and the callbacks removed before showing, so a
            // later resume shows nothing.
            override fun onActivityResumed(activity: Activity) {
                handler.removeCallbacks(dismissTask)
                application.unregisterActivityLifecycleCallbacks(this)

                val contentView = activity.window.decorView.findViewById<View>(android.R.id.content)
                // A null duration falls back to 1000, and offset is passed through as the
                // snackbar's anchor id.
                SnackbarUtils.createSnackbar(contentView, text, duration
                        ?: 1000, emptyList(), anchorId = offset)
            }

            override fun onActivityPaused(activity: Activity) {
                // NOOP
            }

            override fun onActivityStopped(activity: Activity) {
                // NOOP
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        }
    }

    fun show() {
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)

        // Window in milliseconds for an activity to resume; after it, the task unregisters the
        // callbacks and nothing is shown.
        val delay = 1000L
        handler.postDelayed(dismissTask, delay)
    }

    private inner class DismissTooltipTask internal constructor() : () -> Unit {
        override fun invoke(): Unit = application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)

    }

    class TooltipLauncher internal constructor() {

        fun show(application: Application, text: String) {
            val tooltip = ActivityResumeTooltip(application, text, null, null)
            tooltip.show()
        }
    }

    companion object {
        internal val launcher = TooltipLauncher()

        @JvmStatic
        fun showTooltip(application: Application, text: String) {
            launcher.show(application, text)
        }
    }
}
