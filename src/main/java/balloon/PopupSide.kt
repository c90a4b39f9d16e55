/*
 * Four side values plus an empty companion object for extensions.
 */
package balloon

enum class PopupSide {

  START,

  END,

  TOP,

  BOTTOM;

  companion object
}
