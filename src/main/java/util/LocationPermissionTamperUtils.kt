package util

import app.device.ResourceIds
import app.resources4.DrawableRes

/**
 * Resource ids for the profile screen's tampered-permission banner: location switched off is shown
 * as an error, every other tampered permission as a warning. It also serves as the alert list's
 * resource ids.
 */
class LocationPermissionTamperUtils : ResourceIds() {
    /** Sheet background transition used when location is switched off. */
    val errorBackgroundColor = DrawableRes.transition_shape_round_top_solid_k_to_solid_l

    /** Colour of the page-indicator dots for a warning banner. */
    val warningDotColor = resources.R.color.N

    /** Sheet background transition used for a warning banner. */
    val warningBackgroundColor = roundTopSolidKToNTransition

    /** Sheet background shown behind a warning banner when it is first laid out. */
    val bannerBackground = roundTopSolidShape
}
