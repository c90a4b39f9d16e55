package app.invite

import com.dallenia.safepath.family.core.activity.invite.PrivilegeChooserActivity
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Shows the loading state while the profile with the chosen privilege is created; the success and
 * error handlers hide it again.
 */
class PrivilegeSubscribeConsumer(private val activity: PrivilegeChooserActivity) : Consumer<Disposable> {

    override fun accept(disposable: Disposable) {
        activity.setLoadingVisible(true, null)
    }
}
