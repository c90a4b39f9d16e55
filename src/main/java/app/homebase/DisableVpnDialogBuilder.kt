package app.homebase

import app.resources4.StringIds
import com.afollestad.materialdialogs.MaterialDialog as d_2

object DisableVpnDialogBuilder : (d_2) -> d_2 {
    /**
     * Configures the given dialog in place and returns that same instance.
     */
    override fun invoke(it: d_2): d_2 =
        it.apply {
            title(StringIds.disable_vpn_title)
            message(StringIds.disable_vpn_message)
            positiveButton(StringIds.ok, click = ClosePromptAction)
        }
}
