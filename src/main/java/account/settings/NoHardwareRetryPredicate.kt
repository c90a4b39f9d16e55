/*
 * Decides whether a failed HomeBase check is swallowed. It returns true only for
 * NoHWFoundException while attempt is below 17, so attempts 0 to 16 complete quietly and attempt
 * 17 passes the error on. The "did not respond" line is logged for every error type.
 */
package account.settings

import com.dallenia.safepath.homebase.data.exception.NoHWFoundException
import timber.log.Timber

class NoHardwareRetryPredicate(private val attempt: Long) : io.reactivex.rxjava3.functions.Predicate<Throwable> {

    override fun test(t: Throwable): Boolean {
        val noHwFound = t is NoHWFoundException
        val moreRetries = attempt < 17L
        Timber.i("HomeBase did not respond.")
        return noHwFound && moreRetries
    }
}
