/*
 * Builds a composed modifier that reads the current LocalView and registers, through
 * EffectSupport, an effect that puts that view in the holder's payload and clears it on disposal.
 * It returns the empty Modifier, so it adds no layout or drawing of its own.
 */
package app.overlay

import android.view.View
import androidx.compose.ui.platform.LocalView
import com.dallenia.safepath.family.core.data.repository.EffectSupport
import androidx.compose.runtime.Composer as ComposerHandle
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier as UiModifier

class ViewOverlayModifier(val owner: DispatchHolder) : (UiModifier, ComposerHandle, Int) -> UiModifier {
    @OptIn(InternalComposeApi::class)
    override fun invoke(composed: UiModifier, composer: ComposerHandle, n: Int): UiModifier {
        var composable = composed
        composer.startReplaceableGroup(-711358161)
        val view: View = composer.consume(LocalView) as View
        EffectSupport.disposableEffect(view, OverlayEffectLambda(owner, view), composer)
        composable = UiModifier
        composer.endReplaceableGroup()
        return composable
    }
}
