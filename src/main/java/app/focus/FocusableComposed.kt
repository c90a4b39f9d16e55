/*
 * Creates the focus event modifier inside a composition. The last focus state is kept in a
 * remembered mutable state, so it survives recomposition while the observer lambda is rebuilt on
 * each call.
 */
package app.focus

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState as AppConfig

/** Remembers the last focus state and passes only changed states on to [onFocusChanged]. */
internal class OnFocusChangedFactory(@JvmField val onFocusChanged: (AppConfig) -> Unit) :
	(Modifier, Composer, Int) -> Modifier {
	override fun invoke(
		modifier: Modifier,
		composer: Composer,
		@Suppress("UNUSED_PARAMETER") changed: Int,
	): Modifier {
		// The outer group closes just before returning and the inner group wraps only the
		// remembered slot; each start must be matched by an endReplaceableGroup.
		composer.startReplaceableGroup(-610209312)
		composer.startReplaceableGroup(-3687241)

    var remembered = composer.rememberedValue()
    // Composer.Empty marks a slot that was never written, so the state is created once on first
    // composition and reused afterwards.
    if (remembered === Composer.Empty) {
      remembered = mutableStateOf(null)
      composer.updateRememberedValue(remembered)
    }
    composer.endReplaceableGroup()

    @Suppress("UNCHECKED_CAST")
    val focusState = remembered as MutableState<AppConfig?>

    // The state starts at null, so the first state always counts as a change; for example, Active,
    // Active, Inactive forwards Active and then Inactive.
    val observer: (AppConfig) -> Unit = { newFocusState ->
      if (focusState.value != newFocusState) {
        focusState.value = newFocusState
        onFocusChanged(newFocusState)
      }
    }

    val eventModifier = FocusChangedModifier(observer)

    composer.endReplaceableGroup()
		return eventModifier
	}
}
