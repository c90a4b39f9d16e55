package profiledetails

import io.reactivex.rxjava3.functions.Consumer

/**
 * A failed profiles-then-devices refresh is logged; the screen keeps showing what it has.
 */
class RefreshErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        timber.log.Timber.e(t, "Profiles and devices refresh failed")
    }

    companion object {
        @JvmField
        val INSTANCE = RefreshErrorConsumer()
    }
}
