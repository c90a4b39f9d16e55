/*
 * Starts foreground services through a ServiceStarter on an executor, holding back intents the app
 * may not start yet and replaying them after an unblock. startForegroundService and
 * unblockStartForegroundService only queue work on executorService, and the default executor runs
 * that work one task at a time in order. A blocked intent makes foregroundServiceUnblocker create
 * unblock requests. An unblock records a timestamped UnblockerEvent, which lets direct starts
 * through for eight seconds, then flushes the held intents and cancels the requests.
 */
package com.talvario.sdk.internal.service

import android.app.ForegroundServiceStartNotAllowedException
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import com.talvario.sdk.CLog
import com.talvario.sdk.Clock
import com.talvario.sdk.types.AppImportance
import com.talvario.sdk.util.BatteryOptimizationUtils
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class Android12ForegroundServiceLauncher @JvmOverloads constructor(
    private val context: Context,
    private val blockedIntents: MutableList<Intent>,
    private val executorService: ExecutorService,
    private val foregroundServiceUnblocker: ForegroundServiceUnblocker,
    private val serviceStarter: ServiceStarter,
    private val throwOnFailure: Boolean
) : ForegroundServiceLauncher {

    /**
     * Written on the caller's thread by unblockStartForegroundService and read by
     * wasRecentlyUnblocked inside executor tasks; it stays null until the first unblock.
     */
    private var lastUnblockEvent: UnblockerEvent? = null

    /**
     * Supplies an empty list and a single-thread executor, so queued starts and flushes run one
     * after another in the order they were submitted.
     */
    constructor(
        context: Context,
        foregroundServiceUnblocker: ForegroundServiceUnblocker,
        serviceStarter: ServiceStarter,
        throwOnFailure: Boolean
    ) : this(
        context,
        ArrayList(),
        Executors.newSingleThreadExecutor(),
        foregroundServiceUnblocker,
        serviceStarter,
        throwOnFailure
    )

    /**
     * Starts held intents in list order and removes each after its attempt, so a failure that is
     * not rethrown drops that intent for good.
     */
    private fun flushBlockedIntents() {
        val iterator = blockedIntents.iterator()
        while (iterator.hasNext()) {
            val it = iterator.next()
            try {
                CLog.i(TAG, "Start foreground service with blocked intent: $it")
                serviceStarter.start(it)
            } catch (e: ForegroundServiceStartNotAllowedException) {
                CLog.e(TAG, "Failed to start foreground service with blocked intent: $it", e)
                if (throwOnFailure) {
                    throw e
                }
            }
            iterator.remove()
        }
        // Runs only after every intent was tried; if a failure is rethrown, the failed intent and
        // those after it stay in the list for a later flush.
        blockedIntents.clear()
    }

    /**
     * If the flush rethrows, cancelUnblockRequests is skipped and the exception ends this executor
     * task.
     */
    private fun releaseBlockedIntents() {
        flushBlockedIntents()
        foregroundServiceUnblocker.cancelUnblockRequests()
    }

    /**
     * The timestamp is set before the flush is queued, so a start queued after it sees the recent
     * unblock when it runs.
     */
    override fun unblockStartForegroundService(from: String) {
        CLog.i(TAG, "Unblock foreground service start with reason: $from")
        lastUnblockEvent = UnblockerEvent(from, Clock.now())
        executorService.execute(::releaseBlockedIntents)
    }

    private fun startOrBlock(intent: Intent) {
        // The service is started only while the app is in the foreground, runs a foreground service, is exempt
        // from battery optimizations or was recently unblocked; otherwise the intent is kept for later.
        val appImportance = BatteryOptimizationUtils.getAppImportance()
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        if (appImportance == AppImportance.FOREGROUND ||
            appImportance == AppImportance.FOREGROUND_SERVICE ||
            powerManager.isIgnoringBatteryOptimizations(context.packageName) ||
            wasRecentlyUnblocked()
        ) {
            // Older held intents start before this one so the order of starts is kept. The inner
            // catch can only fire when throwOnFailure is set; it appends the new intent behind the
            // remaining ones and lets the same exception reach the outer catch, which logs and
            // rethrows it.
            try {
                try {
                    flushBlockedIntents()
                } catch (e: ForegroundServiceStartNotAllowedException) {
                    blockedIntents.add(intent)
                    throw e
                }
                CLog.i(TAG, "Start foreground service with: $intent")
                serviceStarter.start(intent)
                // Unblock requests are cancelled only after this start succeeds; a failure leaves
                // them pending.
                foregroundServiceUnblocker.cancelUnblockRequests()
            } catch (e: ForegroundServiceStartNotAllowedException) {
                CLog.e(TAG, "Failed to start foreground service with: $intent", e)
                if (throwOnFailure) {
                    throw e
                }
            }
        } else {
            CLog.w(TAG, "Skipping service start: startForegroundService is not allowed: ${intent.action}")
            blockedIntents.add(intent)
            // Called for every blocked intent, not once per batch of held intents.
            foregroundServiceUnblocker.createUnblockRequests()
        }
    }

    /**
     * Return true if an unblocking event was recorded in the past 8 seconds.
     */
    private fun wasRecentlyUnblocked(): Boolean =
        lastUnblockEvent?.let {
            // Example: an unblock at 1000 and a check at 8999 give 7999 ms, which passes; at 9000
            // the 8000 ms gap fails because the bound is strict. The seconds value is only logged
            // and truncates, so 7999 ms shows as 7.
            val elapsedTimeInMillis = Clock.now() - it.time
            val elapsedTimeInSeconds = TimeUnit.MILLISECONDS.toSeconds(elapsedTimeInMillis)
            CLog.i(TAG, "Last unblocking event ${it.name} was seen $elapsedTimeInSeconds seconds ago")
            elapsedTimeInMillis < TimeUnit.SECONDS.toMillis(8L)
        } ?: run {
            CLog.i(TAG, "No unblocking events have been seen")
            false
        }

    override fun startForegroundService(intent: Intent) {
        // The start happens later on the executor, so its exceptions, including ones rethrown
        // under throwOnFailure, never reach this caller.
        executorService.execute { startOrBlock(intent) }
    }

    companion object {

        const val TAG = "Android12FGSLauncher"
    }
}
