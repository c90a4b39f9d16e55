package app.rx

/** The name the trip-summary consumers use for RxJava's Consumer. */
typealias Consumer2<T> = io.reactivex.rxjava3.functions.Consumer<T>
