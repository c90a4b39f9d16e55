/*
 * Contract for a review prompt: a support check and a request whose outcome goes to a listener.
 */
package app.review

interface ReviewFlow {
    fun isSupported(): Boolean
    fun requestReview(listener: ReviewListener)
}
