/*
 * Holds mutable daily and weekly email flags, both off by default.
 */
package com.dallenia.safepath.family.core.data.model

data class EmailConfiguration(var dailyEnabled: Boolean = false, var weeklyEnabled: Boolean = false)
