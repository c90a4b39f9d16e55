/*
 * Runs a foreground sync for Ring. onCreate pulls its collaborators from the singleton component
 * and shows the foreground notification, then either calls retrySync or stops at once when no
 * token is stored. retrySync exchanges the stored refresh token through upgradeService and saves
 * the new refresh token under an encrypted preference key. It then starts syncRing with the new
 * access token. Both subscriptions go into the inherited disposables; refresh failures end in
 * handleSyncError, while syncRing errors go to SyncErrorConsumer.
 */
package com.dallenia.safepath.family.core.services.foreground.ring

import androidx.compose.ui.platform.RxHelpers as ObservableUtils
import app.di.SubcomponentHolder
import com.dallenia.safepath.family.core.data.model.AuthenticationResult
import com.dallenia.safepath.family.core.data.model.migration.RefreshTokensResult
import com.dallenia.safepath.family.core.exception.RepositoryException
import com.dallenia.safepath.family.core.util.ring.Crypt
import app.service.callbacks.DeferredActionRunnable
import app.service.callbacks.SyncErrorConsumer
import app.service.callbacks.SyncService
import io.reactivex.rxjava3.core.Single
import app.bootstrap.RingTokenStore
import timber.log.Timber
import api.error.ErrorType
import java.security.NoSuchAlgorithmException

class RingSyncForegroundService : SyncService() {

    /**
     * Assigned in onCreate before retrySync runs, and reading it earlier throws
     * UninitializedPropertyAccessException. It supplies both the stored Ring token and the
     * password used to build the preference key.
     */
    lateinit var shredPrefRing: RingTokenStore

    /**
     * An empty or missing stored token fails the chain with a client error instead of calling the
     * service, so handleSyncError handles it like a failed refresh.
     */
    override fun retrySync() {
        val refreshTokenSingle = shredPrefRing.ringToken.let { refreshToken ->
            if (refreshToken.isNullOrEmpty()) {
                Timber.e("Refresh token of Ring is null or empty")
                Single.error<RefreshTokensResult>(RepositoryException(ErrorType.CLIENT_ERROR))
            } else upgradeService.refreshRingToken(refreshToken)
        }
        // Because the chain subscribes on the IO scheduler but observes on the main thread, the
        // response check, the key encryption and the preference write below all run on the main
        // thread.
        disposables.add(
            refreshTokenSingle
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainThreadScheduler())
                .subscribe(
                    { response ->
                        val refreshTokenResult =
                            if (response.accessToken.isNullOrEmpty() || response.refreshToken.isNullOrEmpty()) {
                                Timber.e("Data of refresh token are wrong")
                                // The response arrived as a success, so handleSyncError is called
                                // here directly; returning null then skips both storing the token
                                // and starting the sync.
                                handleSyncError(RepositoryException(ErrorType.CLIENT_ERROR))
                                null
                            } else response

                        if (refreshTokenResult != null) {
                            refreshTokenResult.refreshToken?.let { refreshToken ->
                                val ringStore = shredPrefRing
                                // The preference key is the encrypted form of "refresh_token";
                                // if encryption fails the plain key name is kept
                                var preferenceKey: String? = "refresh_token"
                                val password = ringStore.cryptPassword
                                val crypt = Crypt(password)
                                try {
                                    // A null password leaves no key at all, so the new refresh
                                    // token is not written, though the sync with the access token
                                    // still starts below.
                                    preferenceKey = if (password == null) {
                                        null
                                    } else {
                                        try {
                                            // deriveKey uses the password as the PBKDF2 secret
                                            // and, here, also as its salt, with 100 iterations and
                                            // a 128-bit result, so the same password always yields
                                            // the same AES key.
                                            val key = crypt.deriveKey(password.toByteArray(Charsets.UTF_8))
                                            // The 13 bytes of the key name pad to one 16-byte AES
                                            // block, which bytesToHex writes as 32 uppercase hex
                                            // characters.
                                            crypt.bytesToHex(
                                                crypt.encryptAes(key, "refresh_token".toByteArray(Charsets.UTF_8))
                                            )
                                        } catch (e: NoSuchAlgorithmException) {
                                            // Wrapping the derivation failure in CannotEncrypt
                                            // lets the single outer catch handle it together with
                                            // the CannotEncrypt that encryptAes throws itself.
                                            throw Crypt.CannotEncrypt(e)
                                        }
                                    }
                                } catch (encrypt: Crypt.CannotEncrypt) {
                                }
                                if (preferenceKey != null) {
                                    // If the store's preferences are null, nothing is saved;
                                    // apply() writes in the background and reports no error.
                                    RingTokenStore.preferences?.edit()?.putString(preferenceKey, refreshToken)?.apply()
                                }
                            }

                            val authentication = AuthenticationResult()
                            authentication.accessToken = refreshTokenResult.accessToken

                            // The sync subscription joins the same disposables as the refresh. Its
                            // success goes to DeferredActionRunnable and its error to
                            // SyncErrorConsumer.
                            disposables.add(
                                ObservableUtils.b(
                                    upgradeService.syncRing(authentication.accessToken),
                                    schedulerProvider
                                ).subscribe(DeferredActionRunnable(this, 0), SyncErrorConsumer(this))
                            )
                        }
                    },
                    { throwable ->
                        handleSyncError(throwable)
                    }
                )
        )
    }

    override fun onAuthError() {
        ringSyncHelper.cancelTokenValidityExpiration()
    }

    override fun onCreate() {
        // These must be set before retrySync is called below, because it reads shredPrefRing,
        // upgradeService and schedulerProvider.
        val component = component() as SubcomponentHolder
        sessionManager = component.singletonComponent.sessionManager()
        ringSyncHelper = component.singletonComponent.ringSyncHelperProvider.get()
        upgradeService = component.singletonComponent.upgradeService()
        eventBus = component.singletonComponent.eventBusProvider.get()
        schedulerProvider = component.singletonComponent.schedulersProvider.get()
        shredPrefRing = component.singletonComponent.ringTokenStoreProvider.get()
        super.onCreate()

        // The notification is shown before the token check, so even a run with no token enters the
        // foreground briefly before stopping.
        startForegroundNotification(SyncService.SyncForegroundNotification(this))

        Timber.i("Process of sync data will start foreground service")
        // Only null counts as missing here; an empty token still reaches retrySync, which then
        // fails with a client error.
        val isTokenExist = shredPrefRing.ringToken != null

        if (isTokenExist) {
            retrySync()
        } else {
            // stopForeground(true) also removes the notification before stopSelf ends the service.
            stopForeground(true)
            stopSelf()
        }
    }

    companion object
}
