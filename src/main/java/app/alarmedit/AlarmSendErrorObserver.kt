/*
 * Handles a failed alarm-state send by running the supplied fallback action, logging the failure,
 * then asking the fragment to query with the mapped error type.
 */
package app.alarmedit

import api.error.ErrorMapper
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer

class AlarmSendErrorObserver<T>(val action: Action, val fragment: AlarmsFragment) : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            action.run()
            timber.log.Timber.i("Error sending alarm state to server")
            fragment.queryWithParams(ErrorMapper.errorTypeOf(error))
        }
    }
