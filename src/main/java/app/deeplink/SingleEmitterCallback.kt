package app.deeplink

import dynamiclinks.PendingLinkData
import io.reactivex.rxjava3.core.MaybeEmitter

/** Passes the given result to the emitter. If null result - complete the emitter */
class SingleEmitterCallback(
    private val emitter: MaybeEmitter<PendingLinkData>
) : (PendingLinkData?) -> Unit {

    /**
     * also returns the event itself, so the elvis calls onComplete only when the event is null.
     */
    override fun invoke(event: PendingLinkData?) {
        event?.also(emitter::onSuccess) ?: emitter.onComplete()
    }
}
