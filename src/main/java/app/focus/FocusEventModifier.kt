package app.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState

/**
 * Repeated identical states are filtered in OnFocusChangedFactory's observer, not by this
 * interface.
 */
internal interface FocusEventModifier : Modifier.Element {

	/**
	 * Called with the current focus state of this node.
	 *
	 * @param focusState The current focus state of this node.
	 */
	public fun onFocusChanged(focusState: FocusState)
}
