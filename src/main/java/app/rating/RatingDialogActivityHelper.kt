package app.rating

import android.app.Activity
import android.content.Intent

/**
 * Backs the rating dialog screen: hands its buttons the controller and closes the screen,
 * reporting whether the user rated or declined (both false for "remind me later").
 */
class RatingDialogActivityHelper(
    private val activity: Activity,
    private val ratingController: RatingDialogController = RatingDialogController()
) {
    fun getController(): RatingDialogController = ratingController

    fun close(rated: Boolean, declined: Boolean) {
        val result = Intent()
            .putExtra(EXTRA_RATED, rated)
            .putExtra(EXTRA_DECLINED, declined)
        activity.setResult(Activity.RESULT_OK, result)
        activity.finish()
    }

    companion object {
        const val EXTRA_RATED = "EXTRA_RATED"
        const val EXTRA_DECLINED = "EXTRA_DECLINED"
    }
}
