/*
 * Dialog click callback that moves the accessibility setup screen on through routeNext, ignoring
 * the dialog it gets.
 */
package app.ui.click

import com.afollestad.materialdialogs.MaterialDialog
import com.dallenia.safepath.family.core.activity.permission.AccessibilitySetupActivity

class AccessibilityConfirmHandler(
    private val activity: AccessibilitySetupActivity
) : (MaterialDialog) -> Unit {

    override fun invoke(p1: MaterialDialog) {
        activity.routeNext()
    }
}
