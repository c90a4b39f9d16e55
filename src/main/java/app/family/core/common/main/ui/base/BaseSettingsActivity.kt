package app.family.core.common.main.ui.base

import android.app.Activity
import android.os.Bundle
import presentation.BaseActivity

/**
 * Base of the onboarding settings screens (overlay permission and the like): the screen fills its
 * fields in [injectDependencies], opens the next screen by its type id with [navigate] and reports
 * its step done with [completeStep].
 */
abstract class BaseSettingsActivity : BaseActivity() {

    /** Fills the screen's injected fields. */
    abstract fun injectDependencies()

    /** The activity component the screen takes its dependencies from. */
    fun getComponent(): Any = app.family.core.common.main.di.component.ActivityComponent.ScreenComponent(activityComponent)

    override fun afterContentViewSet() {}

    /** Opens the screen registered under [destination] (a screen type id). */
    fun navigate(destination: Int, arguments: Bundle?) {
        startActivityByType(destination, arguments, 0)
    }

    /** Reports the onboarding step as done (or not) to the screen that opened this one. */
    fun completeStep(done: Boolean) {
        setResult(if (done) Activity.RESULT_OK else Activity.RESULT_CANCELED)
    }
}
