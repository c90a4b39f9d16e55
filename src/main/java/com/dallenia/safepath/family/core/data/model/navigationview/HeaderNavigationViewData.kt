/*
 * Holds a navigation header entry carrying a profile, which may be null.
 */
package com.dallenia.safepath.family.core.data.model.navigationview

import com.dallenia.safepath.family.core.data.model.Profile

data class HeaderNavigationViewData(override val viewType: Int, val profile:Profile?) : NavigationViewData()
