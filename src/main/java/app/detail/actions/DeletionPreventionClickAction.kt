/*
 * Opens the iOS deletion prevention screen when the bound view is tapped, with no extras and no
 * analytics event; the details activity serves only as the launching context.
 */
package app.detail.actions

import android.content.Intent
import android.view.View
import com.dallenia.safepath.family.core.activity.detail.DeviceDetailsActivity
import com.dallenia.safepath.family.core.activity.detail.IOSDeletionPreventionActivity

class DeletionPreventionClickAction(val activity: DeviceDetailsActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val intent = Intent(activity, IOSDeletionPreventionActivity::class.java)
        activity.startActivity(intent)
    }
}
