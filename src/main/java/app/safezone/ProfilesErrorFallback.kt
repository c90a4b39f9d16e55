/*
 * Error fallback for a Single<Int>: it logs the throwable and resumes with 0, so the chain still
 * succeeds.
 */
package app.safezone

object ProfilesErrorFallback : io.reactivex.rxjava3.functions.Function<Throwable, io.reactivex.rxjava3.core.Single<Int>> {
    override fun apply(t: Throwable): io.reactivex.rxjava3.core.Single<Int> {
        timber.log.Timber.e(t)
        return io.reactivex.rxjava3.core.Single.just(0)
    }
}
