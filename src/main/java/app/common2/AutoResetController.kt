package app.common2

/**
 * The onboarding router as seen by sign-in and the last setup steps: it starts the onboarding
 * over for a new account and tells whether the closing steps are still to be shown.
 */
interface AutoResetController {
    /** Forgets the onboarding progress so the steps are offered again. */
    fun reset()

    fun shouldShowChildEducation(): Boolean

    fun shouldShowAccessibilitySetup(): Boolean
}
