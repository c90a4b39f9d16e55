package app.functions

/** A task without input or result, run when an Rx chain completes or a toggle is saved. */
fun interface Action : io.reactivex.rxjava3.functions.Action
