package app.firmware

/**
 * One instance per retry chain; attempts accumulates across every error it sees.
 */
class RetryErrors : fr.k_2<dr.h_2<Throwable>, Any> {
    var attempts: Int = 0

    public override fun apply(errorStream: dr.h_2<Throwable>): Any {
        return errorStream.l(RetryOnError(this))
    }

    companion object {
        const val RETRY_ATTEMPTS: Int = 5
    }
}
