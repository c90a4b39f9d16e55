package menu

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.resources4.ViewIds
import com.dallenia.safepath.family.core.activity.reward.EditProfileRewardTimeLimitActivity

/**
 * Toolbar menu clicks, by kind. Kind 28 (edit rewards screen): "delete" removes the rewards marked
 * for deletion from the list (they are dropped on save).
 */
class MenuClickHandler(val target: Any, val kind: Int) : Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (kind) {
            28 -> {
                if (item.itemId != ViewIds.menu_reward_edit_delete) {
                    return false
                }
                (target as EditProfileRewardTimeLimitActivity).submitChanges()
                return true
            }
            else -> return false
        }
    }
}
