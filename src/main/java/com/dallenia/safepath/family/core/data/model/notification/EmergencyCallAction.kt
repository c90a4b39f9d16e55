/*
 * Lists the two actions an emergency call entry can carry: Add or Delete.
 */
package com.dallenia.safepath.family.core.data.model.notification

enum class EmergencyCallAction {
    Add, Delete
}
