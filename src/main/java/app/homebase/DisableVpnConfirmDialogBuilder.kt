package app.homebase

import app.resources4.StringIds
import y6.d_2

object DisableVpnConfirmDialogBuilder : (d_2) -> d_2 {
    /**
     * Same title and message as DisableVpnDialogBuilder, but OK uses DismissDialogAction2 instead.
     */
    override fun invoke(it: d_2): d_2 =
        it.apply {
            o(StringIds.disable_vpn_title)
            g(StringIds.disable_vpn_message)
            l(StringIds.ok, DismissDialogAction2)
        }
}
