package app.focus

/**
 * Repeated identical states are filtered in OnFocusChangedFactory's observer, not by this
 * interface.
 */
internal interface FocusEventModifier : s0.f_2.c_2 {

	/**
	 * Called with the current focus state of this node.
	 *
	 * @param focusState The current focus state of this node.
	 */
	public fun onFocusChanged(focusState: AppConfig)
}
