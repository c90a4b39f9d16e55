/*
 * Pair of flags marking school-hours and night-hours carrier activity.
 */
package com.dallenia.safepath.family.core.data.model.syvitix

data class CarrierActivityFlags(val schoolHours: Boolean, val nightHours: Boolean)
