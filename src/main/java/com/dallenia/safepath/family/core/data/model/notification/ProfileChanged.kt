/*
 * Pairs a profile change action string with an id, with hand-written value equality, hashing and a
 * debug string.
 */
package com.dallenia.safepath.family.core.data.model.notification

import java.util.Objects

class ProfileChanged(var action: String, var id: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Matches the exact class rather than using an is-check, so a subclass instance never
        // equals a ProfileChanged.
        if (null == other || ProfileChanged::class.java != other.javaClass) return false
        val that = other as ProfileChanged
        return if (action != that.action) false else id == that.id
    }

    override fun hashCode(): Int {
        // Hashes the same two fields that equals compares, so equal objects always share a hash.
        return Objects.hash(action, id)
    }

    override fun toString(): String {
        return "ProfileChanged{" +
                "action='" + action + "'" +
                "id='" + id + "'" +
                '}'.toString()
    }
}
