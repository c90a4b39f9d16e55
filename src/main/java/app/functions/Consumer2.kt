package app.functions

/**
 * A consumer handed to Rx chains (accept) that can also be called as a one-argument function
 * (invoke). An implementation overrides one of the two; the other calls it.
 */
interface Consumer2<T> : io.reactivex.rxjava3.functions.Consumer<T> {

    override fun accept(t: T) {
        invoke(t)
    }

    fun invoke(t: T) {
        accept(t)
    }
}
