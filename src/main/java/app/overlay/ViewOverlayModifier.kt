package app.overlay

import android.view.View
import androidx.compose.ui.platform.y_2
import com.dallenia.safepath.family.core.data.repository.EffectSupport
import runtime.ComposerHandle
import presentation.UiModifier

class ViewOverlayModifier(val owner: DispatchHolder) : (UiModifier, ComposerHandle, Int) -> UiModifier {
    override fun invoke(composed: UiModifier, composer: ComposerHandle, n: Int): UiModifier {
        var composable = composed
        // This group must be closed by the matching endGroup before returning.
        composer.startGroup(-711358161)
        val view: View = composer.consume(y_2.f_4) as View
        EffectSupport.disposableEffect(view, OverlayEffectLambda(owner, view), composer)
        // Returns the empty modifier, so this adds nothing to layout or drawing; its only job is
        // the view-tracking effect.
        composable = UiModifier.Empty.INSTANCE
        composer.endGroup()
        return composable
    }
}
