/*
 * Pairs each banner style with a numeric id and theme attributes for message text and background,
 * and maps ids back to styles.
 */
package app.banner

import view.animation.Attrs

enum class BannerStyle(val id: Int, val messageTextAppearanceAttr: Int, val backgroundAttr: Int) {
    DEFAULT(0, Attrs.uiBannerDefaultMessageTextAppearance, Attrs.uiBannerDefaultBackground),
    URGENT(1, Attrs.uiBannerUrgentMessageTextAppearance, Attrs.uiBannerUrgentBackground);

    companion object {
        @JvmStatic
        fun forId(id: Int): BannerStyle {
            // Unknown ids fall back to DEFAULT, so forId(5) returns DEFAULT.
            return values().firstOrNull { it.id == id } ?: DEFAULT
        }
    }
}
