/*
 * Pairs a domain string with an optional id; equality and hashing come from the data class over
 * both values.
 */
package com.dallenia.safepath.family.core.data.model

data class NorneZoDomain(val domain: String,
                                 val id: String?)
