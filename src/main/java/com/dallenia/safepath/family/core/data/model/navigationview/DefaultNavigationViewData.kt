/*
 * Holds a plain navigation list entry with only a view type and title.
 */
package com.dallenia.safepath.family.core.data.model.navigationview

data class DefaultNavigationViewData(override val viewType: Int, val title: String) : NavigationViewData()
