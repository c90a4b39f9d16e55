package app.family.shared.core.lib.analytics

import android.os.Bundle

/**
 * The parameters of one analytics event of the shared screens, as the Bundle the trackers read.
 */
class AnalyticsEventBundle {
    val bundle: Bundle = Bundle()
}
