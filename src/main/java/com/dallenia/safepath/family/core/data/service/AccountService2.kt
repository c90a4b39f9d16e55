package com.dallenia.safepath.family.core.data.service

import com.dallenia.safepath.family.core.data.model.Account

interface AccountService2 {

    fun getAccountResponse(): dr.u_2<ru.w_2<mt.e0_2>>
    fun get(): dr.h_2<Account>
    fun observeInternetEnabled(): dr.u_2<Boolean>
    fun createAccount(data: Account): dr.b_2
    fun updateAccount(data: Account): dr.b_2
    /**
     * The implementation only sends a request when diff.a is true and diff.b holds the patch body.
     */
    fun patchAccount(uuid: String, diff: y2.d_2<Boolean, String>): dr.k_2<Account>
    fun clearAccount(): dr.b_2
    fun deleteAccount(): dr.b_2
    fun refresh(): dr.b_2

}
