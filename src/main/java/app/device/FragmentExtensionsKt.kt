package app.device

import androidx.fragment.app.x_2

fun x_2.addFragmentCallback() {
  val callback = AccessibilityFocusHelper(this)
  // The list is created lazily and can be null before the first callback.
  if (m == null) {
    m = ArrayList()
  }
  m.add(callback)
}
