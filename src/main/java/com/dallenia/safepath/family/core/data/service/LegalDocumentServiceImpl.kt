package com.dallenia.safepath.family.core.data.service

import api.service.LegalDocumentApi
import com.dallenia.safepath.family.core.data.model.LegalDocument
import com.dallenia.safepath.family.core.data.repository.DataRepository
import com.dallenia.safepath.family.core.exception.RepositoryException
import api.error.ErrorMapper.errorTypeFromResponse
import api.error.ErrorMapper.errorTypeOf
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import timber.log.Timber

class LegalDocumentServiceImpl(private val legalDocumentRepository: DataRepository<Any, LegalDocument>,
                               private val legalDocumentApi: LegalDocumentApi
) : LegalDocumentService {

    override fun acceptLegalDocuments(): Completable {
        return legalDocumentApi.acceptDeviceLegalDocuments()
                .flatMapCompletable { webServiceResponse: Response<Void> ->
                    if (webServiceResponse.isSuccessful()) {
                        Completable.complete()
                    } else {
                        responseToFailure(webServiceResponse)
                    }
                }
                .onErrorResumeNext { e -> toFailure(e) }
    }

    override fun declineLegalDocuments(): Completable {
        return legalDocumentApi.acceptAccountLegalDocuments()
                .flatMapCompletable { webServiceResponse: Response<Void> ->
                    if (webServiceResponse.isSuccessful()) {
                        Completable.complete()
                    } else {
                        val exception = RepositoryException(webServiceResponse)
                        Timber.w(exception)
                        Completable.error(exception)
                    }
                }
    }

    override fun clearLegalDocuments(): Completable {
        return legalDocumentApi.declineAccountLegalDocuments()
                .flatMapCompletable { webServiceResponse: Response<Void> ->
                    if (webServiceResponse.isSuccessful()) {
                        Completable.complete()
                    } else {
                        val exception = RepositoryException(webServiceResponse)
                        Timber.w(exception)
                        Completable.error(exception)
                    }
                }
    }

    override fun acceptLegalDocument(docId: Long): Completable {
        return legalDocumentApi.acceptProfileLegalDocuments(docId)
                .flatMapCompletable { webServiceResponse: Response<Void> ->
                    if (webServiceResponse.isSuccessful()) {
                        Completable.complete()
                    } else {
                        responseToFailure(webServiceResponse)
                    }
                }
                .onErrorResumeNext { e -> toFailure(e) }
    }

    private fun toFailure(e: Throwable): Completable {
        Timber.e(e)
        val exception = RepositoryException(errorTypeOf(e))
        Timber.w(exception)
        return Completable.error(exception)
    }

    private fun responseToFailure(webServiceResponse: Response<*>): Completable {
        val exception = RepositoryException(errorTypeFromResponse(webServiceResponse))
        Timber.w(exception)
        return Completable.error(exception)
    }

    override fun getLegalDocuments(): Single<List<LegalDocument>> {
        // Takes only the repository's first emission. It errors if the repository completes
        // without emitting.
        return legalDocumentRepository.getAll().firstOrError()
    }

    override fun refresh(): Completable {
        return legalDocumentRepository.refresh()
    }
}
