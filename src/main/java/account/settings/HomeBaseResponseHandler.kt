/*
 * On each successful HomeBase reply, logs the reply and pushes true into the shared subject. The
 * reply text is ignored.
 */
package account.settings

import timber.log.Timber

class HomeBaseResponseHandler(private val subject: io.reactivex.rxjava3.subjects.PublishSubject<Any>) : io.reactivex.rxjava3.functions.Consumer<String> {
    override fun accept(t: String) {
        Timber.i("HomeBase successfully responded.")
        subject.onNext(true)
    }
}
