/*
 * Serves two unrelated Rx roles. As a Function it turns a contact into a Completable that always
 * fails with AddContactsError. As a BiFunction it pairs a statistic pair with a score, which is
 * the shape DriveStatisticsConsumer accepts.
 */
package app.drive.ui

import com.dallenia.safepath.family.core.data.model.DriveStatistic
import com.dallenia.safepath.family.core.data.model.Score
import com.dallenia.safepath.family.core.data.model.syvitix.UsageControlsContact
import com.dallenia.safepath.family.core.data.model.syvitix.UsageControlsContactState
import runnables.AddContactsError
import runnables.ContactErrorType

object ScoreAndContactMapper : io.reactivex.rxjava3.functions.Function<UsageControlsContact, io.reactivex.rxjava3.core.Completable>,
        io.reactivex.rxjava3.functions.BiFunction<Pair<DriveStatistic, List<DriveStatistic>>, Score, Pair<Pair<DriveStatistic, List<DriveStatistic>>, Score>> {
    override fun apply(addedContact: UsageControlsContact): io.reactivex.rxjava3.core.Completable {
        // A BLOCKED contact yields EXISTING_MDN_BLOCK. Every other state, not only trusted ones,
        // yields EXISTING_MDN_TRUSTED.
        val type =
                if (addedContact.state == UsageControlsContactState.BLOCKED) ContactErrorType.EXISTING_MDN_BLOCK else ContactErrorType.EXISTING_MDN_TRUSTED
        return io.reactivex.rxjava3.core.Completable.error(AddContactsError(addedContact, type))
    }

    override fun apply(t1: Pair<DriveStatistic, List<DriveStatistic>>, t2: Score): Pair<Pair<DriveStatistic, List<DriveStatistic>>, Score> {
        return Pair(t1, t2)
    }
}
