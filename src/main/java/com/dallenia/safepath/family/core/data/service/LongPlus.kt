/*
 * Two-argument function object that casts both arguments to Long and returns their sum, registered
 * as a plus reference.
 */
package com.dallenia.safepath.family.core.data.service

object LongPlus : kotlin.jvm.internal.FunctionReferenceImpl(2, java.lang.Long.TYPE, "plus", "plus(J)J", 0),
    kotlin.jvm.functions.Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any = (p1 as Long) + (p2 as Long)
}
