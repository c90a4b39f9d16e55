/*
 * Takes a Disposable, the value an Rx subscription hook receives, and shows the activity's loading
 * indicator, passing null as the second argument.
 */
package app.safezone

import com.dallenia.safepath.family.core.activity.safezone.SafeZonesFamilyMembersActivity

class ShowProgressOnSuccess(private val activity: SafeZonesFamilyMembersActivity) : io.reactivex.rxjava3.functions.Consumer<io.reactivex.rxjava3.disposables.Disposable> {
    override fun accept(t: io.reactivex.rxjava3.disposables.Disposable) {
        activity.setLoadingVisible(true, null)
    }
}
