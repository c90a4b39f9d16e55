/*
 * Shows the rename screen's loading indicator when an RxJava chain is subscribed; the Disposable
 * it receives serves only as the trigger.
 */
package app.detail.actions

import com.dallenia.safepath.family.core.activity.detail.DeviceRenameActivity
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class DeviceRenameProgressConsumer(
    private val activity: DeviceRenameActivity
) : Consumer<Disposable> {

    override fun accept(t: Disposable) {
        activity.setLoadingVisible(true, null)
    }
}
