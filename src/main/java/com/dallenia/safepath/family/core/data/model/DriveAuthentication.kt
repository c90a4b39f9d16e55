/*
 * Carries a single authentication code, compared by value.
 */
package com.dallenia.safepath.family.core.data.model

data class DriveAuthentication(val code: String)
