package com.dallenia.safepath.family.core.data.repository

class ErrorToSingleMapper(val repository: UsageControlsContactRepository) : fr.k_2<Throwable, dr.o_2<Throwable>> {

    override fun apply(throwable: Throwable): dr.o_2<Throwable> {
        // Every throwable is replaced by a RepositoryException that holds only the mapped error
        // type.
        return dr.o_2.h(UsageControlsContactRepository.wrapThrowable(repository, throwable))
    }

}
