/*
 * Maps an account to its internet flag, for getProfileSettings' account check. It also implements
 * x0_2, whose zza reads a static field and then returns the result of another lookup.
 */
package app.ui.screens

import com.dallenia.safepath.family.core.data.model.Account

class InternetEnabledMapper : io.reactivex.rxjava3.functions.Function<Account, Any>, app.analytics.tasks.x0_2<Any?> {

    companion object {

        @JvmField
        val INSTANCE = InternetEnabledMapper()

        @JvmField
        val INSTANCE_ALT = InternetEnabledMapper()
    }

    /**
     * A null data object gives true, so the internet flag defaults to enabled.
     */
    override fun apply(account: Account): Any = account.data?.isInternetEnabled ?: true

    override fun zza(): Any? {
        // Reading the static field initialises its class before the lookup below.
        val defaults: app.analytics.tasks.y0_2 = app.analytics.tasks.z0_2.c
        return app.net.host.v9_2.b.zza().zza()
    }
}
