package app.focus

import h0.o0_2

/** Remembers the last focus state and passes only changed states on to [onFocusChanged]. */
internal class OnFocusChangedFactory(@JvmField val onFocusChanged: (AppConfig) -> Unit) :
	(s0.f_2, h0.f_2, Int) -> s0.f_2 {
	override fun invoke(
		modifier: s0.f_2,
		composer: h0.f_2,
		@Suppress("UNUSED_PARAMETER") changed: Int,
	): s0.f_2 {
		composer.e(-610209312)
		composer.e(-3687241)

    var remembered = composer.f()
    // The remembered value starts as null, so the first state always differs and is forwarded; it
    // is stored so later recompositions reuse the same holder.
    if (remembered === h0.f_2.a_2.b) {
      remembered = nd.u0_2.a0(null)
      composer.F(remembered)
    }
    composer.J()

    @Suppress("UNCHECKED_CAST")
    val focusState = remembered as o0_2<AppConfig?>

    // Only a changed state is stored and passed on, so repeated reports of the same state never
    // reach onFocusChanged.
    val observer: (AppConfig) -> Unit = { newFocusState ->
      if (focusState.value != newFocusState) {
        focusState.value = newFocusState
        onFocusChanged(newFocusState)
      }
    }

    val eventModifier = FocusChangedModifier(observer)

    composer.J()
		return eventModifier
	}
}
