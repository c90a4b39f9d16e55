/*
 * Deny-button handler of the admin permissions dialog: it logs a skip event, then shows the prompt
 * from AccessibilityPromptDialogBuilder, whose yes button continues onward.
 */
package app.ui.click

import com.afollestad.materialdialogs.MaterialDialog
import com.dallenia.safepath.family.core.activity.permission.AccessibilitySetupActivity

class AccessibilitySkipClickHandler(
    private val activity: AccessibilitySetupActivity
) : (MaterialDialog) -> Unit {

    override fun invoke(p1: MaterialDialog) {
        activity.analytics.trackEvent("SkipBtn")
        activity.showAlertDialog(AccessibilityPromptDialogBuilder(activity))
    }
}
