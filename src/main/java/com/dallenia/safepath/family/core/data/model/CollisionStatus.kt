/*
 * Tracks whether a collision is pending, answered or dismissed.
 */
package com.dallenia.safepath.family.core.data.model

enum class CollisionStatus {
    Pending,
    Answered,
    Dismissed
}
