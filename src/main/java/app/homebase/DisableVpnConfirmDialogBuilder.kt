package app.homebase

import app.resources4.StringIds
import com.afollestad.materialdialogs.MaterialDialog as d_2

object DisableVpnConfirmDialogBuilder : (d_2) -> d_2 {
    /**
     * Same title and message as DisableVpnDialogBuilder, but OK uses DismissDialogAction2 instead.
     */
    override fun invoke(it: d_2): d_2 =
        it.apply {
            title(StringIds.disable_vpn_title)
            message(StringIds.disable_vpn_message)
            positiveButton(StringIds.ok, click = DismissDialogAction2)
        }
}
