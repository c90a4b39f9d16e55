/*
 * Declares one no-argument callback, onDismiss, returning nothing.
 */
package balloon

interface DismissCallback {
  fun onDismiss()
}
