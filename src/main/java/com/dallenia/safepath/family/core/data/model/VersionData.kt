/*
 * Pairs a binary string with its version string; isGreaterThan compares two of these.
 */
package com.dallenia.safepath.family.core.data.model

data class VersionData(
    val binary: String,
    val version: String
)
