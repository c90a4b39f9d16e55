package common

/** Does nothing: the completion (or item) handler of a stream whose results are not needed. */
class EmptyActions private constructor() : io.reactivex.rxjava3.functions.Action, io.reactivex.rxjava3.functions.Consumer<Any?> {
    override fun run() = Unit

    override fun accept(t: Any?) = Unit

    companion object {
        @JvmField
        val INSTANCE = EmptyActions()
    }
}
