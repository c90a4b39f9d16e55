package app.overlay

import android.view.View
import androidx.compose.runtime.DisposableEffectResult as EffectDisposer
import androidx.compose.runtime.DisposableEffectScope

class OverlayEffectLambda(val owner: DispatchHolder, val view: View) : (DisposableEffectScope) -> EffectDisposer {
    /**
     * Stores the view while the effect is active and returns the disposer that clears it.
     */
    override fun invoke(q: DisposableEffectScope): EffectDisposer {
        owner.payload = view
        return OverlayDisposable(owner)
    }
}
