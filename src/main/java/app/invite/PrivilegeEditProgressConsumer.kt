/*
 * Shows the privilege-edit screen's loading indicator when a subscription starts. The Disposable
 * it receives is not used.
 */
package app.invite

import com.dallenia.safepath.family.core.activity.invite.PrivilegeEditActivity

class PrivilegeEditProgressConsumer(
    private val activity: PrivilegeEditActivity
) : io.reactivex.rxjava3.functions.Consumer<io.reactivex.rxjava3.disposables.Disposable> {

    override fun accept(t: io.reactivex.rxjava3.disposables.Disposable) {
        activity.setLoadingVisible(true, null)
    }
}
