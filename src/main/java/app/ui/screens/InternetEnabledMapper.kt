package app.ui.screens

import com.dallenia.safepath.family.core.data.model.Account

/**
 * Holds no state; the two instances behave identically.
 */
class InternetEnabledMapper : io.reactivex.rxjava3.functions.Function<Account, Any>, xb.x0_2<Any?> {

    companion object {

        @JvmField
        val INSTANCE = InternetEnabledMapper()

        @JvmField
        val INSTANCE_ALT = InternetEnabledMapper()
    }

    /**
     * Missing account data counts as internet enabled.
     */
    override fun apply(account: Account): Any = account.data?.isInternetEnabled ?: true

    override fun zza(): Any? {
        // Reading the static field initialises its class before the lookup below.
        val defaults: xb.y0_2 = xb.z0_2.c
        return (pb.db_2.b.a.zza() as pb.eb_2).zza()
    }
}
