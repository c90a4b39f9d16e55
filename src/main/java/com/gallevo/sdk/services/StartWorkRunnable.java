/*
 * Runnable posted by GallevoWorker.startWork that prepares the SDK and launches the job coroutine.
 * It initializes logging if needed and obtains the SdkManager. When a manager exists, it records a
 * wakeup, bootstraps components and launches RunJobCoroutine in the execution manager's coroutine
 * context. The resulting Job is stored on the worker so that onStopped can cancel it.
 */
package com.gallevo.sdk.services;

import androidx.work.ListenableWorker;

import app.common.shared.util.base.logging.OrdinalCounter;
import app.sdk.internal.control.SdkBootstrap;

import com.gallevo.sdk.internal.SdkManager;
import com.gallevo.sdk.utilities.ResultFuture;

public final class StartWorkRunnable implements Runnable {
    /**
     * The worker and the future are shared with RunJobCoroutine, which sets the future.
     */
    public final GallevoWorker worker;
    public final ResultFuture<ListenableWorker.Result> future;

    @Override
    public final void run() {
        if (OrdinalCounter.needsInitialization()) {
            OrdinalCounter.initialize(this.worker.getApplicationContext());
        }
        SdkManager sdkManager = SdkManager.getOrCreate(worker.getApplicationContext());
        // With no SdkManager, nothing is launched.
        if (sdkManager != null) {
            if (OrdinalCounter.shouldRecordWakeup()) {
                sdkManager.recordWakeup(this.worker.getApplicationContext(), 5);
            }
            SdkBootstrap.prepare(worker.getApplicationContext());
            sdkManager.getComponentManager().initialize(worker.getApplicationContext(), null);
            worker.workJob = kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(sdkManager.getExecutionManager().scope.getCoroutineContext()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RunJobCoroutine(this, null));
        }
     }

    public StartWorkRunnable(GallevoWorker worker, ResultFuture<ListenableWorker.Result> future) {
    this.worker = worker;
    this.future = future;
}
}
