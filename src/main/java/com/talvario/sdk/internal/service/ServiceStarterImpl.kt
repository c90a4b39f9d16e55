/*
 * Starts and stops one service and copes with a stop that arrives before the service has reported
 * its start. start launches the intent and sets running. A stop in that window only sets
 * stopRequested, and the later onServiceStarted call clears running and carries out the deferred
 * stop.
 */
package com.talvario.sdk.internal.service

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.talvario.sdk.types.Configuration

class ServiceStarterImpl(
    private val context: Context,
    private val config: Configuration,
    private val serviceIntentFactory: ServiceIntentFactory
) : ServiceStarter {

    private val lock = Any()

    // --- following fields are protected by lock

    private var running = false

    private var stopRequested = false

    private fun launchService(intent: Intent) {
        // The service is started as a foreground service unless the configuration says it runs in
        // the background.
        if (!config.doesServiceRunInBackground()) {
            ContextCompat.startForegroundService(context, intent)
        } else {
            context.startService(intent)
        }
    }

    override fun onServiceStarted() {
        synchronized(lock) {
            running = false
            if (stopRequested) {
                stopServiceNow()
            }
        }
    }

    override fun start(intent: Intent) {
        synchronized(lock) {
            launchService(intent)
            running = true
            stopRequested = false
        }
    }

    override fun stop() {
        synchronized(lock) {
            if (running) {
                // service is still starting - set flag to issue "stopService" when it responds with onServiceStarted()
                stopRequested = true
            } else {
                stopServiceNow()
            }
        }
    }

    private fun stopServiceNow() {
        // stopService gets a fresh intent from serviceIntentFactory, not the one passed to start.
        stopRequested = false
        context.stopService(serviceIntentFactory.createIntent())
    }

    companion object {

        const val TAG = "ServiceStarter"
    }
}
