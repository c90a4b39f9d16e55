/*
 * Consumes a Throwable, maps it to an error type and asks the privacy activity to show it.
 */
package app.privacy

import io.reactivex.rxjava3.functions.Consumer
import api.error.ErrorMapper
import com.dallenia.safepath.family.core.activity.privacy.PrivacyStatementActivity

class ErrorHandler<T>(val activity: PrivacyStatementActivity) : Consumer<Any> {
    override fun accept(t: Any) {
        activity.showError(ErrorMapper.errorTypeOf(t as Throwable))
    }
}
