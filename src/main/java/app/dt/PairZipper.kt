package app.dt

import io.reactivex.rxjava3.functions.BiFunction

/** Zips two results into a Pair, first with first. Stateless, so one instance serves all. */
object PairZipper : BiFunction<Any, Any, Pair<Any, Any>> {
    override fun apply(first: Any, second: Any): Pair<Any, Any> = Pair(first, second)
}
