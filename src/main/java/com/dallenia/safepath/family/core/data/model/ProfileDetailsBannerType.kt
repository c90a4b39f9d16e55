/*
 * Banner kinds, each carrying a priority number; Unknown carries -1.
 */
package com.dallenia.safepath.family.core.data.model

enum class ProfileDetailsBannerType(val priority : Int) {
    Upgrade(1),
    CollisionDetection(2),
    EmergencyCall(3),
    Sos(4),
    Vpn(6),
    TamperedPermissions(7),
    LowBattery(8),
    Unknown(-1);

    companion object {
        /**
         * single throws unless exactly one entry has the priority, so 5, which no entry uses,
         * throws.
         */
        fun getByPriority(priority: Int) = values().single { it.priority == priority }
    }
}
