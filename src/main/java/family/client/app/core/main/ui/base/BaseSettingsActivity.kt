package family.client.app.core.main.ui.base

import presentation.BaseResumeActivity

/**
 * Base of the settings screens: a signed-in screen whose toolbar is built each time a content
 * view is set.
 */
abstract class BaseSettingsActivity : BaseResumeActivity() {

    override fun afterContentViewSet() {
        setupToolbar()
    }

    /** Builds the screen's toolbar; screens with a toolbar override it. */
    open fun setupToolbar() {}

    /** Called when the user steps back inside the screen; screens that keep a sub-state override it. */
    open fun onNavigateBack() {}
}
