/*
 * Holds one mutable integer count, which starts at zero unless a value is given.
 */
package app.delta

data class DeltaCounter(var count: Int = 0)
