/*
 * Handles errors from the own-device fetch in refreshDevices. It logs the error, and when
 * ErrorMapper classes it as LEGAL_DOCUMENTS_ACCEPTANCE it sets syncInProgress to true. It then
 * re-emits the same error, so the refresh still fails.
 */
package app.ring.sync

import com.dallenia.safepath.family.core.data.model.Device

import api.error.ErrorMapper
import api.error.ErrorType

import io.reactivex.rxjava3.functions.Function

class SyncErrorHandler(val repository: RingSyncRepository) :
    Function<Throwable, io.reactivex.rxjava3.core.Maybe<Device>> {
    override fun apply(t: Throwable): io.reactivex.rxjava3.core.Maybe<Device> {
        timber.log.Timber.e(t)
        val errorType = ErrorMapper.errorTypeOf(t)
        if (errorType == ErrorType.LEGAL_DOCUMENTS_ACCEPTANCE) {
            repository.ringSyncHelper.syncInProgress = true
        }
        return io.reactivex.rxjava3.core.Maybe.error(t)
    }
}
