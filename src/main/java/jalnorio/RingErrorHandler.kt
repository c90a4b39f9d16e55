/*
 * Error callback for the ring command: it closes the dialog, logs a RingError event with the
 * device type and an error category, then passes the mapped error type to the host activity.
 */
package jalnorio

import api.error.ErrorMapper
import api.error.ErrorType
import tracking.EventProperties
import presentation.BaseActivity

/**
 * Handle ring errors
 */
class RingErrorHandler(private val fragment: JalnoRioFragment) : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(t: Throwable) {
        fragment.dismiss()
        val event = EventProperties(13).apply {
            put("DeviceType", fragment.device?.type?.name)
            // Only no-connection and server errors get their own labels; every other type is
            // logged as "Other".
            put("ErrorType", when(ErrorMapper.errorTypeOf(t)) {
                ErrorType.NO_CONNECTION -> "Network"
                ErrorType.SERVER_ERROR -> "Server"
                else -> "Other"
            } )
        }
        fragment.analytics.notifySuccess("RingError", event)

        (fragment.activity as BaseActivity).queryWithParams(ErrorMapper.errorTypeOf(t))
    }
}
