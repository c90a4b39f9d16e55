package analytics

/**
 * The categories (log tags) AnalyticsTracker's log calls are filed under.
 */
object AnalyticsEvents {
    @JvmField
    val inAppReview = "IN_APP_REVIEW"

    @JvmField
    val viewModel = "VIEW_MODEL"

    @JvmField
    val avatar = "AVATAR"

    @JvmField
    val PUSH_NOTIFICATIONS = "PUSH_NOTIFICATIONS"
}
