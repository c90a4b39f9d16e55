/*
 * Off-time states; each maps to one card state in OffTimeDashboardItem.
 */
package com.dallenia.safepath.family.core.data.model.dashboard

enum class OffTimeStatus {
    OFF,
    PENDING,
    ACTIVE,
}
