package com.dallenia.safepath.family.core.activity.main

import com.dallenia.safepath.family.core.exception.RepositoryException

import dr.u_2

import api.error.ErrorMapper

import fr.k_2

object RepositoryErrorMapper2 : k_2<Throwable, Any?> {
    /**
     * Any error becomes a RepositoryException that carries the mapped message.
     */
    override fun apply(it: Throwable): Any? = u_2.k<Any>(RepositoryException(ErrorMapper.getMessage(it)))
}
