/*
 * Declares one no-argument callback, onState, returning nothing.
 */
package balloon

interface StateCallback {
  fun onState()
}
