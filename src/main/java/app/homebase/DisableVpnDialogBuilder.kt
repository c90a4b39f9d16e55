package app.homebase

import app.resources4.StringIds
import y6.d_2

object DisableVpnDialogBuilder : (d_2) -> d_2 {
    /**
     * Configures the given dialog in place and returns that same instance.
     */
    override fun invoke(it: d_2): d_2 =
        it.apply {
            o(StringIds.disable_vpn_title)
            g(StringIds.disable_vpn_message)
            l(StringIds.ok, ClosePromptAction)
        }
}
