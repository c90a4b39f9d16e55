package common

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.dallenia.safepath.family.core.activity.invite.InviteContactsListActivity

/**
 * Toolbar menu listener of the invite contact list (kind 22). The screen's menu holds no action of
 * its own, so a tapped item is left to the system (not handled).
 */
class ClickDispatcher(
    private val activity: InviteContactsListActivity,
    private val kind: Int
) : Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem?): Boolean = false
}
