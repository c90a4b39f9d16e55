package app.style2

import style.StyleEntry

/**
 * 속성 나열.
 */
data class Styles(
    val list: List<StyleEntry> = mutableListOf()
)
