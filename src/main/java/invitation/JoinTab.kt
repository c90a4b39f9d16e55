package invitation

import app.resources4.StringIds
import com.google.android.material.tabs.TabLayout
import presentation.SwipeTabActivity

/**
 * Labels JoinInviteActivity's first tab, the invite code page.
 */
object JoinTab : SwipeTabActivity.TabConfigurator2 {
    override fun configureTab(tab: TabLayout.Tab) {
        tab.setText(StringIds.join_invite_code_tab)
    }
}
