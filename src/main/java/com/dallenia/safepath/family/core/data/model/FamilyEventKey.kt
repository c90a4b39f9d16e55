/*
 * Groups an id with optional type, time-window and size filters into a value that can serve as a
 * lookup key. equals and hashCode are written out by hand over all five fields.
 */
package com.dallenia.safepath.family.core.data.model

import com.dallenia.safepath.family.core.data.model.notification.NotificationType
import java.util.Date
import java.util.Objects

data class FamilyEventKey(var id: String,
                          var types: List<NotificationType>?,
                          var after: Date?,
                          var before: Date?,
                          var size: Int?) {

    override fun equals(others: Any?): Boolean {
        if (this === others) {
            return true
        }
        // The exact-class check means any object that is not a FamilyEventKey, subtypes included,
        // compares unequal.
        if (others == null || others.javaClass != FamilyEventKey::class.java) {
            return false
        }
        val keys = others as FamilyEventKey

        // types is compared as a List, so the same notification types in a different order give a
        // different key.
        return id == keys.id && types == keys.types && after == keys.after && before == keys.before && size == keys.size
    }

    override fun hashCode(): Int {
        return Objects.hash(id, types, after, before, size)
    }

    override fun toString(): String {
        return "FamilyEventKey{" +
            "id='" + id + '\'' +
            ", types=" + types +
            ", after=" + after +
            ", before=" + before +
            ", size=" + size +
            '}'
    }
}
