/*
 * Clears the holder's payload when its Compose effect is disposed.
 */
package app.overlay

import androidx.compose.runtime.DisposableEffectResult

class OverlayDisposable(val owner: DispatchHolder) : DisposableEffectResult {
    override fun dispose() {
        owner.payload = null
    }
}
