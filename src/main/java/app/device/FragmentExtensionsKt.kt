@file:JvmName("FragmentExtensionsKt")

package app.device

import androidx.fragment.app.FragmentManager as x_2

fun x_2.addFragmentCallback() {
  val callback = AccessibilityFocusHelper(this)
  addOnBackStackChangedListener(callback)
}
