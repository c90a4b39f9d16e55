/*
 * Logs the weekday and weekend off times that are about to be saved, each as JSON, together with
 * the summary activity's profile ID.
 */
package bedtime

import com.dallenia.safepath.family.core.activity.parentalcontrol.SetBedTimeSummaryActivity
import com.dallenia.safepath.family.core.data.model.ProfileOffTime
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class BedTimeSaveLogConsumer(private val activity: SetBedTimeSummaryActivity) : Consumer<Disposable> {
    /**
     * Runs when handed a Disposable; the disposable itself is not used, only the activity's
     * current off time fields are read.
     */
    override fun accept(disposable: Disposable?) {
        Timber.i(
            "Saving BedTimeWeekday for profile ID %s: %s",
            activity.profileId,
            activity.gson.toJson(activity.weeknightOffTime, ProfileOffTime::class.java))
        Timber.i(
            "Saving BedTimeWeekend for profile ID %s: %s",
            activity.profileId,
            activity.gson.toJson(activity.weekendOffTime, ProfileOffTime::class.java))
    }
}
