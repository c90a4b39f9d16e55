/*
 * Contract for account operations, each returning an Rx type: a Flowable of the stored account, a
 * Single for the export response and the internet flag, Completables for writes, deletion and
 * refresh, and a Maybe for patching. The two members with bodies are aliases, so an implementation
 * that overrides deleteAccount or clearAccount changes them too.
 */
package com.dallenia.safepath.family.core.data.service

import com.dallenia.safepath.family.core.data.model.Account

interface AccountService2 {

    fun getAccountResponse(): io.reactivex.rxjava3.core.Single<retrofit2.Response<okhttp3.ResponseBody>>
    fun get(): io.reactivex.rxjava3.core.Flowable<Account>
    fun observeInternetEnabled(): io.reactivex.rxjava3.core.Single<Boolean>
    fun createAccount(data: Account): io.reactivex.rxjava3.core.Completable
    fun updateAccount(data: Account): io.reactivex.rxjava3.core.Completable
    fun patchAccount(uuid: String, diff: androidx.core.util.Pair<Boolean, String>): io.reactivex.rxjava3.core.Maybe<Account>
    fun clearAccount(): io.reactivex.rxjava3.core.Completable
    fun deleteAccount(): io.reactivex.rxjava3.core.Completable
    fun refresh(): io.reactivex.rxjava3.core.Completable

    /** Deactivates the account (the settings screen's name for deleteAccount). */
    fun deactivateAccount(): io.reactivex.rxjava3.core.Completable = deleteAccount()

    /** Deletes the account's location data on the server (DELETE api/account/data, i.e. clearAccount). */
    fun deleteLocationData(): io.reactivex.rxjava3.core.Completable = clearAccount()

}
