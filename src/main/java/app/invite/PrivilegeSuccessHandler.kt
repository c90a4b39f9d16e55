/*
 * Shows the loading indicator on the privilege chooser screen when a request is subscribed; the
 * Disposable it receives is not used.
 */
package app.invite

import com.dallenia.safepath.family.core.activity.invite.PrivilegeChooserActivity
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class PrivilegeSuccessHandler(private val activity: PrivilegeChooserActivity) : Consumer<Disposable> {

    override fun accept(disposable: Disposable) {
        activity.setLoadingVisible(
            true, null
        )
    }

}
