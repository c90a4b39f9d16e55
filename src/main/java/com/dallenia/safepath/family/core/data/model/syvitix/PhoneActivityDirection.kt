/*
 * Lists event directions: outgoing, incoming, and missed incoming.
 */
package com.dallenia.safepath.family.core.data.model.syvitix

enum class PhoneActivityDirection {
    TO, FROM, MISSED_FROM
}
