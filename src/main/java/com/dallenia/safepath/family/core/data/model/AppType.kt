/*
 * Maps the text values adult, child, standard and maps to app types, with STANDARD as the
 * fallback.
 */
package com.dallenia.safepath.family.core.data.model

enum class AppType(val value: String) {
    ADULT("adult"), CHILD("child"), STANDARD("standard"), MAPS("maps");

    companion object {
        /**
         * Matches ignoring case, so "Child" gives CHILD, while unknown or empty text falls through
         * to STANDARD.
         */
        fun fromString(text: String): AppType {
            values().iterator().forEach {
                if (it.value.equals(text, true)) {
                    return it
                }
            }

            return STANDARD
        }
    }
}
