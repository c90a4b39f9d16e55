package app.ring.sync

import com.dallenia.safepath.family.core.data.model.Device

import errors.ErrorMapper
import api.error.ErrorType

import fr.k_2

class SyncErrorHandler(val repository: RingSyncRepository) :
    k_2<Throwable, dr.k_2<Device>> {
    /**
     * A legal-documents acceptance error marks the sync as still in progress. The original
     * throwable is returned, not a mapped one.
     */
    override fun apply(t: Throwable): dr.k_2<Device> {
        timber.log.Timber.e(t)
        val errorType = ErrorMapper.errorTypeOf(t)
        if (errorType == ErrorType.LEGAL_DOCUMENTS_ACCEPTANCE) {
            repository.ringSyncHelper.syncInProgress = true
        }
        return dr.k_2.h(t)
    }
}
