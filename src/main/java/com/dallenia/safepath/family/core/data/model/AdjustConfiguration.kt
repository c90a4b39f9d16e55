/*
 * Holds one required credential set each for android and for ios.
 */
package com.dallenia.safepath.family.core.data.model

data class AdjustConfiguration(
    val android: AdjustCredential,
    val ios: AdjustCredential
)
