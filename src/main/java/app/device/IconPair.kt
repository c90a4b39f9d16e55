/*
 * Holds two drawable ids, both defaulting to the same edit icon.
 */
package app.device

import app.resources4.DrawableRes

class IconPair(val iconRes: Int = DrawableRes.ic_detail_settings_edit, val altIconRes: Int = DrawableRes.ic_detail_settings_edit)
