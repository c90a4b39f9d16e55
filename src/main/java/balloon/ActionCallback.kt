/*
 * Declares one no-argument callback, onAction, returning nothing.
 */
package balloon

interface ActionCallback {
  fun onAction()
}
