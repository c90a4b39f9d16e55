/*
 * Handle to a drawn polyline, identified by id, that can be removed.
 */
package app.map2

abstract class Polyline(
  val id: String
) {
  abstract fun remove()
}
