package family.client.app.core.main.ui.parentalcontrol

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.dallenia.safepath.family.core.activity.parentalcontrol.ParentalControlCategoryListActivity

/** The category list's toolbar menu: the up item steps back like the back key; other items are not handled. */
class ToolbarMenuListener(private val activity: ParentalControlCategoryListActivity) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            activity.onBackPressed()
            return true
        }
        return false
    }
}
