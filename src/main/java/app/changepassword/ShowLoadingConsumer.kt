/*
 * Turns the activity's loading indicator on when it receives the Disposable, which happens at
 * subscription time.
 */
package app.changepassword

import com.dallenia.safepath.family.core.activity.auth.changepassword.ChangePasswordActivity
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class ShowLoadingConsumer<T>(private val activity: ChangePasswordActivity) : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        activity.setLoadingVisible(true, null)
    }
}
