/*
 * Four position values plus an empty companion object for extensions.
 */
package balloon

enum class ArrowPosition {
  BOTTOM,
  TOP,
  START,
  END;

  companion object
}
