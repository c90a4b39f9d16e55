/*
 * Turns a Wifi into a Completable: a PAIRED status completes at once, and any other status makes
 * the Completable fail with WifiPasswordException.
 */
package com.dallenia.safepath.family.core.activity.homebase

import com.dallenia.safepath.homebase.data.model.Wifi
import com.dallenia.safepath.homebase.data.model.WifiStatus
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Completable

object PairedWifiMapper : Function<Wifi, Completable> {
    override fun apply(t: Wifi): Completable {
        return when (t.status) {
            WifiStatus.PAIRED -> CompletableEmpty.INSTANCE
            else -> Completable.error(HomeBaseEnterWiFiPasswordViewModel.WifiPasswordException())
        }
    }
}
