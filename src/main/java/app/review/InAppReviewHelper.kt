/*
 * Runs the Play in-app review in two asynchronous stages: requestReview asks the review manager
 * for a ReviewInfo, and on success launchReviewFlow shows the review over the activity. Both
 * stages log their timing to analytics. Errors reach the listener through reportFailure or through
 * a ReviewFailureListener, which is built with 0 for the request stage and 1 for the launch stage.
 */
package app.review

import android.app.Activity
import analytics.AnalyticsEvents
import analytics.AnalyticsTracker
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

class InAppReviewHelper(private val activity: Activity) : ReviewFlow {

    /**
     * Created once from the activity and shared by the request and launch stages.
     */
    private val reviewManager: ReviewManager = ReviewManagerFactory.create(activity)

    override fun isSupported(): Boolean = true

    override fun requestReview(listener: ReviewListener) {
        val startRequestTimeMillis = System.currentTimeMillis()
        AnalyticsTracker.log(AnalyticsEvents.inAppReview, "Requesting in-app review...")

        val request = reviewManager.requestReviewFlow()
        request.addOnSuccessListener { reviewInfo: ReviewInfo ->
            val now = System.currentTimeMillis()
            // An exception thrown while starting the launch is turned into a listener failure
            // here.
            try {
                val requestDuration = now - startRequestTimeMillis
                AnalyticsTracker.log(
                    AnalyticsEvents.inAppReview,
                    "ReviewInfo request complete (took " + requestDuration + " ms). Launching startReviewFlow..."
                )
                launchReviewFlow(this, activity, reviewInfo, listener)
            } catch (e: Exception) {
                val errorMessage =
                    "Failure occurred in startReview call (took " + (now - startRequestTimeMillis) + " ms)"
                reportFailure(listener, e, errorMessage)
            }
        }
        request.addOnFailureListener(
            ReviewFailureListener(startRequestTimeMillis, this, listener, 0)
        )
    }

    /**
     * Logs the error with its optional exception, then tells the listener; used both for caught
     * exceptions and for launches that finish too quickly.
     */
    fun reportFailure(listener: ReviewListener, exception: Exception?, message: String) {
        AnalyticsTracker.logError(AnalyticsEvents.inAppReview, message, exception)
        listener.onFailure(message)
    }

    private fun launchReviewFlow(
        inAppReviewHelper: InAppReviewHelper,
        activity: Activity,
        reviewInfo: ReviewInfo,
        listener: ReviewListener
    ) {
        // Timed separately from the request, so the quick-finish check measures only the launch.
        val startLaunchTimeMillis = System.currentTimeMillis()
        val launchReviewFlow = inAppReviewHelper.reviewManager.launchReviewFlow(activity, reviewInfo)
        launchReviewFlow.addOnSuccessListener {
            val now = System.currentTimeMillis()
            val elapsed = now - startLaunchTimeMillis
            // A launch that finishes in under one second counts as a failure, so 400 ms calls
            // onFailure, while 1000 ms or more logs completion and calls onSuccess.
            if (elapsed < 1000L) {
                inAppReviewHelper.reportFailure(
                    listener, null,
                    "In-app review flow completed too fast (" + elapsed + " ms) " +
                            "and we have good reasons to believe it just failed silently."
                )
            } else {
                AnalyticsTracker.log(
                    AnalyticsEvents.inAppReview,
                    "In-app review complete (took " + elapsed + " ms)"
                )
                listener.onSuccess()
            }
        }
        launchReviewFlow.addOnFailureListener(
            ReviewFailureListener(startLaunchTimeMillis, this, listener, 1)
        )
    }
}
