/*
 * Serves account data by combining a local Repository of Account with calls to AccountApi. Reads
 * come from accountRepository, while each network call is followed by two private mappers: one
 * turns a non-successful Retrofit response into a RepositoryException typed by ErrorMapper, and
 * the other converts thrown errors the same way. patchAccount writes the server's copy back into
 * the repository and then posts ACCOUNT_REFRESHED on eventBus. refresh runs profile refresh,
 * repository refresh, drive SDK start-up, device clearing and user-property setup strictly one
 * after another while refreshInProgress is set.
 */
package com.dallenia.safepath.family.core.data.service

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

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

/**
 * eventBus is public because AccountRefreshedNotifier reads it from this instance; driveManager is
 * a dagger.Lazy, so the DriveManager is only obtained once refresh() is called.
 */
class AccountServiceImpl2(
    private val accountRepository: Repository<Any, Account>,
    private val deviceService: DeviceService,
    val eventBus: org.greenrobot.eventbus.EventBus,
    private val userPropertiesService: AccountSourceFactory,
    private val profileService: ProfileService,
    private val accountApi: AccountApi,
    private val geofenceRequester: GeofenceRequester,
    private val driveManager: dagger.Lazy<DriveManager>
) : AccountService2 {

    /** Set while a refresh runs (from its subscription until MultiActionRunnable kind 4 clears it, or until it fails). */
    @JvmField
    val refreshInProgress = java.util.concurrent.atomic.AtomicBoolean(false)

    /**
     * Lets a successful export response through unchanged, body included; any other status becomes
     * a RepositoryException whose type ErrorMapper derives from the response, logged as a warning
     * before being emitted.
     */
    private object AccountResponseMapper : io.reactivex.rxjava3.functions.Function<retrofit2.Response<okhttp3.ResponseBody>, io.reactivex.rxjava3.core.Single<retrofit2.Response<okhttp3.ResponseBody>>> {
        override fun apply(t: retrofit2.Response<okhttp3.ResponseBody>): io.reactivex.rxjava3.core.Single<retrofit2.Response<okhttp3.ResponseBody>> {
            return when {
                t.isSuccessful() -> {
                    io.reactivex.rxjava3.core.Single.just(t)
                }
                else -> {
                    val throwable = RepositoryException(ErrorMapper.errorTypeFromResponse(t))
                    Timber.w(throwable)
                    io.reactivex.rxjava3.core.Single.error(throwable)
                }
            }
        }
    }

    /**
     * Attached after flatMap in getAccountResponse, so it receives both transport failures and the
     * RepositoryException from AccountResponseMapper; either one is logged and wrapped again with
     * the type ErrorMapper.errorTypeOf assigns.
     */
    private object AccountErrorMapper : io.reactivex.rxjava3.functions.Function<Throwable, io.reactivex.rxjava3.core.Single<retrofit2.Response<okhttp3.ResponseBody>>> {
        override fun apply(t: Throwable): io.reactivex.rxjava3.core.Single<retrofit2.Response<okhttp3.ResponseBody>> {
            Timber.w(t)
            return io.reactivex.rxjava3.core.Single.error(RepositoryException(ErrorMapper.errorTypeOf(t)))
        }
    }

    /**
     * Used by refresh: for each account it is given, returns the Completable from
     * createAccountSource, so refresh waits for that work before completing.
     */
    private class UserPropertiesMapper(private val userPropertiesService: AccountSourceFactory) :
        io.reactivex.rxjava3.functions.Function<Account, io.reactivex.rxjava3.core.Completable> {
        override fun apply(t: Account): io.reactivex.rxjava3.core.Completable {
            return userPropertiesService.createAccountSource(t)
        }
    }

    /**
     * Used by clearAccount; a successful response completes without reading the body, and any
     * other status fails with a RepositoryException typed from the response.
     */
    private object SignOutResponseMapper : io.reactivex.rxjava3.functions.Function<retrofit2.Response<*>, io.reactivex.rxjava3.core.Completable> {
        override fun apply(t: retrofit2.Response<*>): io.reactivex.rxjava3.core.Completable {
            return when {
                t.isSuccessful() -> io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE
                else -> {
                    val e = RepositoryException(ErrorMapper.errorTypeFromResponse(t))
                    Timber.w(e)
                    io.reactivex.rxjava3.core.Completable.error(e)
                }
            }
        }
    }

    /**
     * Catches every error of clearAccount's chain, including the one from SignOutResponseMapper,
     * and re-emits it as a RepositoryException typed by ErrorMapper.errorTypeOf.
     */
    private object SignOutErrorMapper : io.reactivex.rxjava3.functions.Function<Throwable, io.reactivex.rxjava3.core.Completable> {
        override fun apply(t: Throwable): io.reactivex.rxjava3.core.Completable {
            Timber.w(t)
            return io.reactivex.rxjava3.core.Completable.error(RepositoryException(ErrorMapper.errorTypeOf(t)))
        }
    }

    private object DeleteResponseMapper : io.reactivex.rxjava3.functions.Function<retrofit2.Response<*>, io.reactivex.rxjava3.core.Completable> {
        override fun apply(t: retrofit2.Response<*>): io.reactivex.rxjava3.core.Completable {
            return when {
                t.isSuccessful() -> io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE
                else -> {
                    val e = RepositoryException(ErrorMapper.errorTypeFromResponse(t))
                    Timber.w(e)
                    io.reactivex.rxjava3.core.Completable.error(e)
                }
            }
        }
    }

    /**
     * Error side of deleteAccount; like SignOutErrorMapper it also receives the
     * RepositoryException raised by DeleteResponseMapper and wraps it again.
     */
    private object DeleteErrorMapper : io.reactivex.rxjava3.functions.Function<Throwable, io.reactivex.rxjava3.core.Completable> {
        override fun apply(t: Throwable): io.reactivex.rxjava3.core.Completable {
            Timber.w(t)
            return io.reactivex.rxjava3.core.Completable.error(RepositoryException(ErrorMapper.errorTypeOf(t)))
        }
    }

    /**
     * Passes a null key to the repository and returns its Flowable as it is.
     */
    override fun get(): io.reactivex.rxjava3.core.Flowable<Account> {
        return accountRepository.get(null)
    }

    /**
     * Stays true only while every account allows internet, and a missing data block or flag counts
     * as allowed. Example: seed true, then accounts with flag true, null data and flag false give
     * true, true, false; once false, it stays false.
     */
    private object InternetEnabledCombiner : io.reactivex.rxjava3.functions.BiFunction<Boolean, Account, Boolean> {
        override fun apply(connected: Boolean, account: Account): Boolean {
            return connected && ((account.data?.isInternetEnabled) ?: true)
        }
    }

    /**
     * The reduction emits only when get() completes; if no account was emitted the result is the
     * seed true, and any error from get() also yields true.
     */
    override fun observeInternetEnabled(): io.reactivex.rxjava3.core.Single<Boolean> {
        val connected = true
        // reduces every emitted account into a single flag, seeded with true
        return io.reactivex.rxjava3.internal.operators.flowable.FlowableReduceSeedSingle(get(), connected, InternetEnabledCombiner).onErrorReturnItem(connected)
    }

    override fun getAccountResponse(): io.reactivex.rxjava3.core.Single<retrofit2.Response<okhttp3.ResponseBody>> {
        return accountApi.exportAccountData()
            .flatMap(AccountResponseMapper)
            .onErrorResumeNext(AccountErrorMapper)
    }

    /**
     * Replaces the stored account, then saves the value replace emits through updateAccount; if
     * replace completes without a value, the Completable completes and nothing is saved.
     */
    override fun createAccount(data: Account): io.reactivex.rxjava3.core.Completable {
        return io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatMapCompletable(accountRepository.replace(data), io.reactivex.rxjava3.functions.Function<Account, io.reactivex.rxjava3.core.Completable> { updateAccount(it) })
    }

    /**
     * The saved account the repository emits is discarded; only completion or failure reaches the
     * caller.
     */
    override fun updateAccount(data: Account): io.reactivex.rxjava3.core.Completable {
        return io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable(accountRepository.save(data))
    }

    /**
     * A request is sent only when diff.first is true and diff.second is non-null; diff.second goes out as a JSON
     * Patch body.
     */
    override fun patchAccount(uuid: String, diff: androidx.core.util.Pair<Boolean, String>): io.reactivex.rxjava3.core.Maybe<Account> {
        if (diff.first == true) {
            diff.second?.let {
                // The body is the diff text exactly as given, sent with the JSON Patch media type.
                val requestBody = it.toRequestBody("application/json-patch+json".toMediaType())
                // Errors thrown by accountApi.updateAccount itself are not mapped here and reach
                // the subscriber unchanged; only the Response is inspected below.
                return io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe(
                    accountApi.updateAccount(uuid, requestBody),
                    io.reactivex.rxjava3.functions.Function<retrofit2.Response<Account>, io.reactivex.rxjava3.core.Maybe<Account>> { apiResponse ->
                        when {
                            apiResponse.isSuccessful() -> {
                                // The server's account is saved locally; ACCOUNT_REFRESHED is
                                // posted only if save emits the stored account, not if it
                                // completes empty.
                                apiResponse.body()?.let { account ->
                                    Timber.e("AccountServiceKT: patch OK")
                                    accountRepository.save(account)
                                        .doOnSuccess(AccountRefreshedNotifier<Account>(this))
                                } ?: run {
                                    // A successful response without a body leaves nothing to save,
                                    // so it fails with UNKNOWN_ERROR.
                                    val throwable = RepositoryException(ErrorType.UNKNOWN_ERROR)
                                    Timber.e(throwable)
                                    io.reactivex.rxjava3.core.Maybe.error(throwable)
                                }
                            }
                            else -> {
                                // For a non-successful status, the error type comes from the
                                // response and is logged as a warning.
                                val throwable = RepositoryException(ErrorMapper.errorTypeFromResponse(apiResponse))
                                Timber.w(throwable)
                                io.reactivex.rxjava3.core.Maybe.error(throwable)
                            }
                        }
                    }
                )
            }
        }
        // Reached when diff.first is not true or diff.second is null; nothing is sent and io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty.INSTANCE is
        // returned.
        Timber.d("udid:%s|patch doesn't have any differences.", uuid)
        // The empty Maybe never emits an item, so no value of the wrong type can reach a
        // subscriber through this cast.
        @Suppress("UNCHECKED_CAST")
        return io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty.INSTANCE as io.reactivex.rxjava3.core.Maybe<Account>
    }

    override fun clearAccount(): io.reactivex.rxjava3.core.Completable {
        return accountApi.deleteAccountData()
            .flatMapCompletable(SignOutResponseMapper)
            .onErrorResumeNext(SignOutErrorMapper)
    }

    override fun deleteAccount(): io.reactivex.rxjava3.core.Completable {
        return accountApi.deleteAccount()
            .flatMapCompletable(DeleteResponseMapper)
            .onErrorResumeNext(DeleteErrorMapper)
    }

    /**
     * The profile refresh must finish before the repository refresh starts; if either one fails,
     * nothing later in the chain runs.
     */
    override fun refresh(): io.reactivex.rxjava3.core.Completable {
        val refreshed = profileService.refresh()
            .andThen(accountRepository.refresh())
        // Resolved when refresh() is called, not when the returned Completable is subscribed.
        val manager = driveManager.get()
        // Each andThen step starts only after the previous one completes. SDK start-up runs on the
        // manager's io scheduler and is observed on its main scheduler; then devices are cleared;
        // then every account emitted by get() gets its account source. The refresh completes only
        // when get() completes, and a failure at any step skips the rest and clears
        // refreshInProgress.
        return refreshed
            .andThen(manager.initSdk().subscribeOn(manager.schedulers.ioScheduler()).observeOn(manager.schedulers.main()))
            .andThen(deviceService.clearDevices())
            .andThen(get().flatMapCompletable(UserPropertiesMapper(userPropertiesService)))
            .doOnSubscribe { refreshInProgress.set(true) }
            .doOnComplete(MultiActionRunnable(this, 4))
            .doOnError { refreshInProgress.set(false) }
    }
}
