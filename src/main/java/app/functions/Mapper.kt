package app.functions

/** A mapping step handed to Rx chains (map, flatMap). */
fun interface Mapper<T, R> : io.reactivex.rxjava3.functions.Function<T, R>
