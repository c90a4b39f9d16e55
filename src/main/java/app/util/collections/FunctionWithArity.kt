package app.util.collections

import kotlin.Function as BaseFunction

/**
 * A function that reports how many parameters it takes.
 */
public interface FunctionWithArity<out R> : BaseFunction<R> {
    /**
     * Number of parameters; LambdaBase fixes it at construction.
     */
    public val arity: Int
}
