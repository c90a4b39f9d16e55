/*
 * The three states a child dashboard item reports through its state property.
 */
package com.dallenia.safepath.family.core.data.model.dashboard

enum class ChildDashboardItemState {
    ACTIVE,
    ENABLED,
    DISABLED
}
