package menu

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.collision.CrashDialogBuilder
import app.resources4.ViewIds
import com.afollestad.materialdialogs.MaterialDialog
import com.dallenia.safepath.family.core.activity.collision.CollisionActivity

/**
 * Toolbar menu of the collision screen for a child: "not a crash" opens the crash dialog, in which
 * the child can mark the collision answered.
 */
class ChildMenuClickListener(val activity: CollisionActivity, val kind: Int) : Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId != ViewIds.menu_collision_not_a_crash) {
            return false
        }
        CrashDialogBuilder(activity).invoke(MaterialDialog(activity)).show()
        return true
    }
}
