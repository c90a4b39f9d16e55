package com.dallenia.safepath.family.core.data.service

import accountsettings.MultiActionRunnable
import app.analytics.user.AccountSourceFactory
import api.service.AccountApi
import com.dallenia.safepath.family.core.data.model.Account
import com.dallenia.safepath.family.core.data.repository.Repository
import com.dallenia.safepath.family.core.exception.RepositoryException
import com.dallenia.safepath.family.core.geofence.GeofenceRequester
import app.talvario.DriveManager
import api.error.ErrorMapper
import api.error.ErrorType

class AccountServiceImpl2(
    private val accountRepository: Repository<Any, Account>,
    private val deviceService: DeviceService,
    val eventBus: gu.c_2,
    private val userPropertiesService: AccountSourceFactory,
    private val profileService: ProfileService,
    private val accountApi: AccountApi,
    private val geofenceRequester: GeofenceRequester,
    private val driveManager: up.a_2<DriveManager>
) : AccountService2 {

    /**
     * Success responses pass through unchanged; any other response becomes a RepositoryException
     * with the response's error type, logged before being emitted.
     */
    private object AccountResponseMapper : fr.k_2<ru.w_2<mt.e0_2>, dr.u_2<ru.w_2<mt.e0_2>>> {
        override fun apply(t: ru.w_2<mt.e0_2>): dr.u_2<ru.w_2<mt.e0_2>> {
            return when {
                t.a() -> {
                    dr.u_2.r(t)
                }
                else -> {
                    val throwable = RepositoryException(ErrorMapper.responseErrorType(t))
                    vu.a_2.a.n(throwable)
                    dr.u_2.k(throwable)
                }
            }
        }
    }

    /**
     * Thrown errors are wrapped the same way, so both failure paths of getAccountResponse surface
     * as RepositoryException.
     */
    private object AccountErrorMapper : fr.k_2<Throwable, dr.u_2<ru.w_2<mt.e0_2>>> {
        override fun apply(t: Throwable): dr.u_2<ru.w_2<mt.e0_2>> {
            vu.a_2.a.n(t)
            return dr.u_2.k(RepositoryException(ErrorMapper.throwableErrorType(t)))
        }
    }

    private class UserPropertiesMapper(private val userPropertiesService: AccountSourceFactory) :
        fr.k_2<Account, dr.b_2> {
        override fun apply(t: Account): dr.b_2 {
            return userPropertiesService.createAccountSource(t)
        }
    }

    /**
     * Same shape as DeleteResponseMapper: any non-success response fails with a
     * RepositoryException carrying the response's error type.
     */
    private object SignOutResponseMapper : fr.k_2<ru.w_2<*>, dr.b_2> {
        override fun apply(t: ru.w_2<*>): dr.b_2 {
            return when {
                t.a() -> kr.f_2.a
                else -> {
                    val e = RepositoryException(ErrorMapper.responseErrorType(t))
                    vu.a_2.a.n(e)
                    dr.b_2.s(e)
                }
            }
        }
    }

    private object SignOutErrorMapper : fr.k_2<Throwable, dr.b_2> {
        override fun apply(t: Throwable): dr.b_2 {
            vu.a_2.a.n(t)
            return dr.b_2.s(RepositoryException(ErrorMapper.throwableErrorType(t)))
        }
    }

    private object DeleteResponseMapper : fr.k_2<ru.w_2<*>, dr.b_2> {
        override fun apply(t: ru.w_2<*>): dr.b_2 {
            return when {
                t.a() -> kr.f_2.a
                else -> {
                    val e = RepositoryException(ErrorMapper.responseErrorType(t))
                    vu.a_2.a.n(e)
                    dr.b_2.s(e)
                }
            }
        }
    }

    private object DeleteErrorMapper : fr.k_2<Throwable, dr.b_2> {
        override fun apply(t: Throwable): dr.b_2 {
            vu.a_2.a.n(t)
            return dr.b_2.s(RepositoryException(ErrorMapper.throwableErrorType(t)))
        }
    }

    override fun get(): dr.h_2<Account> {
        return accountRepository.get(null)
    }

    /**
     * Missing account data or a null flag counts as enabled; the result is true only when
     * connected is true as well.
     */
    private object InternetEnabledCombiner : fr.c_2<Boolean, Account, Boolean> {
        override fun apply(connected: Boolean, account: Account): Boolean {
            return connected && ((account.data?.isInternetEnabled) ?: true)
        }
    }

    override fun observeInternetEnabled(): dr.u_2<Boolean> {
        val connected = true
        // reduces every emitted account into a single flag, seeded with true
        return lr.p0_2(get(), connected, InternetEnabledCombiner).x(connected)
    }

    override fun getAccountResponse(): dr.u_2<ru.w_2<mt.e0_2>> {
        return accountApi.getAccount()
            .l(AccountResponseMapper)
            .u(AccountErrorMapper)
    }

    /**
     * The account produced by replace is fed into updateAccount, so it is written through save as
     * well.
     */
    override fun createAccount(data: Account): dr.b_2 {
        return mr.j_2(accountRepository.replace(data), fr.k_2<Account, dr.b_2> { updateAccount(it) })
    }

    override fun updateAccount(data: Account): dr.b_2 {
        return mr.p_2(accountRepository.save(data))
    }

    /**
     * A request is sent only when diff.a is true and diff.b is non-null; diff.b goes out as a JSON
     * Patch body.
     */
    override fun patchAccount(uuid: String, diff: y2.d_2<Boolean, String>): dr.k_2<Account> {
        if (diff.a == true) {
            diff.b?.let {
                val requestBody = mt.b0_2.Companion.b(it, mt.w_2.d.a("application/json-patch+json"))
                return pr.m_2(
                    accountApi.updateAccount(uuid, requestBody),
                    fr.k_2<ru.w_2<Account>, dr.k_2<Account>> { apiResponse ->
                        when {
                            apiResponse.a() -> {
                                // A successful response without a body is not saved and fails with
                                // UNKNOWN_ERROR instead.
                                apiResponse.b?.let { account ->
                                    vu.a_2.a.d("AccountServiceKT: patch OK")
                                    // ACCOUNT_REFRESHED is posted with the account emitted by
                                    // save, not with the raw response.
                                    accountRepository.save(account)
                                        .g(AccountRefreshedNotifier<Account>(this))
                                } ?: run {
                                    val throwable = RepositoryException(ErrorType.UNKNOWN_ERROR)
                                    vu.a_2.a.e(throwable)
                                    dr.k_2.h(throwable)
                                }
                            }
                            else -> {
                                val throwable = RepositoryException(ErrorMapper.responseErrorType(apiResponse))
                                vu.a_2.a.n(throwable)
                                dr.k_2.h(throwable)
                            }
                        }
                    }
                )
            }
        }
        // Reached when diff.a is not true or diff.b is null; nothing is sent and mr.g_2.a is
        // returned.
        vu.a_2.a.a("udid:%s|patch doesn't have any differences.", uuid)
        @Suppress("UNCHECKED_CAST")
        return mr.g_2.a as dr.k_2<Account>
    }

    /**
     * Success and failure mapping mirror deleteAccount; only the endpoint differs.
     */
    override fun clearAccount(): dr.b_2 {
        return accountApi.deleteAccountData()
            .m(SignOutResponseMapper)
            .y(SignOutErrorMapper)
    }

    override fun deleteAccount(): dr.b_2 {
        return accountApi.deleteAccount()
            .m(DeleteResponseMapper)
            .y(DeleteErrorMapper)
    }

    /**
     * Chained in this order: profile refresh, account repository refresh, drive SDK init, device
     * clear, user properties from the stored account, then MultiActionRunnable(this, 4).
     */
    override fun refresh(): dr.b_2 {
        val refreshed = profileService.refresh()
            .e(accountRepository.refresh())
        // The DriveManager is obtained through get() on each refresh call, not at construction.
        val manager = driveManager.get()
        return refreshed
            .e(manager.initSdk().E(manager.schedulers.io()).w(manager.schedulers.main()))
            .e(deviceService.clearDevices())
            .e(get().m(UserPropertiesMapper(userPropertiesService)))
            .n(MultiActionRunnable(this, 4))
    }
}
