package util

import app.resources4.DrawableRes

/**
 * Icons of the profile screen's toolbar, chosen by the map style underneath it.
 */
class ProfileDetailsToolbarUtils {
    /** Edit icon over the satellite (hybrid) map. */
    val hybridEditIcon = DrawableRes.ic_detail_settings_edit

    /** Edit icon over the default map. */
    val defaultEditIcon = DrawableRes.ui_ic_action_edit
}
