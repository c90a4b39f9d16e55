package app.focus

import androidx.compose.ui.platform.a1_2
import androidx.compose.ui.platform.c1_2

internal class FocusChangedModifier(
  @JvmField val onFocusChanged: (AppConfig) -> Unit
) : c1_2(a1_2.a_5), FocusEventModifier, h1.c_2<Boolean> {
  /**
   * Always true under FOCUSED_KEY, whereas FOCUS_MODIFIER supplies false for the same key.
   */
  override val key: h1.e_2<Boolean> get() = FOCUSED_KEY
  override val value: Boolean get() = true

  override fun onFocusChanged(focusState: AppConfig) {
    onFocusChanged.invoke(focusState)
  }
}
