package menu

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.collision.CrashAdultDialogBuilder
import app.resources4.ViewIds
import com.afollestad.materialdialogs.MaterialDialog
import com.dallenia.safepath.family.core.activity.collision.CollisionActivity

/**
 * Toolbar menu of the collision screen for an admin: "not a crash" and "dismiss" open the adult
 * crash dialog, whose buttons record the collision as not a crash or dismiss it.
 */
class AdminMenuClickListener(val activity: CollisionActivity, val kind: Int) : Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId != ViewIds.menu_collision_not_a_crash && item.itemId != ViewIds.menu_collision_dismiss) {
            return false
        }
        CrashAdultDialogBuilder(activity).invoke(MaterialDialog(activity)).show()
        return true
    }
}
