/*
 * Names eight whitelisted URL keys: FAQ, COMING_SOON, and HELP_1 through HELP_6.
 */
package com.dallenia.safepath.family.core.data.model

enum class WhiteListUrl {
    FAQ,
    COMING_SOON,
    HELP_1,
    HELP_2,
    HELP_3,
    HELP_4,
    HELP_5,
    HELP_6,
}
