package app.profile

import app.resources4.StringIds

/**
 * A dialog that only informs, with a title, text and an OK button without a handler.
 */
object RalvaRelDialog: (y6.d_2) -> y6.d_2 {
    override fun invoke(dialogBuilder: y6.d_2): y6.d_2 {
        return dialogBuilder.apply {
            y6.d_2.o(this, StringIds.network_limits_cannot_be_managed_title, null, 2)
            y6.d_2.g(this, StringIds.network_limits_no_active_devices_text, null, 6)
            y6.d_2.l(this, StringIds.ok, null, 6)
        }
    }
}
