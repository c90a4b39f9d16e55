package homebase

import io.reactivex.rxjava3.functions.BooleanSupplier
import kotlin.jvm.internal.Ref

/**
 * Stops the retries of the home base's Wi-Fi pairing poll (retryUntil) once the attempts are used
 * up: the poll's check (app.homebase.PairingRetryPredicate) counts each answer in [attempts] and
 * gives up after the 16th, so a failing poll is not resubscribed after that either. The kind tells
 * the poll it guards; 2 is the pairing started from the Wi-Fi password screen.
 */
class RetryCondition(
    private val attempts: Ref.IntRef,
    private val kind: Int
) : BooleanSupplier {

    override fun getAsBoolean(): Boolean = attempts.element > 15
}
