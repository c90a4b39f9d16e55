/*
 * Orders values by natural String order; any non-String argument throws ClassCastException.
 */
package app.map2

import java.util.Comparator

/** Compares elements as strings. */
class StringComparator<T : Any> : Comparator<T> {
  override fun compare(first: T, second: T): Int {
    return compareValues(first as String, second as String)
  }

}
