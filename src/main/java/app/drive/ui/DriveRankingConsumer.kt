/*
 * Fills the ranking screen from profiles paired with scores. With two or more entries it shows the
 * extra view and hides the accessory view. It then titles the screen with the first profile's name
 * and submits the list.
 */
package app.drive.ui

import android.view.View
import com.dallenia.safepath.family.core.activity.drive.DriveRankingFragment
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.Score
import app.resources4.StringIds

class DriveRankingConsumer(val fragment: DriveRankingFragment) : io.reactivex.rxjava3.functions.Consumer<List<Pair<Profile, Double>>> {
    override fun accept(profileWithScore: List<Pair<Profile, Double>>) {
        // A one-entry list gets the empty state, the same as an empty list.
        if (profileWithScore.size > 1) {
            (fragment.binding!!.extra as View).visibility = View.VISIBLE
            fragment.binding!!.accessoryView.visibility = View.GONE
            // Flag 0 is HtmlCompat's legacy parsing mode.
            fragment.binding!!.textView.text = androidx.core.text.HtmlCompat.fromHtml(fragment.getString(StringIds.drive_ranking_title, profileWithScore.first().first.name), 0)
            fragment.driveRankingAdapter.submitList(profileWithScore)
        } else {
            fragment.showEmptyState()
        }
    }
}
