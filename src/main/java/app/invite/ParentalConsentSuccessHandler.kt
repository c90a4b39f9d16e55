/*
 * Consumer that shows the parental consent activity's loading indicator whenever it receives a
 * value.
 */
package app.invite

import com.dallenia.safepath.family.core.activity.invite.ParentalConsentActivity

class ParentalConsentSuccessHandler<T>(private val activity: ParentalConsentActivity) :
    io.reactivex.rxjava3.functions.Consumer<T> {
    override fun accept(t: T) {
        activity.setLoadingVisible(true, null)
    }
}
