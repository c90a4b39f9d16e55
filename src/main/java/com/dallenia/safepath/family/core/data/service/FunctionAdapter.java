/*
 * Adapts a Kotlin two-argument function to java.util.function.BiFunction. The wrapped function
 * must return a Long or null, or the cast throws ClassCastException.
 */
package com.dallenia.safepath.family.core.data.service;

import java.util.function.BiFunction;

public final class FunctionAdapter implements BiFunction {
    public final kotlin.jvm.functions.Function2 function;

    public FunctionAdapter(kotlin.jvm.functions.Function2 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object p1, Object p2) {
        kotlin.jvm.functions.Function2 function = this.function;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (Long) function.invoke(p1, p2);
    }
}
