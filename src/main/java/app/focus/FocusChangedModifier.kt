/*
 * Wraps a callback as a focus event modifier that forwards each focus state it receives, and also
 * exposes the value true under FOCUSED_KEY.
 */
package app.focus

import androidx.compose.ui.focus.FocusState as AppConfig
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.platform.NoInspectorInfo

internal class FocusChangedModifier(
  @JvmField val onFocusChanged: (AppConfig) -> Unit
) : InspectorValueInfo(NoInspectorInfo), FocusEventModifier, h1.c_2<Boolean> {
  override val key: h1.e_2<Boolean> get() = FOCUSED_KEY
  override val value: Boolean get() = true

  /**
   * Passes every state straight through; the deduplication happens in the observer built by
   * OnFocusChangedFactory.
   */
  override fun onFocusChanged(focusState: AppConfig) {
    onFocusChanged.invoke(focusState)
  }
}
