package app.profile

import app.resources4.StringIds

/**
 * A dialog that only informs, with a single OK button and no handler.
 */
object NoVpnDialog: (y6.d_2) -> y6.d_2 {
    override fun invoke(dialogBuilder: y6.d_2): y6.d_2 {
        return dialogBuilder.apply {
            y6.d_2.o(this, StringIds.profile_details_turn_off_internet_no_vpn_title, null, 2)
            y6.d_2.g(this, StringIds.profile_details_turn_off_internet_no_vpn_on_any_devices_description, null, 6)
            y6.d_2.l(this, StringIds.ok, null, 6)
        }
    }
}
