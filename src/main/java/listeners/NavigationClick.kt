package listeners

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.dallenia.safepath.family.core.activity.invite.FeaturePhoneConfirmCodeActivity

/**
 * Toolbar menu listener of the feature-phone confirm screen (kind 21): its only item is the skip
 * item, which leaves the invite the way Back does while skipping is offered.
 */
class NavigationClick(
    private val activity: FeaturePhoneConfirmCodeActivity,
    private val kind: Int
) : Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        activity.onBackPressed()
        return true
    }
}
