package app.safezone

object ProfilesErrorFallback : fr.k_2<Throwable, dr.u_2<Int>> {
    /**
     * Logs the error, then substitutes 0 as the result.
     */
    override fun apply(t: Throwable): dr.u_2<Int> {
        vu.a_2.a.e(t)
        return dr.u_2.r(0)
    }
}
