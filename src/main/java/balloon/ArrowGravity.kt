/*
 * Four gravity values plus an empty companion object for extensions.
 */
package balloon

enum class ArrowGravity {
  START, END, TOP, BOTTOM;

  companion object
}
