/*
 * Builds a property delegate that invalidates this view whenever its value changes.
 */
package ui.binding

import android.view.View

fun <T> View.observeInvalidating(initialValue: T) = InvalidatingProperty(initialValue) { this.invalidate() }
