package profiledetails

import io.reactivex.rxjava3.functions.Consumer

/**
 * A failed refresh of one of the profile's devices is logged. It does not stop the refresh of the
 * others.
 */
class DeviceRefreshErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        timber.log.Timber.e(t, "Device refresh failed")
    }

    companion object {
        @JvmField
        val INSTANCE = DeviceRefreshErrorConsumer()
    }
}
