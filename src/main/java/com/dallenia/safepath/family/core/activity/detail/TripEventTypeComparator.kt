/*
 * Orders trip events so that collisions sort after every other type, and treats all other pairs as
 * equal.
 */
package com.dallenia.safepath.family.core.activity.detail

import com.dallenia.safepath.family.core.data.model.drive.TripEvent
import com.dallenia.safepath.family.core.data.model.drive.TripEventType

object TripEventTypeComparator : (TripEvent, TripEvent) -> Int {
    override fun invoke(o1: TripEvent, o2: TripEvent): Int {
        return if (o1.type == o2.type) {
            0
        } else if (o1.type == TripEventType.Collision) {
            1
        } else if (o2.type == TripEventType.Collision) {
            -1
        } else {
            0
        }
    }
}
