package app.profile

class ErrorLogger2 : io.reactivex.rxjava3.functions.Consumer<Throwable> {

    /**
     * Hands each throwable to timber.log.Timber.Forest.e; nothing is rethrown from here.
     */
    override fun accept(throwable: Throwable) {
        timber.log.Timber.e(throwable)
    }

    companion object {
        @JvmField
        val errorLogger = ErrorLogger2()
    }
}
