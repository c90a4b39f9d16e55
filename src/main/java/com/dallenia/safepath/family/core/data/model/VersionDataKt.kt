/*
 * Compares two VersionData items by parsing each version string with BuildVersion; it returns
 * false if either string fails to parse, and otherwise follows BuildVersion ordering, so equal
 * versions also give false.
 */
@file:JvmName("VersionDataKt")

package com.dallenia.safepath.family.core.data.model

fun VersionData.isGreaterThan(otherVersion: VersionData): Boolean {
    val thisVersion = BuildVersion.parse(this.version)
    if (thisVersion == null) {
        return false
    }

    val otherVer = BuildVersion.parse(otherVersion.version)
    if (otherVer == null) {
        return false
    }

    return thisVersion > otherVer
}
