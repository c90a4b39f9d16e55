package ba

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.resources4.StringIds
import app.resources4.ViewIds
import com.dallenia.safepath.family.core.activity.detail.DeviceDetailsActivity

/**
 * Toolbar menu clicks, by kind. Kind 28 (device details): "help" opens the device details help
 * screen for the shown device's type (DeviceDetailsHelpActivity reads EXTRA_DEVICE_TYPE).
 */
class TabConfigStrategy(val target: Any, val kind: Int) : Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (kind) {
            28 -> {
                if (item.itemId != ViewIds.menu_help) {
                    return false
                }
                val activity = target as DeviceDetailsActivity
                activity.analytics.logEvent("DeviceDetailsHelpBtn")
                val bundle = Bundle()
                bundle.putSerializable("EXTRA_DEVICE_TYPE", activity.device.type)
                activity.startActivityByType(StringIds.DeviceDetailsHelpActivity, bundle, -1)
                return true
            }
            else -> return false
        }
    }
}
