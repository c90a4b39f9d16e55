package style

import androidx.annotation.AttrRes

/**
 * One attribute of a programmatic style and the value given to it (an app.style2 ColorValue,
 * DpValue or ResourceId, or a plain value).
 */
data class StyleEntry(@AttrRes val attr: Int, val value: Any?)
