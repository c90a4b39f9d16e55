/*
 * Builds the admin permissions dialog of the accessibility setup screen and returns the same
 * dialog. Allow goes to AccessibilitySettingsClickHandler, which may open system accessibility
 * settings. Deny goes to AccessibilitySkipClickHandler, which shows a further prompt.
 */
package app.ui.click

import android.text.Html
import app.resources4.R
import com.afollestad.materialdialogs.MaterialDialog
import com.dallenia.safepath.family.core.activity.permission.AccessibilitySetupActivity

class AdminPermissionDialogBuilder(
    private val activity: AccessibilitySetupActivity
) : (MaterialDialog) -> MaterialDialog {

    override fun invoke(b: MaterialDialog): MaterialDialog {
        val ctx = activity

        b.title(R.string.accessibility_setup_admin_permissions_dialog_title)
        b.message(
            null,
            Html.fromHtml(
                ctx.getString(
                    R.string.accessibility_setup_admin_permissions_dialog_description,
                    ctx.getString(R.string.app_name)
                )
            )
        )
        b.negativeButton(
            R.string.accessibility_setup_dialog_deny,
            click = AccessibilitySkipClickHandler(ctx)
        )
        b.positiveButton(
            R.string.accessibility_setup_dialog_allow,
            click = AccessibilitySettingsClickHandler(ctx)
        )

        return b
    }
}
