package common

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.PowerManager
import androidx.core.content.ContextCompat
import app.common2.AutoResetController
import app.common2.Marker2
import jonathanfinerty.once.Once

/**
 * Decides which onboarding step comes next. A permission step is pending while its permission is
 * missing and the user has not yet passed the step; the battery step and the setup steps
 * (accessibility, child education) and the location and activity recognition steps (whose "later"
 * their screens record) also count as passed once their screens record it in Once flags for this install.
 * Passed steps are kept in [preferences], so the order holds across restarts; [reset] starts the
 * onboarding over for a new account (the Once flags stay).
 */
class DefaultOnboardingRouter(
    private val context: Context,
    private val preferences: SharedPreferences,
    private val childApp: () -> Boolean,
    /** The VPN setup screen's install step, run when the user continues with the VPN. */
    private val vpnSetup: Runnable? = null
) : Marker2, AutoResetController {

    /** The steps in onboarding order. */
    enum class Step { AUTO_RESET, LOCATION, NOTIFICATION, BATTERY, ACTIVITY_RECOGNITION, ACCESSIBILITY, CHILD_EDUCATION }

    private fun passed(step: Step): Boolean = preferences.getBoolean(KEY_PREFIX + step.name, false) || when (step) {
        Step.LOCATION -> Once.beenDone("ONCE_REMEMBER_LAST_SEEN_LOCATION_PERMISSION_VIEW")
        Step.BATTERY -> Once.beenDone("ONCE_CHECK_BATTERY_OPTIMIZATION_SETUP")
        Step.ACTIVITY_RECOGNITION -> Once.beenDone("ONCE_CHECK_ACTIVITY_RECOGNITION_PERMISSION")
        Step.ACCESSIBILITY -> Once.beenDone("ONCE_CHECK_ACCESSIBILITY_SETUP")
        Step.CHILD_EDUCATION -> Once.beenDone("ONCE_CHECK_CHILD_EDUCATIONAL_VIEW")
        else -> false
    }

    private fun granted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    private fun pending(step: Step): Boolean = !passed(step) && when (step) {
        Step.AUTO_RESET -> Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
            !context.packageManager.isAutoRevokeWhitelisted
        Step.LOCATION -> !granted(Manifest.permission.ACCESS_FINE_LOCATION)
        Step.NOTIFICATION -> Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !granted(Manifest.permission.POST_NOTIFICATIONS)
        Step.BATTERY -> {
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager?
            powerManager != null && !powerManager.isIgnoringBatteryOptimizations(context.packageName)
        }
        Step.ACTIVITY_RECOGNITION -> Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
            !granted(Manifest.permission.ACTIVITY_RECOGNITION)
        Step.ACCESSIBILITY, Step.CHILD_EDUCATION -> childApp()
    }

    /** The first step still pending, or null when the onboarding is done. */
    fun currentStep(): Step? = Step.values().firstOrNull { pending(it) }

    /** VPN setup comes first for a child app whose VPN the user has not yet allowed. */
    fun canSetupVpn(): Boolean = childApp() && android.net.VpnService.prepare(context) != null

    fun shouldShowAutoResetPermission(): Boolean = currentStep() == Step.AUTO_RESET

    fun shouldShowLocationPermission(): Boolean = currentStep() == Step.LOCATION

    fun shouldShowBatteryPermission(): Boolean = currentStep() == Step.BATTERY

    fun shouldShowActivityRecognitionPermission(): Boolean = currentStep() == Step.ACTIVITY_RECOGNITION

    override fun shouldShowAccessibilitySetup(): Boolean = pending(Step.ACCESSIBILITY)

    /** The location step is still to be taken (fine location not granted, step not passed). */
    fun shouldShowLocation(): Boolean = pending(Step.LOCATION)

    /** Some location is granted (approximate at least), so the location screen can ask for more. */
    val isLocationGranted: Boolean
        get() = granted(Manifest.permission.ACCESS_COARSE_LOCATION)

    fun shouldShowBattery(): Boolean = pending(Step.BATTERY)

    fun shouldShowActivityRecognition(): Boolean = pending(Step.ACTIVITY_RECOGNITION)

    fun shouldShowAccessibility(): Boolean = pending(Step.ACCESSIBILITY)

    /**
     * false records the auto-reset step as passed (the screen was handled); true offers it again.
     */
    fun setAutoResetEnabled(enabled: Boolean) {
        preferences.edit().putBoolean(KEY_PREFIX + Step.AUTO_RESET.name, !enabled).apply()
    }

    override fun shouldShowChildEducation(): Boolean = pending(Step.CHILD_EDUCATION)

    override fun isNotificationPermissionNeeded(): Boolean = pending(Step.NOTIFICATION)

    override fun isBatteryOptimizationNeeded(): Boolean = pending(Step.BATTERY)

    override fun isActivityRecognitionNeeded(): Boolean = pending(Step.ACTIVITY_RECOGNITION)

    override fun isAccessibilitySetupNeeded(): Boolean = pending(Step.ACCESSIBILITY)

    override fun isChildEducationNeeded(): Boolean = pending(Step.CHILD_EDUCATION)

    /** Marks the step now shown as passed, so the next call moves on to the step after it. */
    fun onStepCompleted() {
        currentStep()?.let { step -> preferences.edit().putBoolean(KEY_PREFIX + step.name, true).apply() }
    }

    /**
     * Marks the onboarding as finished (the privacy statement screen does so as it hands over to
     * the next screen); kept in [preferences] until [reset].
     */
    fun setFinishedOnboarding() {
        preferences.edit().putBoolean(KEY_FINISHED, true).apply()
    }

    /** The notification screen (its only caller) was passed. */
    override fun markPermissionSeen() {
        preferences.edit().putBoolean(KEY_PREFIX + Step.NOTIFICATION.name, true).apply()
    }

    /** Continue with the VPN: asks for the VPN permission (the VPN setup screen's own step). */
    override fun onParentalPermissionsSuccess() {
        vpnSetup?.run()
    }

    /** The VPN is no router step: "Maybe later" marks none; the screen goes on itself. */
    override fun onParentalMaybeLater() {
    }

    override fun reset() {
        val editor = preferences.edit()
        Step.values().forEach { editor.remove(KEY_PREFIX + it.name) }
        editor.remove(KEY_FINISHED)
        editor.apply()
    }

    companion object {
        const val KEY_PREFIX = "onboarding_step_passed_"
        const val KEY_FINISHED = "onboarding_finished"
    }
}
