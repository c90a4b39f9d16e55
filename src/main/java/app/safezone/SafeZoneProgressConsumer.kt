/*
 * Rx subscribe hook for the safe-zone screen: each subscription turns on the activity's loading
 * indicator, and the disposable itself is ignored.
 */
package app.safezone

import com.dallenia.safepath.family.core.activity.safezone.SafeZonesFamilyMembersActivity
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class SafeZoneProgressConsumer constructor(private val activity: SafeZonesFamilyMembersActivity) : Consumer<Disposable> {

    override fun accept(disposable: Disposable) {
        activity.setLoadingVisible(true, null)
    }
}
