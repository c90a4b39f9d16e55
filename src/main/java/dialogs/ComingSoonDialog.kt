/*
 * Shows a coming-soon MaterialDialog built from a layout whose four required views are checked
 * first. The button click and cancelling are handled by ClickHandler and PrivilegeCancelListener,
 * and both receive the actionButtonEnable flag and the activity. The dialog is shown only while
 * the activity is not finishing.
 */
package dialogs

import android.app.Activity
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.collision.ClickHandler
import com.afollestad.materialdialogs.MaterialDialog
import app.invite.PrivilegeCancelListener
import app.resources4.LayoutIds
import app.resources4.ViewIds
import androidx.viewbinding.ViewBindings
import com.dallenia.safepath.family.core.data.service.ContactEventsMapper

object ComingSoonDialog {

    @JvmStatic
    fun show(activity: Activity, actionButtonEnable: Boolean) {
        val dialogView = LayoutInflater.from(activity).inflate(LayoutIds.dialog_coming_soon, null, false)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(id))

        val button = ViewBindings.findChildViewById(dialogView, ViewIds.button) as Button?
            ?: throw missingView(ViewIds.button)
        // These three views are only checked for presence and are not used afterwards.
        if ((ViewBindings.findChildViewById(dialogView, ViewIds.description_text_view) as TextView?) == null) {
            throw missingView(ViewIds.description_text_view)
        }
        if ((ViewBindings.findChildViewById(dialogView, ViewIds.image_view) as ImageView?) == null) {
            throw missingView(ViewIds.image_view)
        }
        if ((ViewBindings.findChildViewById(dialogView, ViewIds.title_text_View) as TextView?) == null) {
            throw missingView(ViewIds.title_text_View)
        }
        val rootLayout = dialogView as ConstraintLayout

        val dialog = MaterialDialog(activity)
        dialog.cornerRadius(8.0f, null)
        ContactEventsMapper.customView(dialog, null, rootLayout, false, true, false, false)
        // Touches outside do not cancel the dialog, so the cancel listener below runs only for
        // other ways of cancelling, such as the back key.
        dialog.cancelOnTouchOutside(false)
        ContactEventsMapper.prepareDialog(dialog)
        button.setOnClickListener(ClickHandler(dialog, actionButtonEnable, activity))
        dialog.setOnCancelListener(PrivilegeCancelListener(actionButtonEnable, activity))
        // Showing a dialog over a finishing activity can fail with a window token error, so in
        // that case the dialog is not shown.
        if (!activity.isFinishing) dialog.show()
    }

}
