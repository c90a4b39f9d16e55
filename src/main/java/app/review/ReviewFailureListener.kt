package app.review

import com.google.android.gms.tasks.OnFailureListener

/**
 * Failure of one stage of the in-app review: stage 0 is the ReviewInfo request, 1 the review flow
 * launch. Reports it through the helper with the time the stage took since startTimeMillis.
 */
class ReviewFailureListener(
    private val startTimeMillis: Long,
    private val helper: InAppReviewHelper,
    private val listener: ReviewListener,
    private val stage: Int
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        val took = System.currentTimeMillis() - startTimeMillis
        val call = if (stage == 0) "requestReviewFlow" else "launchReviewFlow"
        helper.reportFailure(listener, e, "Failure occurred in $call call (took $took ms)")
    }
}
