package app.util.collections

import kotlin.Function

/**
 * A function that reports how many parameters it takes.
 */
public interface FunctionWithArity<out R> : Function<R> {
    /**
     * Number of parameters; LambdaBase fixes it at construction.
     */
    public val arity: Int
}
