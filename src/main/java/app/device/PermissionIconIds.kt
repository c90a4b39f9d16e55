package app.device

import app.resources4.R

/**
 * The layout of the background location permission dialog and the picture it shows for each
 * Android version: API 31 and up (precise location), API 29 (the location steps) and older.
 */
class PermissionIconIds {
    val layoutId: Int = R.layout.dialog_location_permission
    val imageApi31: Int = R.drawable.ic_permissions_precise_location
    val imageApi29: Int = R.drawable.ic_permissions_location_steps
    val imageLegacy: Int = R.drawable.ic_permissions_location
}
