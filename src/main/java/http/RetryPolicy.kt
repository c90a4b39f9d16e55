package http

/**
 * Decides whether another attempt is allowed and how long to wait before a given attempt.
 */
internal interface RetryPolicy {
    fun backoffDelay(attempt: Int): Double
    fun shouldRetry(attempt: Int, maxAttempts: Int): Boolean
}
