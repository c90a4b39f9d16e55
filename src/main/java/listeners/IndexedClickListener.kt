package listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseConnectFailedActivity
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseConnectHotspotActivity
import com.google.android.material.snackbar.Snackbar

/**
 * Click listener of the home base connection screens, chosen by index:
 * 28 - the failure screen's cancel closes it;
 * 29 - the hotspot screen copies the hotspot password to the clipboard and says so in a snackbar.
 * The target must be the screen its index names, or the click throws ClassCastException.
 */
class IndexedClickListener(private val target: Any, private val index: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            28 -> (target as HomeBaseConnectFailedActivity).finish()
            29 -> {
                val activity = target as HomeBaseConnectHotspotActivity
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("password", activity.binding.hotspotTextView.text))
                activity.snackbar = Snackbar.make(view, StringIds.home_base_connect_hotspot_copy_password_message, Snackbar.LENGTH_SHORT)
                    .apply { show() }
            }
            else -> throw IllegalArgumentException("Unknown click index $index")
        }
    }
}
