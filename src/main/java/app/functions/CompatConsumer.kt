package app.functions

/** A consumer handed to Rx chains as an error or value handler. */
fun interface CompatConsumer<T> : io.reactivex.rxjava3.functions.Consumer<T>
