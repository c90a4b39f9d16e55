/*
 * Posts ACCOUNT_REFRESHED on the account service's eventBus each time it receives an account; the
 * account's contents are not read.
 */
package com.dallenia.safepath.family.core.data.service

import com.dallenia.safepath.family.core.data.model.Account
import analytics.Analytics

class AccountRefreshedNotifier<T>(private val accountService: AccountServiceImpl2) : io.reactivex.rxjava3.functions.Consumer<Account> {
    override fun accept(t: Account) {
        Analytics.postEvent("ACCOUNT_REFRESHED", accountService.eventBus)
    }
}
