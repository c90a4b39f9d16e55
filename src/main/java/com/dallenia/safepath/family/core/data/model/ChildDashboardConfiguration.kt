/*
 * Holds two flags for whether the family map and devices map are shown.
 */
package com.dallenia.safepath.family.core.data.model

data class ChildDashboardConfiguration(
    val familyMapVisible: Boolean,
    val devicesMapVisible: Boolean,
)
