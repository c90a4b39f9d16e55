/*
 * Acts as a disposable-effect body: stores the view in the holder's payload and returns a result
 * that clears it again on disposal.
 */
package app.overlay

import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class OverlayEffectLambda(val owner: DispatchHolder, val view: View) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(q: DisposableEffectScope): DisposableEffectResult {
        owner.payload = view
        return OverlayDisposable(owner)
    }
}
