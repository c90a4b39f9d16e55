/*
 * Lists the stages of a collision event, which CollisionEvent parcels by constant name.
 */
package com.dallenia.safepath.family.core.data.model.notification.collision

enum class CollisionEventType{
    CollisionDetected,
    CollisionAnswered,
    CollisionDismissed
}
