/*
 * Registers an AccessibilityFocusHelper on this manager as its back-stack listener.
 */
@file:JvmName("FragmentExtensionsKt")

package app.device

import androidx.fragment.app.FragmentManager

fun FragmentManager.addFragmentCallback() {
  val callback = AccessibilityFocusHelper(this)
  addOnBackStackChangedListener(callback)
}
