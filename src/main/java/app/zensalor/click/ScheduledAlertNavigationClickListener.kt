/*
 * Handles two clicks on the scheduled alert screen, chosen by the integer type: it either opens
 * the map destination through the owner's navigator or builds a delete confirmation dialog with
 * DeleteAlertDialogAction and shows it.
 */
package app.zensalor.click

import android.view.View
import app.safezone.destinations.MapDestination
import com.afollestad.materialdialogs.MaterialDialog
import com.dallenia.safepath.family.core.activity.minovik.zensalor.CreateEditScheduledAlertActivity

class ScheduledAlertNavigationClickListener(
    val owner: CreateOrEditScheduledAlertFragment,
    val type: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // type 0 navigates to the next screen, any other value asks before deleting the alert
        when (type) {
            0 -> {
                // The cast fails for any host other than CreateEditScheduledAlertActivity.
                val activity = owner.activity as CreateEditScheduledAlertActivity
                owner.navigator.navigate(activity, MapDestination())
            }
            else -> DeleteAlertDialogAction(owner).invoke(MaterialDialog(owner.requireContext())).show()
        }
    }
}
