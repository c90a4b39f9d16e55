/*
 * Callback for a review attempt: success, or failure with a message.
 */
package app.review

interface ReviewListener {
    fun onSuccess()
    fun onFailure(message: String)
}
