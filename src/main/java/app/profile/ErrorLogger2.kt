package app.profile

class ErrorLogger2 : fr.e_2<Throwable> {

    /**
     * Hands each throwable to vu.a_2.a.e; nothing is rethrown from here.
     */
    override fun accept(throwable: Throwable) {
        vu.a_2.a.e(throwable)
    }

    companion object {
        @JvmField
        val errorLogger = ErrorLogger2()
    }
}
