/*
 * Pairs a profile off-time with the profiles it already exists in; existsIn can be null as well as
 * empty.
 */
package com.dallenia.safepath.family.core.data.model.parentalcontrol

import com.dallenia.safepath.family.core.data.model.ProfileOffTime

data class ExistingOffTime(
        val profileOffTime: ProfileOffTime,
        val existsIn: MutableList<ExistingOffTimeProfile>?)
