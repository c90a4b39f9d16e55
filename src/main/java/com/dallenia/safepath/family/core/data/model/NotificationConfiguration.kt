/*
 * Holds six mutable on/off notification flags; as a data class, instances compare equal only when
 * all six match.
 */
package com.dallenia.safepath.family.core.data.model

data class NotificationConfiguration(
    var otherEnabled: Boolean,
    var ownEnabled: Boolean,
    var sendTripEndEnabled: Boolean,
    var sendSchoolTimeCarrierActivityEnabled: Boolean,
    var sendNightTimeCarrierActivityEnabled: Boolean,
    var sendCollisionEnabled: Boolean
)
