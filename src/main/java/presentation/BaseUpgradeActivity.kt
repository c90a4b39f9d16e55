/*
 * Base activity for an upgrade flow that finishes with RESULT_OK on resume once the user is logged
 * in. observeUpgrade refreshes devices through the upgrade service only while a sync is in
 * progress, and otherwise returns a Completable that completes at once; subscribing is left to the
 * caller. Error dialogs for legal-documents acceptance are suppressed by returning null.
 */
package presentation

import android.app.Activity
import android.content.DialogInterface
import androidx.compose.ui.platform.RxHelpers
import api.error.ErrorType
import app.callback.DispatchRunnable
import app.common2.PostLoginSync
import app.device.SchedulerProvider
import app.ring.sync.RingSyncApi
import javax.inject.Inject

abstract class BaseUpgradeActivity : BaseActivity() {

    @Inject
    lateinit var ringSyncHelper: PostLoginSync

    @Inject
    lateinit var upgradeService: RingSyncApi

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    private val disposables: io.reactivex.rxjava3.disposables.CompositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /** The ring sync's subscriptions (disposed in onDestroy); subclasses keep their own `disposables`. */
    fun ringSyncDisposables(): io.reactivex.rxjava3.disposables.CompositeDisposable = disposables

    /**
     * Final, so subclasses cannot bring back the dialog for LEGAL_DOCUMENTS_ACCEPTANCE.
     */
    final override fun queryWithDismiss(errorType: ErrorType?, listener: DialogInterface.OnDismissListener?) = if (errorType == ErrorType.LEGAL_DOCUMENTS_ACCEPTANCE) null else super.queryWithDismiss(errorType, listener)

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onResume() {
        super.onResume()
        if (ringSyncHelper.loggedIn) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    fun observeUpgrade(): io.reactivex.rxjava3.core.Completable =
        if (::ringSyncHelper.isInitialized && ringSyncHelper.syncInProgress) {
            RxHelpers.b(upgradeService.refreshDevices().doOnComplete(DispatchRunnable(this, 2)), schedulerProvider)
        } else {
            io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE
        }
}
