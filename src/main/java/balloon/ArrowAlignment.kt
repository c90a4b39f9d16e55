/*
 * Four alignment values: START, END, TOP and BOTTOM.
 */
package balloon

enum class ArrowAlignment {
  START, END, TOP, BOTTOM;
}
