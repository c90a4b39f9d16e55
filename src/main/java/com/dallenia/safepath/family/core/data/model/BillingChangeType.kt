/*
 * A two-value enum, Immediate or Deferred, naming when a billing change applies.
 */
package com.dallenia.safepath.family.core.data.model

enum class BillingChangeType {
    Immediate,
    Deferred
}
