package invitation

import app.resources4.StringIds
import com.google.android.material.tabs.TabLayout
import presentation.SwipeTabActivity

/**
 * Labels JoinInviteActivity's second tab, the QR code page.
 */
object JoinQrTab : SwipeTabActivity.TabConfigurator2 {
    override fun configureTab(tab: TabLayout.Tab) {
        tab.setText(StringIds.join_invite_qr_tab)
    }
}
