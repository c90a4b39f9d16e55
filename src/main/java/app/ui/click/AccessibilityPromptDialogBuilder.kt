/*
 * Fills a MaterialDialog with the accessibility setup title and description and hands back the
 * same instance, which is what showAlertDialog expects of a builder.
 */
package app.ui.click

import app.resources4.R
import com.afollestad.materialdialogs.MaterialDialog
import com.dallenia.safepath.family.core.activity.permission.AccessibilitySetupActivity

class AccessibilityPromptDialogBuilder(
    private val activity: AccessibilitySetupActivity
) : (MaterialDialog) -> MaterialDialog {

    override fun invoke(b: MaterialDialog): MaterialDialog {
        val ctx = activity

        b.title(R.string.accessibility_setup_dialog_title)
        b.message(null, ctx.getString(R.string.accessibility_setup_dialog_description))
        // The yes label sits on the negative button and continues onward, while the no label on
        // the positive button only dismisses.
        b.negativeButton(R.string.yes, click = AccessibilityConfirmHandler(ctx))
        b.positiveButton(R.string.no, click = DismissDialogAction)

        return b
    }
}
