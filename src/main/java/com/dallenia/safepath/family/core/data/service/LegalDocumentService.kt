package com.dallenia.safepath.family.core.data.service

import com.dallenia.safepath.family.core.data.model.LegalDocument
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface LegalDocumentService {

    fun acceptLegalDocuments(): Completable

    fun declineLegalDocuments(): Completable

    /**
     * The Single is nullable, so callers must check it; RxJava emits no null list.
     */
    fun getLegalDocuments(): Single<List<LegalDocument>>?


    fun clearLegalDocuments(): Completable

    fun acceptLegalDocument(legalDocumentId: Long): Completable

    fun refresh(): Completable
}
