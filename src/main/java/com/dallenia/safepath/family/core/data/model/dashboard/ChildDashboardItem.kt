/*
 * Contract for child dashboard entries: a view type, a state, and equality.
 */
package com.dallenia.safepath.family.core.data.model.dashboard

interface ChildDashboardItem {
    val viewType: ViewType
    val state: ChildDashboardItemState
    override fun equals(other: Any?): Boolean
}
