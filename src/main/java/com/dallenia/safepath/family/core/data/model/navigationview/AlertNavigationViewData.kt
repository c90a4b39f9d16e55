/*
 * Holds a navigation list entry showing a title together with an alert count.
 */
package com.dallenia.safepath.family.core.data.model.navigationview

data class AlertNavigationViewData(override val viewType: Int, val title: String, val alertCount : Int) : NavigationViewData()
