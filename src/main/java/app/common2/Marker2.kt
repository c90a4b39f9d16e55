package app.common2

/**
 * The onboarding router the permission and setup screens ask which step comes next; each
 * `is...Needed` is true while that step is still to be shown.
 */
interface Marker2 {
    fun isNotificationPermissionNeeded(): Boolean

    fun isBatteryOptimizationNeeded(): Boolean

    fun isActivityRecognitionNeeded(): Boolean

    fun isAccessibilitySetupNeeded(): Boolean

    fun isChildEducationNeeded(): Boolean

    /** Records that the current permission screen has been seen. */
    fun markPermissionSeen()

    /** The parent finished the parental-control permissions. */
    fun onParentalPermissionsSuccess()

    /** The parent chose to set the parental-control permissions up later. */
    fun onParentalMaybeLater()
}
